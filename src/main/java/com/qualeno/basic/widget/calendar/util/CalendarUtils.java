/*
 * Stateless date helpers using the default time zone through Calendar.getInstance(). Week bounds
 * are fixed to Sunday regardless of the locale's own first day of week.
 */
package com.qualeno.basic.widget.calendar.util;

import java.util.Calendar;
import java.util.Date;

/** Day arithmetic of the calendar views; weeks run from Sunday to Saturday. */
public class CalendarUtils {

    public static boolean isSameDay(Calendar a, Calendar b) {
        // Time of day is ignored, and each calendar is read in its own time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** True when {@code date} is on or before {@code end}. */
    public static boolean isNotAfter(Date date, Date end) {
        return !date.after(end);
    }

    /** The Sunday that starts the week of {@code date}, at 00:00. */
    public static Date getStartDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // SUNDAY is 1, so the shift is 1 minus the weekday; e.g. a Wednesday (4) moves back 3
        // days, and a Sunday stays put.
        c.add(Calendar.DATE, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return c.getTime();
    }

    /** The Saturday that ends the week of {@code date}, at 23:59:59.999. */
    public static Date getEndDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getStartDate(date));
        c.add(Calendar.DATE, 7);
        // Seven days after the start minus one millisecond lands on the Saturday's last instant.
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }

    public static Date getPreviousDay(Date date) {
        return addDays(date, -1);
    }

    public static Date getNextDay(Date date) {
        return addDays(date, 1);
    }

    private static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding to DATE keeps the time of day and rolls across month and year ends; e.g. a
        // month's last day plus 1 is the next month's first.
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /** The time of day, "HH:mm". */
    public static String format(Calendar calendar) {
        // Zero-padded 24-hour time; e.g. 9:05 gives "09:05".
        return String.format(java.util.Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
