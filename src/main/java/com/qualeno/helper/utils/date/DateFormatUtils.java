/*
 * Forwards to TimeUtils's getRelativeTime and formatTimestamp, which do the formatting; this class
 * only picks between them and builds a SimpleDateFormat from a pattern string.
 */
package com.qualeno.helper.utils.date;

import com.qualeno.helper.utils.time.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shows a timestamp in seconds: relative ("3分前", "1天前") or in a pattern. */
public class DateFormatUtils extends TimeUtils {

    public static String format(long timestampSeconds) {
        return getRelativeTime(timestampSeconds);
    }

    public static String formatTime(long timestampSeconds) {
        return getRelativeTime(timestampSeconds);
    }

    public static String format(long timestampSeconds, SimpleDateFormat format) {
        return formatTimestamp(timestampSeconds, format);
    }

    /** An empty pattern gives the relative time. */
    public static String format(long timestampSeconds, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return getRelativeTime(timestampSeconds);
        }
        // A new format per call is never shared between threads, which SimpleDateFormat needs;
        // Locale.CHINA makes month and weekday names print in Chinese.
        return formatTimestamp(timestampSeconds, new SimpleDateFormat(pattern, Locale.CHINA));
    }

    public static String formatWith(long timestampSeconds, SimpleDateFormat format) {
        return format(timestampSeconds, format);
    }
}
