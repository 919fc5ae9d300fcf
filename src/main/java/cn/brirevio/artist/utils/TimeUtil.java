/*
 * Turns the day and time of a finance calendar item into epoch milliseconds, read in the device's
 * default time zone and locale.
 */
package cn.brirevio.artist.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times of the finance calendar.
 */
public class TimeUtil {

    /**
     * The publish time of a calendar item, its day "yyyy-MM-dd" and its time "HH:mm", in
     * milliseconds; 0 when they can't be read (e.g. a time still to be fixed).
     */
    public static long getPublicDate(String date, String datetime) {
        try {
            // Day and time are joined with a space to match the pattern; a null part becomes the
            // text "null" and fails to parse, which the catch turns into 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(date + " " + datetime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
