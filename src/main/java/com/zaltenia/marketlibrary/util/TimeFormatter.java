/*
 * Turns epoch seconds into text in UTC+8 with a caller's pattern. It also cuts the time of day out
 * of a yyyyMMddHHmm number by arithmetic alone.
 */
package com.zaltenia.marketlibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the market library, in Beijing time. Times come as epoch seconds; the points of the minute
 * charts carry their time as a yyyyMMddHHmm number.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** Epoch seconds in the given pattern. */
    public static String format(String pattern, long seconds) {
        // A new SimpleDateFormat is made on each call, since one instance must not be shared
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        // Seconds become milliseconds for Date.
        return format.format(new Date(seconds * 1000L));
    }

    /** Epoch seconds as date and time of day, e.g. "2018-01-02 09:31". */
    public static String format(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    /** The time of day of a yyyyMMddHHmm number as its four digits HHmm, e.g. "0931". */
    public static String formatTime(long yyyyMMddHHmm) {
        // Keeps the last four digits: a number ending in 0931 leaves 931, which is padded to
        // "0931". abs keeps a negative input from printing a minus sign.
        return String.format(Locale.US, "%04d", Math.abs(yyyyMMddHHmm) % 10000);
    }
}
