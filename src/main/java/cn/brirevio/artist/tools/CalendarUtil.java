/*
 * Converts between epoch seconds, epoch milliseconds and yyyy-MM-dd HH:mm:ss text in the device's
 * default time zone. Every call makes its own SimpleDateFormat, so no formatter state is shared
 * between threads. All reading goes through parse, so unreadable text gives 0 in each comparison
 * and conversion.
 */
package cn.brirevio.artist.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the trade screens: server times are seconds since the epoch; chosen times are text
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CalendarUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Seconds since the epoch as text of the pattern. */
    public static String getLong2tDateStr(long seconds, String pattern) {
        // Date takes milliseconds, so 1700000000 seconds becomes 1700000000000.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    public static String getLong2tDateStr(String seconds, String pattern) {
        // The NumberFormatException that Long.parseLong throws on empty or non-numeric text is not
        // caught here.
        return getLong2tDateStr(Long.parseLong(seconds), pattern);
    }

    public static String getLong2tDateStr(Long seconds) {
        // A null value gives empty text instead of being unboxed.
        return seconds == null ? "" : getLong2tDateStr(seconds, PATTERN);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTimes() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * 1 when date1 is later than date2, -1 when earlier, 0 when equal or either can't be read.
     */
    public static int compare_date(String date1, String date2) {
        try {
            long a = parse(date1);
            long b = parse(date2);
            return a > b ? 1 : a < b ? -1 : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds from date2 to date1, 0 when either can't be read. */
    public static long getDistanceTimes(String date1, String date2) {
        try {
            return parse(date1) - parse(date2);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as seconds since the epoch, 0 when it can't be read. */
    public static Long dateToLongS(String date) {
        try {
            // Integer division drops the milliseconds, which the pattern never sets.
            return parse(date) / 1000L;
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** A holding time in seconds as days, hours and minutes, e.g. 90061 gives "1天1小时1分". */
    public static String getPositionTime(long seconds) {
        // For 90061: 90061 / 86400 = 1 day; 90061 % 86400 = 3661, and 3661 / 3600 = 1 hour; 90061
        // % 3600 = 61, and 61 / 60 = 1 minute. The last second is dropped.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours appear whenever days do, even at 0, and minutes always appear, so 30 seconds gives
        // 0 minutes.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分");
        return sb.toString();
    }

    public static String getPositionTime(String seconds) {
        try {
            return getPositionTime(Long.parseLong(seconds));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static long parse(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(date).getTime();
    }
}
