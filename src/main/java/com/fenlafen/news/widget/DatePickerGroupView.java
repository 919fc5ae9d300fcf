/*
 * A date bar with back, date and next labels inflated from a layout. Clicks on all three labels go
 * to this view's onClick. A back or next click moves currentTime by one day, rewrites the label,
 * and passes the new Date to the matching listener. A click on the date label only notifies the
 * date listener. Only the two-argument constructor, the one used when inflating from XML, inflates
 * the layout and wires the labels.
 */
package com.fenlafen.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePickerGroupView extends FrameLayout implements View.OnClickListener {
    private TextView leftView;
    private TextView rightView;
    private TextView dateText;
    /**
     * currentTime holds the shown date and moves with back and next clicks.
     */
    private Long currentTime = System.currentTimeMillis();
    /**
     * All three listeners are optional. Each is checked for null before use, so the date still
     * moves and the label still updates without them.
     */
    private OnDateClickListener dateClickListener;
    private OnBackClickListener backClickListener;
    private OnNextClickListener nextClickListener;

    public DatePickerGroupView(Context context) {
        super(context);
    }

    public DatePickerGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DatePickerGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this FrameLayout. That
        // is why initViews, which must come after this call, can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.widght_time_picker, this, true);
        initViews();
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.nextClickListener = listener;
    }

    /**
     * This overloads View.setOnClickListener instead of overriding it; the date label passes its
     * clicks to this view, which calls onDateClick.
     */
    public void setOnClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    private void initViews() {
        dateText = (TextView) findViewById(R.id.widget_date_picker_date);
        leftView = (TextView) findViewById(R.id.widget_date_picker_left);
        rightView = (TextView) findViewById(R.id.widget_date_picker_right);
        // The first label shows today's date in the short format with the date suffix. A next
        // click uses that same format.
        dateText.setText(DateUtils.formatDate(DateUtils.getToday()) + DateUtils.getDateSuffix());
        rightView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        dateText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the clicked view's ID, since this one listener is shared by all
        // three labels.
        switch (v.getId()) {
            case R.id.widget_date_picker_left:
                // The label and the listener both get the day before currentTime.
                Date yesterdayDate = DateUtils.getPreviousDay(currentTime);
                // currentTime is updated before the listener is called, so a later click continues
                // from the date the listener just received.
                currentTime = yesterdayDate.getTime();
                // A back click writes the label with formatFullDate, unlike the initial label and
                // the next label, which use formatDate plus the suffix.
                dateText.setText(DateUtils.formatFullDate(yesterdayDate));
                if (null != backClickListener) {
                    backClickListener.onBackClick(yesterdayDate);
                }
                break;
            case R.id.widget_date_picker_date:
                if (null != dateClickListener) {
                    dateClickListener.onDateClick();
                }

                break;
            case R.id.widget_date_picker_right:
                // Tomorrow is worked out from currentTime, so repeated clicks keep moving forward.
                Calendar calendar = DateUtils.getCalendar();
                calendar.setTimeInMillis(currentTime);
                // Adding to DAY_OF_MONTH rolls over into the next month and year. For example, 31
                // January becomes 1 February, and 31 December becomes 1 January.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date tomorrowData = calendar.getTime();
                currentTime = tomorrowData.getTime();
                dateText.setText(DateUtils.formatDate(tomorrowData) + DateUtils.getDateSuffix());
                if (null != nextClickListener) {
                    nextClickListener.onNextClick(tomorrowData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the new date after a next click. By then it is already stored in currentTime and
     * shown in the label.
     */
    public interface OnNextClickListener {
        void onNextClick(Date date);
    }

    /**
     * Receives the new date after a back click. By then it is already stored in currentTime and
     * shown in the label.
     */
    public interface OnBackClickListener {
        void onBackClick(Date date);
    }

    /**
     * Is called with no date. The listener gets nothing from this view about which day is
     * currently shown.
     */
    public interface OnDateClickListener {
        void onDateClick();
    }
}
