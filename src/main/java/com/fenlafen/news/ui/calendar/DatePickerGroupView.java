/*
 * Day navigator with a date label between previous and next arrows. It keeps one timestamp, which
 * each arrow click moves by one day (86400000 ms). Each move rewrites the label with the formatted
 * date and a weekday name, then gives the matching listener the start and end of a one-day window
 * as formatted timestamps. Tapping the label only forwards to the date listener. Callers that
 * change the date from outside must keep setTimeStamp and setDateText in step, since neither
 * updates the other.
 */
package com.fenlafen.news.ui.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.DateUtils;

import java.sql.Time;

public class DatePickerGroupView extends FrameLayout implements View.OnClickListener {
    /**
     * Starts at construction time, so the first arrow click moves one day from then unless
     * setTimeStamp is called, whatever label has been set.
     */
    private Long timeStamp = System.currentTimeMillis();
    private TextView dateText;
    private TextView previousButton;
    private TextView nextButton;
    private OnBackClickListener backListener;
    private OnNextClickListener nextListener;
    private OnDateClickListener dateClickListener;
    private String[] weekNames = new String[]{" 周日"," 周一"," 周二"," 周三"," 周四"," 周五"," 周六"};

    public DatePickerGroupView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the child views that onClick,
     * setDateStyle and setDateText use.
     */
    public DatePickerGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widght_time_picker, this, true);
        initViews();
    }

    public DatePickerGroupView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBackClickListener(OnBackClickListener backListener) {
        this.backListener = backListener;
    }

    public void setOnNextClickListener(OnNextClickListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter type differs;
     * the view's own click listener is not changed.
     */
    public void setOnClickListener(OnDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    private void initViews() {
        dateText = (TextView) findViewById(R.id.widget_date_picker_date);
        previousButton = (TextView) findViewById(R.id.widget_date_picker_left);
        nextButton = (TextView) findViewById(R.id.widget_date_picker_right);
        // The first label comes from DateUtils' current time, independent of the timeStamp field.
        dateText.setText(DateUtils.formatTimestamp(DateUtils.getCurrentTime())+DateUtils.getWeekText());
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.widget_date_picker_left:
                // After stepping back, the window passed on runs from one day before the new
                // timestamp up to it.
                timeStamp = timeStamp - 86400000;
                Time time = new Time(timeStamp);
                // offset from a Sunday reference point, so whole days mod 7 index weekNames
                long sum = timeStamp - 946742400000L;
                long beforSum = timeStamp - 86400000;

                // Whole days since the reference, modulo 7, pick the weekday. A timestamp 8 days
                // and 5 hours after it gives 8 % 7 = 1, the second entry; integer division drops
                // the partial day.
                int dayWeek = (int) ((sum / 86400000) % 7);
                dateText.setText(DateUtils.formatDate(time,"yyyy年MM月dd日")+weekNames[dayWeek]);
                if (backListener != null) {
                    backListener.onPreviousDay(DateUtils.formatTimestamp(beforSum),DateUtils.formatTimestamp(timeStamp));
                }
                break;
            case R.id.widget_date_picker_right:
                // Stepping forward passes the window from the new timestamp to one day after it,
                // the mirror of the back case.
                timeStamp = timeStamp + 86400000;
                Time time1 = new Time(timeStamp);
                long sum1 = timeStamp - 946742400000L;
                long endSum = timeStamp + 86400000;

                int dayWeek1 = (int) ((sum1 / 86400000) % 7);
                dateText.setText(DateUtils.formatDate(time1,"yyyy年MM月dd日"+weekNames[dayWeek1]));
                if (nextListener != null) {
                    nextListener.onNextDay(DateUtils.formatTimestamp(timeStamp),DateUtils.formatTimestamp(endSum));
                }
                break;
            case R.id.widget_date_picker_date:
                if (dateClickListener != null)
                    dateClickListener.onDateClick();
                break;
            default:
                break;
        }
    }

    public interface OnBackClickListener {
        void onPreviousDay(String startTimestamp, String endTimestamp);
    }

    public interface OnNextClickListener {
        void onNextDay(String startTimestamp, String endTimestamp);
    }

    public interface OnDateClickListener {
        void onDateClick();
    }

    public void setDateStyle(int color, Drawable dra) {
        dateText.setBackgroundColor(color);
        // setCompoundDrawables uses the drawable's bounds as set, so they are fixed to its minimum
        // size first; the drawable goes to the right of the text.
        dra.setBounds(0, 0, dra.getMinimumWidth(),
                dra.getMinimumHeight());
        dateText.setCompoundDrawables(null, null, dra,
                null);
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setDateText(String date) {
        this.dateText.setText(date);
    }

}
