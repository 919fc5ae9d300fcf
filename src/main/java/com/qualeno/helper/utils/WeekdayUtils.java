/*
 * Maps a Calendar's day of week to the Chinese label "星期" plus its numeral, with Sunday written as
 * "日".
 */
package com.qualeno.helper.utils;

import java.util.Calendar;

public class WeekdayUtils {

    public static String getChineseWeekday(Calendar calendar) {
        String chineseWeekday = "";
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is always 1 to 7 and each value has a case, so the empty initial value is
        // never returned on its own; for example Calendar.WEDNESDAY yields "星期三".
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                chineseWeekday = "一";
                break;
            case Calendar.TUESDAY:
                chineseWeekday = "二";
                break;
            case Calendar.WEDNESDAY:
                chineseWeekday = "三";
                break;
            case Calendar.THURSDAY:
                chineseWeekday = "四";
                break;
            case Calendar.FRIDAY:
                chineseWeekday = "五";
                break;
            case Calendar.SATURDAY:
                chineseWeekday = "六";
                break;
            case Calendar.SUNDAY:
                chineseWeekday = "日";
                break;
        }
        return "星期" + chineseWeekday;
    }
}
