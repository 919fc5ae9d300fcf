/*
 * Prepares styled text for display: trims trailing line breaks and replaces substrings inside a
 * SpannableStringBuilder while other spans are kept.
 */
package com.qualeno.helper.utils.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Finishing styled text: trimming it for display, and replacing parts without losing the styles. */
public class SpanUtils {

    /** The text without the trailing line breaks that paragraphs leave. */
    public static Spanned toSpanned(SpannableStringBuilder builder) {
        int end = builder.length();
        // Both '\n' and '\r' are stripped from the end only, for example the breaks Html.fromHtml
        // leaves after a last paragraph. An all-break text becomes empty.
        while (end > 0 && (builder.charAt(end - 1) == '\n' || builder.charAt(end - 1) == '\r')) {
            end--;
        }
        // subSequence of a SpannableStringBuilder keeps the spans inside the range.
        return (Spanned) builder.subSequence(0, end);
    }

    /** Replaces every occurrence of {@code target} by {@code replacement}, keeping the other spans. */
    public static SpannableStringBuilder replace(SpannableStringBuilder builder, String target, String replacement) {
        if (target == null || target.isEmpty()) {
            return builder;
        }
        for (int i = builder.toString().indexOf(target); i >= 0;
             i = builder.toString().indexOf(target, i + replacement.length())) {
            // Replacing in place keeps the spans outside the range where they are, shifted by the
            // change in length.
            builder.replace(i, i + target.length(), replacement);
        }
        return builder;
    }
}
