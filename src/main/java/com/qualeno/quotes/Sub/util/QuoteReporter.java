/*
 * Builds the event name from the quotation type, taking forex for a null or empty type: type "a"
 * logs "quotation_a_detail" with the symbol, or with an empty string for a null symbol.
 */
package com.qualeno.quotes.Sub.util;

import android.content.Context;
import android.text.TextUtils;

import com.qualeno.helper.utils.track.EventTracker;

/** Reports the opening of a quote's detail screen, by its market type, with its symbol. */
public class QuoteReporter {

    public static void report(Context context, String symbol, String quotationType) {
        String type = TextUtils.isEmpty(quotationType) ? "forex" : quotationType;
        EventTracker.onEvent(context, "quotation_" + type + "_detail", "symbol", symbol == null ? "" : symbol);
    }
}
