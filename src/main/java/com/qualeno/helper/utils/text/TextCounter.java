/*
 * Counts non-overlapping occurrences of a string in a text.
 */
package com.qualeno.helper.utils.text;

/** Counting in text. */
public class TextCounter {

    /** How often {@code part} occurs in {@code text}, without overlaps; 0 for null or empty. */
    public static int countMatches(CharSequence text, String part) {
        // An empty part would match at every index without advancing, so it returns 0.
        if (text == null || part == null || part.isEmpty()) {
            return 0;
        }
        int count = 0;
        String s = text.toString();
        // Each search resumes after the previous match: "aaaa" with "aa" finds 0 and 2, giving 2.
        for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + part.length())) {
            count++;
        }
        return count;
    }
}
