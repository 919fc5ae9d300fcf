/*
 * Static helpers: format defers entirely to NumberFormatter, and getColorRes maps the sign of a
 * change string to a colour resource id.
 */
package com.qualeno.quotes.splash;

import com.qualeno.quotes.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;

/**
 * Texts and colours of the quotes on the splash: prices with the symbol's decimals, red for a
 * rise, green for a fall, grey for no change.
 */
public final class QuotesFormat {

    private QuotesFormat() {
    }

    public static String format(double value, int precision) {
        return NumberFormatter.format(value, precision);
    }

    /** The colour of a change given as text; text that is no number counts as no change. */
    public static int getColorRes(String value) {
        double change;
        try {
            // Surrounding spaces are trimmed before parsing. A null value throws here and, like
            // "abc", falls to the no-change colour, while "-0.5" gives green.
            change = Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            change = 0;
        }
        if (change > 0) {
            return R.color.market_red;
        } else if (change < 0) {
            return R.color.market_green;
        }
        return R.color.text_tint_color;
    }
}
