/*
 * Popup that hosts a CalendarView limited to a range around now and forwards the chosen date to
 * its own listener before dismissing itself. The listener field is read when a day is picked, so
 * it may be set after construction.
 */
package com.qualeno.basic.widget.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dropped down under a view: the calendar of the past three months and the next one;
 * picking a day reports it and closes the popup.
 */
public class DatePopup extends PopupWindow {
    private final CalendarView calendarView;
    private MonthView.OnDateSelectedListener listener;

    public DatePopup(Context context, View anchor) {
        super(context);
        calendarView = new CalendarView(context);
        // Both bounds keep the current time of day; only the month is shifted.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -3);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.MONTH, 1);
        calendarView.setRange(from.getTime(), to.getTime());
        calendarView.setSelectListener(date -> {
            if (listener != null) {
                listener.onDateSelected(date);
            }
            dismiss();
        });
        setContentView(calendarView);
        // Matches the anchor's width once it has been laid out; a null or unmeasured anchor gives
        // a full-width popup.
        setWidth(anchor != null && anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnDateSelectedListener(MonthView.OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(Date date) {
        // A null date leaves the current selection alone.
        if (date != null) {
            calendarView.setSelectedDate(date);
        }
    }
}
