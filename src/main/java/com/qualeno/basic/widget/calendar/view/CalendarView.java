/*
 * Builds a vertical calendar from a divider, a seven-column weekday header, a second divider and a
 * MonthView that shows the day models. setRange orders the two dates and widens them through
 * CalendarUtils. It then builds one DayModel per day and hands the list to the MonthView. The
 * selected date is stored here so that later setRange calls mark the matching model, while
 * setSelectedDate only forwards the date to the MonthView. init creates every child view, so the
 * public setters can be called right after construction.
 */
package com.qualeno.basic.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.basic.R;
import com.qualeno.basic.widget.calendar.model.CalendarTheme;
import com.qualeno.basic.widget.calendar.model.DayModel;
import com.qualeno.basic.widget.calendar.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout {

    private LinearLayout weekHeader;

    /**
     * One TextView per weekday column, filled by createWeekHeader in Sunday-to-Saturday order.
     */
    private TextView[] weekDayViews = new TextView[7];

    private CalendarTheme theme;

    private MonthView monthView;

    /**
     * Kept so that buildDayModels can mark the matching day each time the range is rebuilt.
     */
    private Date selectedDate;
    private Date rangeStart;
    private Date rangeEnd;

    /**
     * Reused list that each buildDayModels call clears and refills before it goes to the
     * MonthView.
     */
    private List<DayModel> dayModels = new ArrayList<>();

    private DisplayMetrics displayMetrics;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        theme = new CalendarTheme(getContext());

        setBackgroundColor(theme.backgroundColor);

        displayMetrics = getContext().getResources().getDisplayMetrics();
        int density = (int) displayMetrics.density;

        setOrientation(LinearLayout.VERTICAL);

        View line1 = new View(getContext());
        line1.setBackgroundColor(theme.dividerColor);
        addView(line1, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        weekHeader = createWeekHeader();
        // The header's size comes from display metrics rather than the parent: its width is the
        // screen width rounded down to a multiple of seven, and its height is a twelfth of the
        // width.
        addView(weekHeader, new ViewGroup.LayoutParams(getCellWidth(), getCellHeight()));

        View line2 = new View(getContext());
        line2.setBackgroundColor(theme.dividerColor);
        addView(line2, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        monthView = new MonthView(getContext());
        ViewGroup.LayoutParams monthViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(monthView, monthViewParams);
    }

    private LinearLayout createWeekHeader() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);

        Calendar cal = Calendar.getInstance();

        // Moves to the Sunday of the current week, so the loop starts on Sunday and each step adds
        // one day.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        String[] dayInWeek = getContext().getResources().getStringArray(R.array.day_in_week);

        for (int i = 0; i < 7; i++) {
            weekDayViews[i] = new TextView(getContext());
            weekDayViews[i].setGravity(Gravity.CENTER);
            weekDayViews[i].setBackgroundColor(theme.backgroundColor);
            weekDayViews[i].setTextColor(theme.textColor);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives a
            // zero-based index; the array needs at least seven entries.
            String boldDate = dayInWeek[cal.get(Calendar.DAY_OF_WEEK) - 1];

            weekDayViews[i].setText(boldDate);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, 1);

            // Columns 0 and 6 are Sunday and Saturday, so this replaces the text colour set above.
            if (i == 0 || i == 6)
                weekDayViews[i].setTextColor(theme.weekendColor);

            linearLayout.addView(weekDayViews[i], params);
            cal.add(Calendar.DAY_OF_WEEK, 1);
        }

        return linearLayout;
    }


    /**
     * Steps a Calendar one day at a time while it is not after rangeEnd, so both ends are
     * included; selection is compared by day, not by time of day.
     */
    private void buildDayModels() {
        dayModels.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(rangeStart);
        while (CalendarUtils.isNotAfter(calendar.getTime(), rangeEnd)) {
            DayModel dayModel = new DayModel(calendar.getTime());
            dayModel.initState();
            if (selectedDate != null) {
                Calendar selectedCalender = Calendar.getInstance();
                selectedCalender.setTime(selectedDate);
                dayModel.setSelected(CalendarUtils.isSameDay(selectedCalender, calendar));
            }
            dayModels.add(dayModel);
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * 设置日历显示的日期范围
     */
    public void setRange(Date startDate, Date endDate) {
        // After this block endDate holds the earlier date, whatever order the dates came in. For
        // start Mar 1 and end Mar 31 the end is not before the start, so they swap and rangeStart
        // is derived from Mar 1. endDate must not be null.
        if (!endDate.before(startDate)) {
            Date temp = endDate;
            endDate = startDate;
            startDate = temp;
        }
        this.rangeStart = CalendarUtils.getStartDate(endDate);
        this.rangeEnd = CalendarUtils.getEndDate(startDate);
        buildDayModels();

        monthView.setDayModels(dayModels);

    }

    public void setSelectedDate(Date date) {
        this.selectedDate = date;
        // dayModels is not rebuilt here; the new date affects model selection only at the next
        // setRange.
        monthView.selectDate(date);
    }

    private int getCellWidth() {
        // Integer division drops the remainder: 1080 / 7 = 154, and 154 * 7 = 1078.
        return (displayMetrics.widthPixels / 7) * 7;
    }

    private int getCellHeight() {
        // A 1080-pixel-wide screen gives a 90-pixel header.
        return displayMetrics.widthPixels / 12;
    }

    public void setSelectListener(MonthView.SelectListener listener) {
        monthView.setSelectListener(listener);
    }

}
