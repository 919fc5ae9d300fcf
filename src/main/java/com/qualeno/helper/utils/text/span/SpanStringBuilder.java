/*
 * Appends text so that the given spans cover exactly the appended piece.
 */
package com.qualeno.helper.utils.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** A SpannableStringBuilder that appends a piece of text with the spans that cover it. */
public class SpanStringBuilder extends SpannableStringBuilder {

    public SpanStringBuilder appendWithSpans(CharSequence text, Object... spans) {
        // The start is taken before appending, so the spans begin where the new text begins.
        int start = length();
        append(text);
        for (Object span : spans) {
            // Every span gets the same range. Exclusive ends keep text appended later outside
            // these spans.
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
