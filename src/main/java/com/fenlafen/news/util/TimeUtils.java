/*
 * Formats list times as clock time, date, weekday or a relative age, and parses time texts. Any
 * value below 100,000,000,000 counts as seconds and is multiplied by 1000, so 1700000000 and
 * 1700000000000 name the same instant. A formatter is made per call and uses the device's time
 * zone.
 */
package com.fenlafen.news.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the live and news lists, given in seconds since the epoch (or milliseconds when they
 * have more than 10 digits).
 */
public class TimeUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static Date date(long time) {
        return new Date(time < 100000000000L ? time * 1000 : time);
    }

    /** "HH:mm" of the time. */
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date(time));
    }

    /** "MM月dd日" of the time. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date(time));
    }

    /** The weekday of the time. */
    public static String formatWeek(long time) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date(time));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, giving indexes 0 to 6 into WEEK.
        return WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }

    /** The time in milliseconds of a text in seconds or milliseconds; 0 when it is no number. */
    public static long parse(String time) {
        try {
            // Spaces around the digits are allowed; a null text throws NullPointerException rather
            // than giving 0.
            long t = Long.parseLong(time.trim());
            return t < 100000000000L ? t * 1000 : t;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** How long ago a time in milliseconds was: "刚刚", "N分钟前", "N小时前", or "MM-dd HH:mm". */
    public static String format(long millis) {
        // Integer division floors to whole minutes; a time in the future gives a negative count
        // and so the first branch.
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Hours are floored too, so 119 minutes give 1; from 1440 minutes on, the month, day
            // and clock time are shown.
            return minutes / 60 + "小时前";
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
