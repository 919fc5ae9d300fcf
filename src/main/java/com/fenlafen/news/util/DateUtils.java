/*
 * Each call builds a new SimpleDateFormat with the China locale, so no format instance is shared
 * between calls or threads. Formatting and Calendar both use the default time zone. Weekday names
 * come from WEEK, indexed by Calendar.DAY_OF_WEEK minus one. parseDate returns null for text that
 * does not match, and getNextDay falls back to now in that case.
 */
package com.fenlafen.news.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the calendar and the lists: parsing, formatting and the days around one.
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Indexed by DAY_OF_WEEK - 1: index 0 is Sunday, matching Calendar.SUNDAY, which is 1.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static SimpleDateFormat fmt(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static Date getToday() {
        return new Date();
    }

    /** "yyyy-MM-dd HH:mm" of a date. */
    public static String format(Date date) {
        return fmt("yyyy-MM-dd HH:mm").format(date);
    }

    public static String format(Date date, String pattern) {
        return fmt(pattern).format(date);
    }

    /** The date of the label above the calendar: "yyyy年MM月dd日". */
    public static String formatDate(Date date) {
        return fmt("yyyy年MM月dd日").format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return fmt(pattern).format(date);
    }

    /** The label of a day with its weekday: "yyyy年MM月dd日 星期X". */
    public static String formatFullDate(Date date) {
        // A Monday has DAY_OF_WEEK 2, so WEEK[1] follows the date text after a space.
        return formatDate(date) + " " + WEEK[getDayOfWeek(date) - 1];
    }

    /** The day ("yyyy-MM-dd") of a time in milliseconds. */
    public static String formatTimestamp(long millis) {
        return fmt(DAY).format(new Date(millis));
    }

    /** A time in seconds, or milliseconds when it has more than 10 digits. */
    public static Date fromTimestamp(long time) {
        // Values below 100000000000 are taken as seconds: 1500000000 becomes 1500000000000 ms,
        // while 1500000000000 is kept as milliseconds.
        return new Date(time < 100000000000L ? time * 1000 : time);
    }

    /** A time written in seconds (or milliseconds), or as "yyyy-MM-dd HH:mm:ss". */
    public static Date parse(String text) {
        try {
            // trim lets padded numbers through; any text that is not a number falls through to the
            // pattern below.
            return fromTimestamp(Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
            return parseDate(text, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /** The date of the text in the pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing: month 13 moves into the next year.
            return fmt(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Calendar.DAY_OF_WEEK of the date (1 is Sunday). */
    public static int getDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** The name of a weekday as Calendar.DAY_OF_WEEK numbers it (1 Sunday .. 7 Saturday). */
    public static String getWeekdayName(int dayOfWeek) {
        // A dayOfWeek outside 1..7 throws ArrayIndexOutOfBoundsException.
        return WEEK[dayOfWeek - 1];
    }

    /** The weekday of today, after a space: " 星期X". */
    public static String getWeekText() {
        return " " + WEEK[getDayOfWeek(new Date()) - 1];
    }

    /** What follows today's date on the label: its weekday. */
    public static String getDateSuffix() {
        return getWeekText();
    }

    public static Date getPreviousDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Calendar moves back across the ends of months and years, and the time of day is kept.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTime();
    }

    /** The day after a day, both "yyyy-MM-dd". */
    public static String getNextDay(String day) {
        Date date = parseDate(day, DAY);
        Calendar c = Calendar.getInstance();
        // Text that does not parse is replaced by now, so the result is then tomorrow's day.
        c.setTime(date == null ? new Date() : date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return fmt(DAY).format(c.getTime());
    }
}
