/*
 * Draws one calendar day as a square cell: the day-of-month number, a circle behind it when
 * selected, and a small month or "今天" label above it when not selected. onMeasure makes the height
 * equal to the width and derives the text size and an inner square from that height, which onDraw
 * uses to place the number. The cell holds one DayModel. Clicking an unselected cell selects it
 * and reports it to the DayClickListener, while select lets a caller change the state with or
 * without that callback.
 */
package com.qualeno.basic.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.qualeno.basic.widget.calendar.model.CalendarTheme;
import com.qualeno.basic.widget.calendar.model.DayModel;

import java.util.Calendar;
import java.util.Date;

public class DayView extends View implements View.OnClickListener {

    private Paint paint = new Paint();
    private Rect bounds = new Rect();
    private DayModel day = new DayModel(new Date());
    private CalendarTheme theme;

    /**
     * These are computed at construction, before any measure pass, and are overwritten by
     * onSizeChanged and onMeasure.
     */
    int height = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
    int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    int textSize;
    int topOffset;

    private DayClickListener listener;

    public interface DayClickListener {
        void onDayClick(DayModel day);
    }

    public DayView(Context context) {
        super(context);
        init();
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        theme = new CalendarTheme(getContext());

        this.setOnClickListener(this);
    }


    public void setDay(Date day) {
        // Builds a fresh model and runs initState, unlike the DayModel overload, which stores the
        // given model as it is.
        this.day = new DayModel(day);
        this.day.initState();
        invalidate();
    }

    public void setDay(DayModel day) {
        this.day = day;
        invalidate();
    }

    /**
     * With notify false the state changes silently; with notify true the listener receives the day
     * even when it is being deselected.
     */
    public void select(boolean isSelected, boolean notify) {
        day.setSelected(isSelected);
        if (notify && listener != null) {
            listener.onDayClick(day);
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // A click on a day that is already selected does nothing, so the listener fires at most
        // once per selection by click.
        if (!day.isSelected) {
            select(true, true);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is chosen again on every draw from the model's marked flag.
        setBackgroundColor(day.isMarked ? theme.markedBackgroundColor : theme.backgroundColor);//日历整体背景色

        int height = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        if (day.isSelected) {//选中日期
            // The radius is 37% of the content height, so a 154-pixel cell gets a 56-pixel circle
            // at the view's centre.
            int radius = (int) (height * 0.37f);
            paint.setTextSize(radius);
            paint.setAntiAlias(true);
            paint.setColor(theme.selectedColor);
            canvas.drawCircle((float) getMeasuredWidth() / 2, (float) getMeasuredHeight() / 2,
                    radius, paint);

        }

        String date = day.calendar.get(Calendar.DAY_OF_MONTH) + "";

        // Colour priority is selected, then today, then weekend, then the default text colour.
        if (day.isSelected) {
            paint.setColor(theme.textColor);
        } else if (day.isToday) {
            paint.setColor(theme.todayColor);
        } else if (day.isWeekend) {
            paint.setColor(theme.weekendColor);
        } else {
            paint.setColor(theme.textColor);
        }

        //显示阳历
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // fm.top is negative and fm.bottom is positive, so this baseline puts the vertical middle
        // of the text at the middle of bounds.
        int offy = (bounds.bottom + bounds.top - fm.bottom - fm.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(date, bounds.centerX(), offy, paint);

        if (!day.isSelected) {
            String dayText = "";
            if (day.showMonth) {
                // Calendar.MONTH counts from zero, so one is added; the month label wins over the
                // today label when both apply.
                dayText = day.calendar.get(Calendar.MONTH) + 1 + "月";
                paint.setColor(theme.monthTextColor);
            } else if (day.isToday) {
                dayText = "今天";
                paint.setColor(theme.todayColor);
            }
            paint.setTextSize(((float) height) / 6);
            // The label is drawn just above the top edge of bounds, and an empty dayText draws
            // nothing visible.
            canvas.drawText(dayText, ((float) width) / 2, getPaddingTop() + topOffset - paint.descent() / 2, paint);
        }



    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width is reused as an exact height, so every cell is square.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);

        Log.d("dayView:onMeasure:", MeasureSpec.getSize(widthMeasureSpec) + "-->" + MeasureSpec.getSize(newHeightMeasureSpec));

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);

        height = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
        width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        //设置字体大小
        textSize = (int) (height / 2.2f);
        // For a 154-pixel content height, textSize is 70, boundsStart is (int) 44.66 = 44 and
        // boundsEnd is (int) 109.34 = 109. The number is therefore centred in a 65-pixel square
        // whose centerX is 76.
        int boundsStart = (int) (height * 0.29);

        int boundsEnd = (int) (height * 0.71);

        bounds.left = boundsStart;
        bounds.top = boundsStart;
        bounds.bottom = boundsEnd;
        bounds.right = boundsEnd;
        topOffset = boundsStart;
    }



    public void setListener(DayClickListener listener) {
        this.listener = listener;
    }
}
