package cn.brirevio.reflect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date texts of the calendar and quote screens, and reminders put into the device calendar. */
public class CalendarReminder {

    /** A time in milliseconds in the given pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A time in seconds in the given pattern. */
    public static String formatTime(long seconds, String pattern) {
        return format(seconds * 1000L, pattern);
    }

    /** A time in seconds in the given pattern. */
    public static String formatDate(long seconds, String pattern) {
        return formatTime(seconds, pattern);
    }

    /** A month 1-12 as two digits: 3 gives "03". */
    public static String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    /**
     * Adds an event of ten minutes at {@code startMillis}, with a reminder at its start, to the first
     * calendar of the device. Throws SecurityException without the calendar permission.
     */
    public static void addCalendarEvent(Context context, String title, String description, long startMillis) {
        long calendarId = 1;
        Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    calendarId = c.getLong(0);
                }
            } finally {
                c.close();
            }
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        event.put(CalendarContract.Events.DTEND, startMillis + 10 * 60 * 1000L);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }
}
