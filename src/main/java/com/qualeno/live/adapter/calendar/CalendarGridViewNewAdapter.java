/*
 * Builds a fixed 42-day list once in the constructor and draws each day as a freshly created cell.
 * getView colours each cell by comparing it with today, the selected day and the month of the
 * given calendar. setSelectedDate only changes the highlight target, so callers must refresh the
 * grid afterwards.
 */
package com.qualeno.live.adapter.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Six weeks (42 days) of the month of the given calendar, starting on the Monday on or before its
 * 1st. Each cell is a LinearLayout with id position + 5000 holding the day number; days outside
 * the month are grey, today is marked and the selected day is highlighted.
 */
public class CalendarGridViewNewAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<Date> dates = new ArrayList<>();
    private final int currentMonth;
    /**
     * Starts as the current moment, so today is also highlighted as selected until setSelectedDate
     * is called.
     */
    private final Calendar calSelected = Calendar.getInstance();
    /**
     * Captured at construction, so the today mark does not move if the adapter outlives midnight.
     */
    private final Calendar calToday = Calendar.getInstance();

    public CalendarGridViewNewAdapter(Activity activity, Calendar cal) {
        this.activity = activity;
        // Works on a clone, so the caller's calendar is left unchanged.
        Calendar start = (Calendar) cal.clone();
        start.set(Calendar.DATE, 1);
        currentMonth = start.get(Calendar.MONTH);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so this is the number of days since
        // Monday. Sunday gives -1 and becomes 6. A 1st on a Thursday gives 5-2=3, so the grid
        // starts three days earlier.
        int iDay = start.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        if (iDay < 0) {
            iDay = 6;
        }
        start.add(Calendar.DAY_OF_MONTH, -iDay);
        // Six rows of seven days cover any month, whatever weekday it starts on.
        for (int i = 0; i < 42; i++) {
            dates.add(start.getTime());
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setSelectedDate(Calendar cal) {
        calSelected.setTime(cal.getTime());
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = new LinearLayout(activity);
        cell.setId(position + 5000);
        cell.setGravity(Gravity.CENTER);
        cell.setOrientation(LinearLayout.VERTICAL);
        Calendar day = Calendar.getInstance();
        day.setTime(dates.get(position));
        TextView txtDay = new TextView(activity);
        txtDay.setGravity(Gravity.CENTER);
        txtDay.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        // Comparing the month alone is enough, because the 42 days span at most three consecutive
        // months.
        txtDay.setTextColor(day.get(Calendar.MONTH) == currentMonth ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        if (sameDay(day, calToday)) {
            txtDay.setTextColor(Color.parseColor("#E62E2E"));
        }
        // Checked after today, so a selected today shows white on the highlight colour.
        if (sameDay(day, calSelected)) {
            cell.setBackgroundColor(Color.parseColor("#1482F0"));
            txtDay.setTextColor(Color.WHITE);
        }
        cell.addView(txtDay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return cell;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Year and day of year together identify a calendar day regardless of the time of day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
