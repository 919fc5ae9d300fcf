/*
 * Mutable per-day state for the calendar grid: the date lives in its own Calendar, the display
 * flags are public fields, and the derived flags stay false until initState runs.
 */
package com.qualeno.basic.widget.calendar.model;

import java.util.Calendar;
import java.util.Date;

/** One day of the calendar grid and how it is shown: selected, marked, today, weekend, first of month. */
public class DayModel {
    public final Calendar calendar = Calendar.getInstance();
    public boolean isSelected;
    public boolean isMarked;
    public boolean isToday;
    public boolean isWeekend;
    /** The first day of a month shows the month's name instead of its number. */
    public boolean showMonth;

    public DayModel(Date date) {
        // Copies the instant, so later changes to the passed Date do not move this day.
        calendar.setTime(date);
    }

    /** Works out today, weekend and first-of-month from the date. */
    public void initState() {
        Calendar now = Calendar.getInstance();
        // Compared by year and day of year at call time, so the hour is ignored and the result
        // only changes when initState runs again.
        isToday = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        isWeekend = weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY;
        showMonth = calendar.get(Calendar.DAY_OF_MONTH) == 1;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Date getDate() {
        return calendar.getTime();
    }
}
