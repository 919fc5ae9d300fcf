/*
 * Formats and computes decimal text with BigDecimal, so rounding acts on the printed digits rather
 * than on binary values.
 */
package cn.brirevio.artist.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text of the trade screens: prices, profits and spreads.
 */
public class NumberUtil {

    /** The number with exactly the given decimals, rounded half up. */
    public static String formatDDate(double d, int scale) {
        // String.valueOf turns 2.675 into the text 2.675, which rounds to 2.68 at scale 2; the
        // double's exact binary value would give 2.67. A negative scale counts as 0.
        return new BigDecimal(String.valueOf(d)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDouble(double d, int scale) {
        return formatDDate(d, scale);
    }

    /** A money amount with two decimals. */
    public static String formatNum(double d) {
        return formatDDate(d, 2);
    }

    public static String formatNum(String d) {
        try {
            return formatNum(Double.parseDouble(d));
        } catch (Exception e) {
            // Text that isn't a number comes back unchanged.
            return d;
        }
    }

    /** A price with five decimals, of the float's own digits (1890.55f reads 1890.55000). */
    public static String getFormatterPrice(float price) {
        return new BigDecimal(String.valueOf(price)).setScale(5, RoundingMode.HALF_UP).toPlainString();
    }

    /** a - b, exact, of two decimal texts. */
    public static String subtracts(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    /** a × b, exact, of two decimal texts, without trailing zeros. */
    public static String multiplys(String a, String b) {
        // 3.00 strips to 3, and toPlainString prints 1E+2 as 100.
        return new BigDecimal(a).multiply(new BigDecimal(b)).stripTrailingZeros().toPlainString();
    }
}
