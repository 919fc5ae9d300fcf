/*
 * Converts between Date values, strings and epoch numbers with SimpleDateFormat, and picks a
 * display pattern from a K-line period code. Each method builds its own formatter on every call,
 * except that shortDate and getTime first store theirs in the shared static field. An unparsable
 * string does not throw: depending on the method, it yields null, -1 or the input string
 * unchanged, so callers must check for those results. Formatting and parsing use the default time
 * zone and locale.
 */
package cn.ixrelor.quote.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KDateUtil {
    /**
     * Only shortDate and getTime use this field, and each assigns a new formatter here just before
     * formatting with it.
     */
    private static SimpleDateFormat formatter;

    /**
     * A null date gives an empty string instead of an exception; any other date gives only its day
     * part, year first.
     */
    public static String shortDate(final Date date) {
        if (date == null)
            return "";
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * SimpleDateFormat is lenient by default, so an out-of-range field such as minute 61 rolls
     * over into the next hour instead of failing.
     */
    public static Date parser24(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // Any exception, including one from a null or unparsable string, is swallowed here, and
        // the method returns null.
        try {
            date = formatter.parse(str);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * The input is in seconds, not milliseconds: it is multiplied by 1000 before the Date is
     * built, so 90 becomes 90000 ms, a minute and a half after the epoch. An invalid pattern makes
     * the SimpleDateFormat constructor throw.
     */
    public static String getLong2tDateStr(long dateLong, String pattern) {
        Date date = new Date(dateLong * 1000);
        DateFormat tf = new SimpleDateFormat(pattern);
        return tf.format(date);
    }

    /**
     * 由date和format两个参数构造SimpleDateFormat变量，然后对date进行格式化后以字符串的形式返回
     *
     * @param date   日期
     * @param format 格式定义，比如: yyyy-MM-dd HH:mm:ss
     * @return 将Date转化为String类型
     */
    public static String getTime(final Date date, final String format) {
        // A null date gives an empty string; the format string is not checked here.
        if (date == null) return "";
        formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Null-safe equality: two nulls are equal, exactly one null is not, and otherwise Date.equals
     * compares the millisecond values.
     */
    public static boolean equals(final Date lhs, final Date rhs) {
        if ((lhs == null) && (rhs == null)) {
            return true;
        } else if ((lhs == null) && (rhs != null)) {
            return false;
        } else if ((lhs != null) && (rhs == null)) {
            return false;
        } else {
            return lhs.equals(rhs);
        }
    }


    /**
     * 对时间进行格式转换
     *
     * @param str
     * @param formatStr
     * @return
     */
    public static Date getDate(String str, String formatStr) {
        // The constructor sits outside the try, so an invalid pattern still throws; only parse
        // failures are turned into a null result, as in parser24.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (Exception e) {
        }
        return date;
    }
    /**
     * 将时间字符串转为long
     * @return
     */
    public static long parseTime4Long(String timeStr){
        // -1 means the string did not parse; otherwise the result is epoch milliseconds, not the
        // seconds that getLong2tDateStr takes.
        long result = -1L;
        Date date = parser24(timeStr);
        if(date != null){
            result = date.getTime();
        }
        return result;
    }

    /**
     * @param timeStr yyyy-MM-dd HH:mm:ss
     * @param type    K线周期，如 1、5、15、30、60、1440、M1、M5、D1 等
     * @param isLand  横竖屏
     * @return
     */
    public static String getAxisXTimeByCycle(String timeStr, String type, boolean isLand) {
        // Only ParseException is caught, and then timeStr comes back unchanged; the same happens
        // when type matches no branch.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String resultStr = timeStr;
        try {
            Date date = format.parse(timeStr);
            // Matching ignores case, so "m1" takes this branch. A one-minute bar at 09:30 shows
            // month-day plus 09:30 in landscape and just 09:30 otherwise.
            if ("1".equalsIgnoreCase(type) || "M1".equalsIgnoreCase(type)) {
                if (isLand) {
                    resultStr = new SimpleDateFormat("MM-dd HH:mm").format(date);
                }else {
                    resultStr = new SimpleDateFormat("HH:mm").format(date);
                }
            }else if ("5".equalsIgnoreCase(type) || "M5".equalsIgnoreCase(type) || "M30".equalsIgnoreCase(type)
                    || "15".equalsIgnoreCase(type) || "30".equalsIgnoreCase(type)|| "60".equalsIgnoreCase(type)
                    || "120".equalsIgnoreCase(type) || "180".equalsIgnoreCase(type) || "240".equalsIgnoreCase(type)){
                // These longer intraday periods always show month, day and time, whatever the
                // value of isLand.
                resultStr = new SimpleDateFormat("MM-dd HH:mm").format(date);
            }else if ("1440".equalsIgnoreCase(type) || "10080".equalsIgnoreCase(type) || "43200".equalsIgnoreCase(type) || "D1".equalsIgnoreCase(type)) {
                // Day, week and month codes keep only the date part and drop the time.
                resultStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
        }catch (ParseException e){
        }
        return resultStr;
    }
    /**
     * @param timeStr yyyy-MM-dd HH:mm:ss
     * @param type    K线类型 "1分", "3分", "5分", "30分", "60分", "120分", "180分", "240分", "日K", "周K", "月K", "1Q" min1
     * @return
     */
    public static String getSuitTimeStrByCycle(String timeStr, String type) {
        // As in getAxisXTimeByCycle, an unparsable string or an unknown type returns timeStr as
        // given.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String resultStr = timeStr;
        try {
            Date date = format.parse(timeStr);
            if ("1分".equalsIgnoreCase(type) || "3分".equalsIgnoreCase(type) || "min1".equalsIgnoreCase(type)) {
                    // The shortest periods show only hour and minute, without the day.
                    resultStr = new SimpleDateFormat("HH:mm").format(date);
            }else if ("5分".equalsIgnoreCase(type) || "15分".equalsIgnoreCase(type) || "30分".equalsIgnoreCase(type)
                    || "60分".equalsIgnoreCase(type) || "120分".equalsIgnoreCase(type) || "180分".equalsIgnoreCase(type)
                    || "240分".equalsIgnoreCase(type)){
                resultStr = new SimpleDateFormat("MM-dd HH:mm").format(date);
            }else if ("min5".equalsIgnoreCase(type) || "min15".equalsIgnoreCase(type) || "min30".equalsIgnoreCase(type)
                    || "min60".equalsIgnoreCase(type) || "hr2".equalsIgnoreCase(type) || "hr4".equalsIgnoreCase(type)
                    || "1小时".equalsIgnoreCase(type) || "4小时".equalsIgnoreCase(type)) {
                // These named codes get the same month-day-time pattern as the Chinese labels
                // above; the two branches differ only in which strings they accept.
                resultStr = new SimpleDateFormat("MM-dd HH:mm").format(date);
            }else if ("日K".equalsIgnoreCase(type) || "D1".equalsIgnoreCase(type) || "周K".equalsIgnoreCase(type)
                    || "月K".equalsIgnoreCase(type) || "1Q".equalsIgnoreCase(type)
                    || "day".equalsIgnoreCase(type) || "week".equalsIgnoreCase(type) || "month".equalsIgnoreCase(type)) {
                // Daily and longer periods, in both label and code form, show the full date
                // without a time.
                resultStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
        }catch (ParseException e){
        }
        return resultStr;
    }
}
