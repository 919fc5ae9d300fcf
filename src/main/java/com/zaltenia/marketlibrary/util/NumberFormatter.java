package com.zaltenia.marketlibrary.util;

import java.math.BigDecimal;

/**
 * Price and change texts of the market library: a fixed count of decimals, rounded half up,
 * with a "+" before positive values when signed.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String format(double value, int precision) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        return new BigDecimal(Double.toString(value)).setScale(Math.max(0, precision), BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String format(double value, int precision, boolean signed) {
        String text = format(value, precision);
        return signed && value > 0 ? "+" + text : text;
    }

    public static String formatSigned(double value, int precision, boolean signed) {
        return format(value, precision, signed);
    }
}
