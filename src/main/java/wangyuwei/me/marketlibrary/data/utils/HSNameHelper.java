/*
 * Converts stock codes between the SH/SZ-prefixed form and a .SS/.SZ-suffixed form, maps a few
 * fixed index codes by exact match, and tests whether a code carries a market suffix.
 */
package wangyuwei.me.marketlibrary.data.utils;

import android.support.annotation.Keep;

/**
 * 恒生接口代码与常用代码相互转化
 */

public class HSNameHelper {
    /**
     * 将代码转换成自选接口识别的代码
     * @param common 代码名称
     * @return HS代码
     */
    @Keep
    public static String transferToHS(String common){
        // The input is upper-cased first, so sh600000 and SH600000 both give 600000.SS, and a null
        // code throws.
        String code = common.toUpperCase();
        if(code.startsWith("SH")){
            if(code.equals("SH000001")){
                return "1A0001.SS";
            } else if(code.equals("SH000002")){
                return "1A0002.SS";
            }else if(code.equals("SH000003")){
                return "1A0003.SS";
            } else if(code.startsWith("SH000")){
                // Other SH000 codes keep their last digits after a 1B0 prefix, so SH000300 becomes
                // 1B0300.SS, and transferFromHS reverses this.
                return "1B0" + code.substring(5) + ".SS";
            } else {
                return code.substring(2) + ".SS";
            }
        } else if(code.startsWith("SZ")){
            if(code.equals("SZ399001")){
                return "2A01.SZ";
            } else{
                return code.substring(2) + ".SZ";
            }
        }
        return code;
    }

    /**
     * 将HS代码转换成常用代码
     * @param common HS代码
     * @return 常用代码
     */
    @Keep
    public static String transferFromHS(String common){
        String code = common.toUpperCase();
        if(code.endsWith(".SS")){
            if(code.equals("1A0001.SS")){
                return "SH000001";
            } else if(code.equals("1A0002.SS")){
                return "SH000002";
            }else if(code.equals("1A0003.SS")){
                return "SH000003";
            } else if(code.startsWith("1B0")){
                // Takes the three characters after 1B0, so 1B0300.SS maps back to SH000300.
                return "SH000" + code.substring(3,6);
            } else {
                return "SH" + code.substring(0,6);
            }
        } else if(code.endsWith(".SZ")){
            if(code.equals("2A01.SZ")){
                return "SZ399001";
            } else{
                // substring(0,6), here and in the SH branch, needs at least six characters before
                // the suffix, and shorter codes throw StringIndexOutOfBoundsException.
                return "SZ" + code.substring(0,6);
            }
        }
        return code;
    }

    /**
     * 将代码转换成带市场后缀的代码
     * @param code 代码名称
     * @return 带后缀的代码
     */
    @Keep
    public static String transferToCommon(String code){
        String upperCode = code.toUpperCase();
        if(upperCode.startsWith("SH")){
            // Unlike transferToHS, no index codes are special-cased here, so SH000001 becomes
            // 000001.SS.
            return upperCode.substring(2) + ".SS";
        } else if(upperCode.startsWith("SZ")){
            return upperCode.substring(2) + ".SZ";
        }
        return upperCode;
    }

    //是否是股票代码
    public static boolean isStockSymbol(String code){
        String upperCode = code.toUpperCase();
        // Checks only the last two letters, with no dot, so the outputs of transferToHS and
        // transferToCommon pass while SH600000 does not.
        return upperCode.endsWith("SS")||upperCode.endsWith("SZ");
    }
}
