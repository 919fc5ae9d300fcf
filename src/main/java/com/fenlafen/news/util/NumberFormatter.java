/*
 * Formats quote numbers with BigDecimal rounding and picks a rise or fall colour resource from a
 * change rate given as text.
 */
package com.fenlafen.news.util;

import com.fenlafen.news.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numbers of the quote lists.
 */
public class NumberFormatter {

    /** The value with the given number of decimals, rounded half up. */
    public static String format(double value, int precision) {
        // valueOf goes through the double's shortest text, so 2.675 at 2 decimals gives 2.68; a
        // precision below 0 counts as 0, and NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(value).setScale(Math.max(0, precision), RoundingMode.HALF_UP).toPlainString();
    }

    /** The background of a change: red for a rise, green for a fall or no change. */
    public static int getRangeBackground(String changeRate) {
        // Returns a colour resource id, not a colour: "0.5" gives red, "0" or "-1.2" green, and
        // null or non-numeric text throws.
        return Double.valueOf(changeRate) > 0 ? R.color.market_red : R.color.market_green;
    }
}
