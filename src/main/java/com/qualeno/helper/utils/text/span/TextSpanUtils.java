/*
 * Counts non-overlapping occurrences of a part in a text for the expand views.
 */
package com.qualeno.helper.utils.text.span;

import android.text.TextUtils;

/** Counting in the text of the expand views. */
public class TextSpanUtils {

    /** How many times {@code part} occurs in {@code text} (0 for an empty text or part). */
    public static int count(CharSequence text, String part) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return 0;
        }
        String s = text.toString();
        int n = 0;
        // "abab" with "ab" finds 0 and 2, giving 2. The empty part, checked above, would otherwise
        // never advance.
        for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + part.length())) {
            n++;
        }
        return n;
    }
}
