/*
 * Formats epoch seconds as a month-day label, creating a formatter on every call and using the
 * default time zone.
 */
package com.qualeno.quotes.Sub.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date labels of the quotes views, from times in seconds since the epoch.
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /** "MM-dd" of the time in seconds. */
    public static String formatDate(long seconds) {
        // Seconds times 1000 give Date its milliseconds.
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
