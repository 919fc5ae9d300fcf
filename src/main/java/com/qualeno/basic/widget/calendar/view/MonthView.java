/*
 * Vertical layout of week rows built from a list of DayModel. dayViews and dayModels are parallel
 * lists rebuilt together, so index i in one matches index i in the other. A day tap selects
 * through selectDate and then reports the date to the single listener.
 */
package com.qualeno.basic.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualeno.basic.widget.calendar.model.DayModel;
import com.qualeno.basic.widget.calendar.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The days of a range in rows of a week; tapping a day selects it (and only it) and reports the date. */
public class MonthView extends LinearLayout implements DayView.DayClickListener {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public interface SelectListener extends OnDateSelectedListener {
    }

    private final List<DayView> dayViews = new ArrayList<>();
    private final List<DayModel> dayModels = new ArrayList<>();
    private OnDateSelectedListener listener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces all previous rows and views; the models are copied into dayModels, but the DayModel
     * objects themselves are shared with the caller.
     */
    public void setDayModels(List<DayModel> days) {
        removeAllViews();
        dayViews.clear();
        dayModels.clear();
        dayModels.addAll(days);
        LinearLayout row = null;
        for (int i = 0; i < days.size(); i++) {
            // A new row starts at every seventh day; e.g. 35 days make 5 rows. A count that is not
            // a multiple of 7 leaves a last row with fewer, wider cells.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // Height 0 with weight 1 gives each row an equal share of the view's height; cells
                // do the same across a row's width.
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            DayView dayView = new DayView(getContext());
            dayView.setDay(days.get(i));
            dayView.setListener(this);
            dayViews.add(dayView);
            row.addView(dayView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Marks the day of {@code date} selected and every other one not, without reporting it. */
    public void selectDate(Date date) {
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        for (int i = 0; i < dayViews.size(); i++) {
            // Exactly one day ends up selected, or none when the date lies outside the models.
            dayViews.get(i).select(CalendarUtils.isSameDay(dayModels.get(i).calendar, target), false);
        }
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shares the field with setSelectListener, so whichever is called last is used.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDayClick(DayModel day) {
        selectDate(day.getDate());
        if (listener != null) {
            listener.onDateSelected(day.getDate());
        }
    }
}
