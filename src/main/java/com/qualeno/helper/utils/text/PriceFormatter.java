/*
 * Converts cents to a yuan text with exactly two decimals, using BigDecimal, from a double or from
 * text.
 */
package com.qualeno.helper.utils.text;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices are kept in cents; shown in yuan with two decimals (199 -> "1.99").
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String format(double cents) {
        // The exact binary value of the double is divided by 100 and rounded half-up to two
        // places, so 199 becomes "1.99". toPlainString keeps large amounts from switching to
        // exponent form.
        return new BigDecimal(cents).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A price in cents given as text; a text that is not a number is shown as it is. */
    public static String format(String cents) {
        if (cents == null || cents.trim().isEmpty()) {
            // Null or blank text is shown as "0.00".
            return format(0);
        }
        try {
            return format(Double.parseDouble(cents.trim()));
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a word like "free", is shown unchanged instead of
            // as a number.
            return cents;
        }
    }

    /** The same, for the price lists that also name whether the user is a pro user. */
    public static String format(String cents, boolean proUser) {
        return format(cents);
    }
}
