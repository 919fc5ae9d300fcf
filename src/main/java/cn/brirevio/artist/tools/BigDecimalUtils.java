/*
 * Performs arithmetic on doubles through BigDecimal values built from Double.toString, so each
 * operand is taken at its shortest decimal text rather than its exact binary value; for example
 * add(0.1, 0.2) sums "0.1" and "0.2" to 0.3, where plain double addition gives
 * 0.30000000000000004. Each result is turned back into a double.
 */
package cn.brirevio.artist.tools;

import java.math.BigDecimal;

public class BigDecimalUtils {
    /**
     * 提供精确的加法运算。
     */    
    public static double add(double v1,double v2){    
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));    
        return b1.add(b2).doubleValue();    
    }
    /**
     * 提供精确的减法运算。
     */
    public static double sub(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
    /**
     * 提供精确的乘法运算。
     */
    public static double mul(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点后10位，以后的数字四舍五入。
     *
     */
    public static double div(double v1,double v2){
        // Uses a fixed scale of 10 with half-up rounding, so div(1, 3) gives 0.3333333333.
        return div(v1,v2,10);
    }

    public class Arith{        
        //默认除法运算精度  
        private static final int DEF_DIV_SCALE = 10;    
        //这个类不能实例化
        private Arith(){
        }
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定
     * 精度，以后的数字四舍五入。
     */
    public static double div(double v1,double v2,int scale){
        // Any failure, including a negative scale or a zero divisor, is printed and the method
        // returns 0.
        try{
            if(scale < 0){
                throw new IllegalArgumentException(
                        "The scale must be a positive integer or zero");
            }
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            return b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 提供精确的小数位四舍五入处理。
     */
    public static double round(double v,int scale){
        if(scale < 0){
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by 1 at the given scale rounds half up: round(2.345, 2) gives 2.35. Unlike div,
        // a negative scale throws to the caller here.
        return b.divide(one, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
