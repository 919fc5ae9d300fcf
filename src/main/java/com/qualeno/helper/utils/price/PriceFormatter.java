/*
 * Formats an amount given in cents as yuan with two decimals, from a long, a double or text.
 */
package com.qualeno.helper.utils.price;

import java.util.Locale;

/** Shows an amount kept in cents (fen) as yuan with two decimals: 1990 -> "19.90". */
public class PriceFormatter {

    public static String format(long cents) {
        // Dividing by 100d keeps the fraction: 1990 becomes 19.9, which prints as "19.90". The
        // fixed locale keeps '.' as the separator.
        return String.format(Locale.CHINA, "%.2f", cents / 100d);
    }

    public static String format(double cents) {
        return String.format(Locale.CHINA, "%.2f", cents / 100d);
    }

    /** An amount in cents given as text; text that is no number shows as "0.00". */
    public static String format(String cents) {
        try {
            // Surrounding spaces are trimmed first. A null text throws on trim, and that exception
            // is caught below, giving "0.00".
            return format(Double.parseDouble(cents.trim()));
        } catch (RuntimeException e) {
            return format(0L);
        }
    }
}
