/*
 * Locale-fixed String.format, plus null-tolerant helpers that pick or trim a string.
 */
package com.qualeno.helper.utils.text;

import java.util.Locale;

/** String formatting and checks of the text the screens show or read. */
public class StringFormatUtils {

    /** String.format in a fixed locale, so digits do not depend on the device language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }

    /** The first of the values that is neither null nor empty, or "". */
    public static String firstNotEmpty(String... values) {
        for (String v : values) {
            // Only null and "" are skipped, so firstNotEmpty(null, "", " ") returns " ".
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** The text without leading and trailing white space; null stays "". */
    public static String sanitize(String text) {
        // trim removes every character up to the space code at both ends, including tabs and line
        // breaks.
        return text == null ? "" : text.trim();
    }
}
