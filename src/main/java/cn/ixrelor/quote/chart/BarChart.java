/*
 * Draws a bar chart of each KCandleObj's normValue, with labelled horizontal grid lines and a time
 * label under each bar. A vertical cross line is drawn into a separate KCrossLineView. Every
 * onDraw recomputes the value range and the bar and gap widths before drawing the grid and the
 * bars, because both draw steps read those fields. Touches pass through a GestureDetector and
 * onTouchEvent, which update touchX and showCross and invalidate the cross view. That view calls
 * back drawCrossLine, which turns touchX into a bar and reports the bar to the
 * OnKCrossLineMoveListener.
 */
package cn.ixrelor.quote.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.brirevio.reflect.DecimalFormatter;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class BarChart extends KBaseGraphView implements KCrossLineView.IDrawCrossLine {
    public static final String TAG = "EarningsLineView";
    private List<KCandleObj> barInfos;
    /**
     * Bar width in pixels, starting at 30. initSpaceWidth may shrink it, and nothing here sets it
     * back, so later draws start from the shrunk width.
     */
    private float mBarWidth = 30;
    private float spaceWidth = 0;
    private float maxValue = 0;
    private float minValue = 0;
    /**
     * Counts grid intervals, so drawHoriLines draws lineNumber + 1 lines, and initMaxValue splits
     * these intervals between the parts above and below zero.
     */
    private int lineNumber = 6;//横线的条数
    private KCrossLineView crossLineView;
    private OnKCrossLineMoveListener onKCrossLineMoveListener;
    /**
     * When set, this parent is asked to stop intercepting touches while the cross line is shown,
     * so finger moves stay with this chart. It is released when the cross is hidden.
     */
    public ViewGroup mParentView;
    /**
     * Last accepted finger x. drawCrossLine turns it into a bar index, and isToucInLeftChart
     * compares it with the plot's centre.
     */
    private float touchX;
    /**
     * Set by a long press and cleared on ACTION_UP. While it is true, ACTION_MOVE in onTouchEvent
     * drags the cross line.
     */
    boolean isLongPress=false;
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins and the small font size are reassigned on every draw, so any values set on these
        // fields beforehand are overwritten. The range and widths must be computed before the grid
        // and bars, which read them.
        axisYtopHeight = 5;
        axisYmiddleHeight = 0;
        axisYbottomHeight = KDisplayUtil.dip2px(getContext(), 15);
        DEFAULT_SMALL_FONT_SIZE = KDisplayUtil.dip2px(getContext(), 8);
        initMaxValue();
        initSpaceWidth();
        drawHoriLines(canvas);
        drawBars(canvas);
    }

    /**
     * Recomputes maxValue and minValue from the data, starting from zero, so the range always
     * includes zero.
     */
    private void initMaxValue() {
        maxValue = 0;
        minValue = 0;
        //不指定坐标轴的时候数据设置
        if (barInfos != null && !barInfos.isEmpty()) {
            for (int i = 0; i < barInfos.size(); i++) {
                if (barInfos.get(i).getNormValue() > maxValue) {
                    maxValue = barInfos.get(i).getNormValue();
                }
                if (barInfos.get(i).getNormValue() < minValue) {
                    minValue = barInfos.get(i).getNormValue();
                }
            }
        }
        // With negative data the range is widened so all lineNumber intervals share one
        // whole-number step and zero falls on a grid line; without negatives, maxValue stays the
        // raw maximum. Example with lineNumber 6, max 47 and min -13: bottomLine = floor(13/60*6)
        // = 1, step = ceil(47/5) = 10, but the part below zero needs 13, so the step becomes 13,
        // giving max 65 and min -13.
        if (minValue < 0) {
            if (maxValue > Math.abs(minValue)) {
                int bottomLine = (int) Math.floor(Math.abs(minValue) / (Math.abs(minValue) + maxValue) * lineNumber);
                // Small negatives can floor to zero intervals, and forcing one keeps a grid
                // interval below zero. Here |min| < max, so bottomLine is at most 2 and lineNumber
                // - bottomLine is never zero.
                if (bottomLine <= 0) {
                    bottomLine = 1;
                }
                int lineOffset = (int) Math.ceil(maxValue / (lineNumber - bottomLine));
                float bottomLineOffset = Math.abs(minValue) / bottomLine;
                // Taking the larger step makes both step * (lineNumber - bottomLine) >= maxValue
                // and step * bottomLine >= |minValue| hold. The int casts give a step of at least
                // 1, so max 0.5 and min -0.2 become 5 and -1.
                lineOffset = (int) Math.ceil(Math.max(lineOffset, bottomLineOffset));
                maxValue = lineOffset * (lineNumber - bottomLine);
                minValue = -1 * bottomLine * lineOffset;
            } else {
                // Mirror case for negatives at least as large as the maximum. This includes a
                // maximum of 0, where topLine is forced to 1 and one empty interval stays above
                // zero.
                int topLine = (int) Math.floor(maxValue / (Math.abs(minValue) + maxValue) * lineNumber);
                if (topLine <= 0) {
                    topLine = 1;
                }
                int lineOffset = (int) Math.ceil(Math.abs(minValue) / (lineNumber - topLine));
                float topLineOffset = maxValue / topLine;
                lineOffset = (int) Math.ceil(Math.max(lineOffset, topLineOffset));
                minValue = -1 * (lineNumber - topLine) * lineOffset;
                maxValue = topLine * lineOffset;
            }
        }
    }

    /**
     * Fits the bars into the width between the axes, after reserving room for the maxValue label.
     * If the bars overflow, each takes an equal share split 88% bar and 12% gap, so 300px for 20
     * bars gives 13.2px bars and 1.8px gaps. Otherwise the leftover is split into barCount + 1
     * gaps, so 5 bars of 30 in 300px give 25px gaps. With no data, nothing changes.
     */
    private void initSpaceWidth() {
        if (barInfos != null && !barInfos.isEmpty()) {
            int barCount = barInfos.size();
            Paint paint = getSmallTextPaintX();
            float canReaderWidth = getWidth() - getAxisXleftWidth() - getAxisXrightWidth() - paint.measureText(maxValue + "");
            if (mBarWidth * barCount > canReaderWidth) {
                mBarWidth = canReaderWidth / barCount;
                spaceWidth = mBarWidth * 0.12f;
                mBarWidth = mBarWidth * 0.88f;
            } else {
                float offset = (canReaderWidth - barCount * mBarWidth);
                spaceWidth = offset / (barCount + 1);
            }
        }
    }

    /**
     * 画水平线
     */
    private void drawHoriLines(Canvas canvas) {
        // Draws lineNumber + 1 lines from the top margin down, labelling each with a value that
        // falls by (maxValue + |minValue|) / lineNumber; 65 and -13 give labels 65, 52, 39, 26,
        // 13, 0, -13. Lines stop at endX and labels start there, which leaves room for the wider
        // end label plus 8px.
        Paint paint = getPaint();
        paint.setColor(Color.parseColor("#eeeeee"));
        Paint textPaint = getTextPaintX();
        textPaint.setColor(Color.parseColor("#666666"));
        float h = (getHeight() - axisYtopHeight - axisYbottomHeight) / lineNumber;
        float value = (maxValue +  Math.abs(minValue)) / lineNumber;
        float ph = axisYtopHeight;
        float startX =getAxisXleftWidth();
        float endX = getWidth() - getAxisXrightWidth() - Math.max(textPaint.measureText(DecimalFormatter.format(maxValue, 2)), textPaint.measureText(DecimalFormatter.format(minValue, 2))) - 8;
        float v = maxValue;
        for (int i = 0; i <= lineNumber; i++) {
            canvas.drawLine(startX, ph, endX, ph, paint);
            // The top label is moved down a full text height and the bottom one sits on its line,
            // so neither is cut off at the view's edges. Middle labels are offset by half a text
            // height.
            if (i == 0) {
                canvas.drawText(DecimalFormatter.format(v, 2), endX, ph + textPaint.getTextSize(), textPaint);
            } else if (i == lineNumber) {
                canvas.drawText(DecimalFormatter.format(v, 2), endX, ph, textPaint);
            } else {
                canvas.drawText(DecimalFormatter.format(v, 2), endX, ph + textPaint.getTextSize() / 2, textPaint);
            }
            ph += h;
            v -= value;
        }
    }

    /**
     * 单个柱子区域的高度
     */
    private float getBarHeight(){
        // Plot height between the top margin and the label band at the bottom.
        // getBarAxisYPositiontByValue scales values across it.
        return getHeight() -getAxisYbottomHeight()-axisYtopHeight;

    }

    /**
     * 根据柱状数值的大小计算y轴高度
     */
    private float getBarAxisYPositiontByValue(float value){
        // Maps a value linearly so that maxValue lands on the top margin and minValue on the plot
        // bottom. With range 65 to -13, top margin 5 and height 780, 65 maps to 5, 0 to 655 and
        // -13 to 785.
        if (value < 0) {
            return   axisYtopHeight+  (getBarHeight() * (maxValue + Math.abs(value)) / (maxValue + Math.abs(minValue)));
        } else {
            return   axisYtopHeight+ ((maxValue - value) / (maxValue + Math.abs(minValue)) * getBarHeight());
        }
    }
    /**
     * 画柱状体
     */
    private void drawBars(Canvas canvas) {
        // Each bar first gets a light background band over its side of the zero line, then the bar
        // itself from the baseline to its value, then its time label in the band below the plot.
        if (barInfos == null || barInfos.isEmpty()) {
            return;
        }
        Paint subPaint = getPaint();
        subPaint.setStyle(Paint.Style.FILL);
        subPaint.setColor(Color.parseColor("#aaf2f2f2"));
        Paint barPaint = getPaint();
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.parseColor("#4595E6"));
        Paint smallTextPaint = getSmallTextPaintX();
        smallTextPaint.setColor(Color.parseColor("#666666"));
        float startX = getAxisXleftWidth() + spaceWidth / 2.0f;
        float maxY=0;
        float min;
        float max;
        // The baseline is the zero line when negatives exist, otherwise the plot bottom, which is
        // exactly where 0 maps once minValue is 0.
        if(minValue<0){
            maxY=getBarAxisYPositiontByValue(0);
        }else {
            maxY=getHeight()-getAxisYbottomHeight();
        }

        int size = barInfos.size();
        for (int i = 0; i < size; i++) {
            KCandleObj bar = barInfos.get(i);
            // Negative bars hang from the baseline: the band runs from the baseline to the plot
            // bottom, and the bar runs down to the value's y.
            if (bar.getNormValue() < 0) {
                float m=startX+mBarWidth;
                canvas.drawRect(startX, maxY, m, getHeight() -getAxisYbottomHeight(), subPaint);
                min = maxY;
                max = getBarAxisYPositiontByValue(bar.getNormValue());
                canvas.drawRect(startX, min, m, max, barPaint);
            } else {
                canvas.drawRect(startX, axisYtopHeight, startX+ mBarWidth, maxY, subPaint);
                min = getBarAxisYPositiontByValue(bar.getNormValue());
                max =maxY;
                canvas.drawRect(startX, min, startX + mBarWidth, max, barPaint);
            }
            float textWidth = smallTextPaint.measureText(bar.getSimpleTime());
            RectF rectF = new RectF();
            // The label box matches the bar when the text fits. Otherwise it is widened equally on
            // both sides by the overflow plus 2px, so long labels can spill into the gaps.
            if (mBarWidth >= textWidth) {
                rectF.left=startX;
                rectF.right=startX + mBarWidth;
                rectF.top=getHeight()-axisYbottomHeight;
                rectF.bottom=getHeight();
            } else {
                rectF.left=startX - (textWidth - mBarWidth) / 2.0f-2;
                rectF.right=startX + mBarWidth + (textWidth - mBarWidth) / 2.0f+2;
                rectF.top=getHeight()-axisYbottomHeight;
                rectF.bottom=getHeight();
            }
            drawText(canvas, bar.getSimpleTime(), rectF, smallTextPaint);
            // Bars advance by mBarWidth + spaceWidth after a half-gap start. drawCrossLine relies
            // on this same layout to pick and centre on a bar.
            startX = startX + mBarWidth + spaceWidth;
        }
    }

    /**
     * Only swaps the reference; the range is recomputed on the next draw (see initMaxValue).
     */
    public void setBarInfos(List<KCandleObj> barInfos) {
        this.barInfos = barInfos;
        postInvalidate();
    }

    public OnKCrossLineMoveListener getOnKCrossLineMoveListener() {
        return onKCrossLineMoveListener;
    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Receives gestures fed in by onTouchEvent. Scrolls move the cross only while it is shown, and
     * positions within 2px of either edge are ignored, keeping the previous touchX.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG, "onDown");
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            if (!showCross) {
                return false;
            }
            //左右滑动的时候
            touchX = e2.getX();
            if (touchX < 2) {
                return false;
            } else if (touchX > getWidth() - 2) {
                return false;
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press toggles the cross line. Hiding it releases the parent's interception
            // and notifies the listener. Showing it blocks interception and records the touch, but
            // an edge touch returns before the cross view is redrawn.
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener != null) {
                onKChartClickListener.onLongPress();
            }
            isLongPress=true;
            if (showCross) {
                showCross = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            } else {
                showCross = true;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                touchX = e.getX();
                if (touchX < 2) {
                    return;
                } else if (touchX > getWidth() - 2) {
                    return;
                }
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap only hides the cross line and never shows it.
            KLogUtil.v(TAG, "onSingleTapConfirmed");
            if (onKChartClickListener != null) {
                onKChartClickListener.onSingleClick();
            }
            if (showCross) {
                showCross = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            KLogUtil.v(TAG, "onDoubleTap");
            if (onKChartClickListener != null) {
                onKChartClickListener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }
    };
    /**
     * Built in a field initializer, which runs after View's constructor inside each constructor
     * here, so getContext() is already available.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so its long press and tap callbacks may already
        // have changed showCross and isLongPress before the switch runs.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging after a long press moves the cross. Edge positions return false without
                // updating the display.
                if(isLongPress){
                    touchX = event.getX();
                    if (touchX < 2) {
                        return false;
                    } else if (touchX > getWidth() - 2) {
                        return false;
                    }
                    showCross = true;
                    if (mParentView != null) {
                        mParentView.requestDisallowInterceptTouchEvent(true);
                    }
                    if (crossLineView != null) {
                        crossLineView.postInvalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger schedules the cross to hide after 3000 ms. Each lift posts
                // its own runnable, and later touches don't remove it.
                isLongPress=false;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCross = false;
                        if (crossLineView != null) {
                            crossLineView.postInvalidate();
                        }
                        if (onKCrossLineMoveListener != null) {
                            onKCrossLineMoveListener.onCrossLineHide();
                        }
                    }
                },3000);
                break;
        }
        // Returning true here keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Links both ways: the cross view calls drawCrossLine on this chart when it draws, and this
     * chart invalidates that view on touches. The argument is used at once, so it must not be
     * null.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        crossLineView.setiDrawCrossLine(this);
    }

    @Override
    public void drawCrossLine(Canvas canvas) {
        // Nothing is drawn unless the cross is shown and enabled and there is data.
        if (!showCross) {
            return;
        }
        if (!isCrossEnable) {
            return;
        }
        if (barInfos == null) {
            return;
        }
        if (barInfos.isEmpty()) {
            return;
        }
        // Removes the left axis and one gap from touchX and divides by the bar pitch, then clamps
        // the result into range. With left 40, gap 20, bar 30 and touchX 150, roundUp gets 1.8,
        // and bar pos is centred at 40 + 10 + pos * 50 + 15.
        int pos = KNumberUtil.roundUp((touchX - axisXleftWidth - spaceWidth) / (spaceWidth + mBarWidth));
        KLogUtil.v(TAG, "drawCrossLine index=" + pos);
        if (pos <= 0) {
            pos = 0;
        }
        if (pos >= barInfos.size()) {
            pos = barInfos.size() - 1;
        }
        // The x is built from axisXleftWidth, where the bars start.
        float crossPositionX = axisXleftWidth + spaceWidth / 2.0f + pos * (spaceWidth + mBarWidth) + mBarWidth / 2.0f;
        KLogUtil.v(TAG, "drawCrossLine touchX=" + touchX);
        if (pos <= 0) {
            pos = 0;
        }
        if (pos > barInfos.size() - 1) {
            pos = barInfos.size() - 1;
        }
        KLogUtil.v(TAG, "index=" + pos);
        KCandleObj kLineMoveInfo = barInfos.get(pos);
        if (kLineMoveInfo == null) {
            return;
        }
        // The listener hears about the selected bar on every redraw of the cross view, not only
        // when the index changes.
        if (onKCrossLineMoveListener != null) {
            onKCrossLineMoveListener.onCrossLineMove(kLineMoveInfo);
        }
        Paint paint = getPaint();
        paint.clearShadowLayer();
        // The paint is reset so that settings left by earlier drawing don't carry into the cross
        // line.
        paint.reset();
        paint.setStrokeWidth(3f);
        paint.setColor(crossLineColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(crossPositionX, axisYtopHeight, crossPositionX, getHeight() -axisYbottomHeight, paint);
    }

    public boolean isToucInLeftChart() {
        // True when the last touchX is at or left of the horizontal centre of the area between the
        // left and right axes.
        float centerP = ((getWidth() - axisXleftWidth - axisXrightWidth) / 2.0f + axisXleftWidth);
        return !(touchX > centerP);
    }
}
