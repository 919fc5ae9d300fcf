/*
 * All rounding goes through a BigDecimal built from Double.toString, and the overloads call down
 * to beautifulDouble(double, int) or doubleDecimal. NaN, infinity and a negative scale skip
 * BigDecimal, so none of these throw.
 */
package cn.ixrelor.quote.util;

import java.math.BigDecimal;

/**
 * Number formatting of the charts and price texts: rounding, fixed decimals and large numbers in
 * units of 万 (10^4) and 亿 (10^8).
 */
public class KNumberUtil {

    private KNumberUtil() {
    }

    /** Rounds half up to an int. */
    public static int roundUp(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            // BigDecimal cannot hold NaN or infinity, so the cast handles them: NaN gives 0, and
            // the infinities give Integer.MAX_VALUE or Integer.MIN_VALUE.
            return (int) d;
        }
        // Half up rounds away from zero, so 2.5 gives 3 and -2.5 gives -3.
        return new BigDecimal(Double.toString(d)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /** Rounds down to an int. */
    public static int roundFloor(double d) {
        return (int) Math.floor(d);
    }

    /** The number with two decimals. */
    public static String beautifulDouble(double d) {
        return beautifulDouble(d, 2);
    }

    /** The number with the given count of decimals, rounded half up. */
    public static String beautifulDouble(double d, int scale) {
        if (Double.isNaN(d) || Double.isInfinite(d) || scale < 0) {
            return String.valueOf(d);
        }
        // Built from the text, 2.675 at scale 2 gives 2.68, where new BigDecimal(2.675) would give
        // 2.67; toPlainString keeps small results such as 1e-7 out of exponent form.
        return new BigDecimal(Double.toString(d)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The number written in text, with the given count of decimals; text that is no number comes back as it is. */
    public static String beautifulDouble(String value, int scale) {
        try {
            return beautifulDouble(Double.parseDouble(value), scale);
        } catch (NumberFormatException | NullPointerException e) {
            // A null value lands here too, since Double.parseDouble(null) throws
            // NullPointerException, and null comes back.
            return value;
        }
    }

    /** Same as beautifulDouble(d, scale). */
    public static String formatDouble(double d, int scale) {
        return beautifulDouble(d, scale);
    }

    /** The number rounded half up to the given count of decimals. */
    public static double doubleDecimal(double d, int scale) {
        if (Double.isNaN(d) || Double.isInfinite(d) || scale < 0) {
            return d;
        }
        return new BigDecimal(Double.toString(d)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The number rounded half up to the given count of decimals. */
    public static float floateDecimal(float f, int scale) {
        return (float) doubleDecimal(f, scale);
    }

    /** Same as floateDecimal. */
    public static float floatDecimal(float f, int scale) {
        return floateDecimal(f, scale);
    }

    /** Volumes and amounts: below 10^4 as they are, then in 万 and 亿 with two decimals. */
    public static String formartBigNumber(double d) {
        // The sign is kept, since abs only picks the unit: -50000 gives "-5.00万", 123456 gives
        // "12.35万" and 2.5e8 gives "2.50亿".
        double abs = Math.abs(d);
        if (abs >= 1e8) {
            return beautifulDouble(d / 1e8, 2) + "亿";
        }
        if (abs >= 1e4) {
            return beautifulDouble(d / 1e4, 2) + "万";
        }
        // Whole numbers lose their decimals and others keep two: 1234.0 gives "1234", 12.5 gives
        // "12.50".
        return beautifulDouble(d, d == Math.rint(d) ? 0 : 2);
    }
}
