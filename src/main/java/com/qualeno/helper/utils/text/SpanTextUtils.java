/*
 * Joins CharSequences into a plain String, and sets a TextView's text with the first occurrence of
 * a part coloured.
 */
package com.qualeno.helper.utils.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Joins texts and colours a part of a text shown in a TextView.
 */
public final class SpanTextUtils {
    private SpanTextUtils() {
    }

    public static String concat(CharSequence... parts) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence p : parts) {
            // Null parts are skipped. Appending to a StringBuilder drops any spans the parts had,
            // so the result is plain text.
            if (p != null) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    public static String joinText(CharSequence... parts) {
        // Same as concat.
        return concat(parts);
    }

    /** Shows text in the view with its first occurrence of part in the given colour. */
    public static void setColoredText(String text, TextView view, String part, int color) {
        // A null text is shown as empty.
        SpannableString span = new SpannableString(text == null ? "" : text);
        // With an empty part or a null text, nothing is coloured, but the view still gets the
        // text.
        if (!TextUtils.isEmpty(part) && text != null) {
            int start = text.indexOf(part);
            if (start >= 0) {
                // Only the first match is coloured: in "3 of 3", the part "3" colours index 0
                // only.
                span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(span);
    }

    public static void applyColorSpan(String text, TextView view, String part, int color) {
        // Same as setColoredText.
        setColoredText(text, view, part, color);
    }
}
