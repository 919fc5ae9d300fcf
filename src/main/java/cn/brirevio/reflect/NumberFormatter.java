package cn.brirevio.reflect;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prices and figures with a fixed number of decimals (rounded half up): 1.23456 with 2 -> "1.23". */
public class NumberFormatter {

    public static String format(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double value, int digits) {
        return format(value, digits);
    }

    public static String formatNumber(double value, int digits) {
        return format(value, digits);
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }
}
