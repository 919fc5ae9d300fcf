/*
 * Formats prices and amounts as text. format rounds half up to a fixed scale through BigDecimal,
 * and the signed variant prefixes "+". formatWithUnit divides large amounts into 万 or 亿 before
 * formatting. getPriceColor picks one of three colours by comparing a price with the previous
 * close.
 */
package com.zaltenia.marketlibrary.util;

import java.math.BigDecimal;

/**
 * Price and change texts of the market library: a fixed count of decimals, rounded half up,
 * with a "+" before positive values when signed.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** Two decimals. */
    public static String format(double value) {
        return format(value, 2);
    }

    public static String format(double value, int precision) {
        // NaN and infinities have no decimal form, and BigDecimal would throw on them, so they
        // show as "--".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        // Going through Double.toString keeps the shortest decimal form, so 2.675 rounds to 2.68
        // rather than to 2.67 from its binary value. A negative precision is treated as 0. Half up
        // rounds away from zero, so -2.5 becomes -3.
        return new BigDecimal(Double.toString(value)).setScale(Math.max(0, precision), BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String format(double value, int precision, boolean signed) {
        String text = format(value, precision);
        // Zero and negatives get no "+", and a negative keeps its own "-". Note that 0.001 at two
        // decimals prints "+0.00".
        return signed && value > 0 ? "+" + text : text;
    }

    /**
     * A large amount shortened with its unit: 12345 as "1.23万", 123456789 as "1.23亿"; below ten
     * thousand as a whole number. Without the unit the shortened number is shown alone.
     */
    public static String formatWithUnit(double value, boolean withUnit) {
        double abs = Math.abs(value);
        // Example: 123456789 / 100000000 = 1.23456789, shown as "1.23" plus "亿". A negative value
        // is judged by its absolute value and keeps its sign.
        if (abs >= 100000000d) {
            return format(value / 100000000d, 2) + (withUnit ? "亿" : "");
        } else if (abs >= 10000d) {
            return format(value / 10000d, 2) + (withUnit ? "万" : "");
        }
        // Below ten thousand the value is rounded to a whole number with no unit, so 9999.5 gives
        // "10000".
        return format(value, 0);
    }

    /** The colour of a price against the previous close: rise above it, fall below, flat at it. */
    public static int getPriceColor(android.content.Context context, double price, double prevClose,
                                    int riseColor, int fallColor, int flatColor) {
        if (price > prevClose) {
            return riseColor;
        } else if (price < prevClose) {
            return fallColor;
        }
        return flatColor;
    }

    public static String formatSigned(double value, int precision, boolean signed) {
        return format(value, precision, signed);
    }
}
