/*
 * Builds display texts for a number of months, and the formatted date that many months from now.
 */
package com.qualeno.helper.utils.text;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Texts of service periods: a number of months ("3个月", "1年"), and the date a period from now
 * ends.
 */
public final class DateTextFormatter {
    private DateTextFormatter() {
    }

    public static String format(int months) {
        // Whole years are shown as years: 24 gives "2年" and 18 gives "18个月". Zero and negative
        // counts always stay in months.
        if (months > 0 && months % 12 == 0) {
            return months / 12 + "年";
        }
        return months + "个月";
    }

    public static String formatAfterMonths(SimpleDateFormat format, int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day to the target month, so January 31 plus one month gives the last
        // day of February. Negative months go back in time.
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }
}
