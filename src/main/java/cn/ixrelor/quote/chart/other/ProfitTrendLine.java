/*
 * Draws a percentage trend chart of one KLineObj series: each point's normValue is mapped to a y
 * position between a padded minimum and maximum, joined by segments with dots, shaded underneath
 * with a gradient, and labelled with times below and grid values on the right. onDraw resets the
 * margins, then initValue computes the range and point spacing that drawFrame, drawLine and
 * getYByPrice all read, so it must run before them. A missing or empty series draws a placeholder
 * grid instead. Touches go through a GestureDetector and onTouchEvent, which update touchX and
 * showCross and invalidate a separate KCrossLineView. That view calls back drawCrossLine, which
 * turns touchX into a point index, reports the point to the listener and draws a vertical marker.
 */
package cn.ixrelor.quote.chart.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.ixrelor.quote.chart.KBaseGraphView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class ProfitTrendLine extends KBaseGraphView implements KCrossLineView.IDrawCrossLine {
    public final String TAG = getClass().getSimpleName();
    /**
     * Parent that is asked not to intercept touches while the cross line shows, so its own
     * scrolling does not take over the drag; may stay null.
     */
    public ViewGroup mParentView;
    /**
     * Overlay that shows the cross line; this class only invalidates it and draws into it through
     * drawCrossLine.
     */
    private KCrossLineView crossLineView;
    private OnKCrossLineMoveListener onKCrossLineMoveListener;
    KLineObj<KCandleObj> line;
    /**
     * Padded bounds set by initValue on each draw; every y coordinate comes from them through
     * getYByPrice.
     */
    float maxValue;
    float minValue;
    /**
     * Horizontal gap between neighbouring points, so the first point sits at axisXleftWidth and
     * the last at the right plot edge.
     */
    float lineSpace;
    /**
     * Radius in pixels of the dot drawn at each point.
     */
    float radius = 10;

    public ProfitTrendLine(Context context) {
        super(context);
    }

    public ProfitTrendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfitTrendLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registers this view as the drawer, so the overlay calls drawCrossLine whenever it is
     * redrawn.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        crossLineView.setiDrawCrossLine(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins are set on every draw, before the empty check, so the placeholder grid and the
        // chart share one plot area; the bottom margin leaves 15 dp plus half a text line for the
        // time labels.
        DEFAULT_SMALL_FONT_SIZE = KDisplayUtil.dip2px(getContext(), 8);
        axisYtopHeight = getTextPaintY().getTextSize() / 2.0f;
        axisXleftWidth = 12f;
        axisYmiddleHeight = 0f;
        axisYbottomHeight = KDisplayUtil.dip2px(getContext(), 15) + getTextPaintY().getTextSize() / 2.0F;
        if (line == null || line.getLineData() == null || line.getLineData().isEmpty()) {
            drawEmptyView(canvas);
            return;
        }
        // Runs only after the empty check, so it always has at least one value, and before drawing
        // because drawFrame and drawLine read the range and spacing it sets.
        initValue();

        drawFrame(canvas);
        drawLine(canvas);
    }

    private void initValue() {
        // Finds the raw maximum and minimum normValue, seeding both from the first point.
        for (int i = 0; i < line.getLineData().size(); i++) {
            if (i == 0) {
                maxValue = line.getLineData().get(i).getNormValue();
                minValue = line.getLineData().get(i).getNormValue();
            } else {
                if (maxValue < line.getLineData().get(i).getNormValue()) {
                    maxValue = line.getLineData().get(i).getNormValue();
                }
                if (minValue > line.getLineData().get(i).getNormValue()) {
                    minValue = line.getLineData().get(i).getNormValue();
                }
            }
        }
        // Pads the range outward so extreme points do not touch the plot edges. Example: values 2
        // to 10 become 1.8 to 11; values -10 to -4 become -11 to -3.6.
        if (maxValue > 0) {
            maxValue = maxValue * 1.1f;
        } else if (maxValue < 0) {
            maxValue = maxValue * 0.9f;
        } else {
            // When the max is exactly zero, the headroom is taken from the min. Example: min -50
            // gives max 5. If every value is zero, both bounds stay zero and maxValue - minValue
            // is 0, so getYByPrice places every value at the middle of the plot.
            maxValue = Math.abs(minValue * 0.1f);
        }
        // A minimum of exactly zero stays zero, since 0 times 1.1 is 0.
        if (minValue > 0) {
            minValue = minValue * 0.9f;
        } else {
            minValue = minValue * 1.1f;
        }
        // Reserves room on the right for the wider of the two bound labels, which fixes where the
        // plot ends.
        axisXrightWidth = Math.max(getTextPaintY().measureText(KNumberUtil.beautifulDouble(maxValue) + "%"), getTextPaintY().measureText(KNumberUtil.beautifulDouble(minValue) + "%"));
        // Example: width 400, margins 12 and 40 and 8 points give a spacing of 348 / 7, about
        // 49.7.
        lineSpace = (getWidth() - axisXleftWidth - axisXrightWidth) / (line.getLineData().size() - 1);
    }

    /**
     * Draws six grid lines from maxValue down to minValue in five equal steps, each labelled on
     * the right. Example: range 1.8 to 11 gives steps of 1.84 and lines at 11, 9.16, 7.32, 5.48,
     * 3.64 and 1.8.
     */
    private void drawFrame(Canvas canvas) {
        float dataHeight = maxValue - minValue;
        float dividerHeight = dataHeight / 5;

        Paint barPaint = getPaint();
        barPaint.setColor(latitudeColor);
        barPaint.setStrokeWidth(borderStrokeWidth);

        Paint paint = getTextPaintY();

        float lineMaxLeft = getAxisXleftWidth();
        float lineMaxRight = getWidth() - getAxisXrightWidth();

        float currentValue = maxValue;

        for (int i = 0; i <= 5; i++) {
            float h = getYByPrice(currentValue);
            canvas.drawLine(lineMaxLeft, h, lineMaxRight, h, barPaint);
            // The label box runs from the plot's right edge to the view's right edge and is one
            // text height tall, centred on the grid line.
            Rect rectY = new Rect((int) lineMaxRight, (int) (h - paint.getTextSize() / 2), getWidth(), (int) (h + paint.getTextSize() / 2));
            drawText(canvas, KNumberUtil.beautifulDouble(currentValue) + "%", rectY, paint);
            currentValue = currentValue - dividerHeight;
        }
    }

    /**
     * Walks the points left to right, keeping the previous point in left and yUp so each segment
     * joins it to the current one, while building the shading path and drawing a dot at every
     * point and a time label at some.
     */
    public void drawLine(Canvas canvas) {
        Paint linePaint = getPaint();
        linePaint.setColor(line.getLineColor());
        linePaint.setStrokeWidth(4);

        Paint circlePaint = getPaint();
        circlePaint.setColor(line.getLineColor());
        circlePaint.setStyle(Paint.Style.FILL);

        Paint shadeP = getPaint();
        shadeP.setStyle(Paint.Style.FILL);
        // The gradient runs from the plot top at the left margin to the plot bottom at x 0; CLAMP
        // keeps the end colours beyond that span.
        LinearGradient shader = new LinearGradient(axisXleftWidth, axisYtopHeight, 0, getHeight() - axisYbottomHeight,
                Color.parseColor("#33e5be37"), Color.parseColor("#02e5be37"), Shader.TileMode.CLAMP);
        shadeP.setShader(shader);

        List<KCandleObj> lineData = line.getLineData();
        // right is the current point's x, starting at the left margin; left trails it by one
        // point.
        float left = 0;
        float right = axisXleftWidth;
        float yUp = 0;
        float yDown;

        Path shadPath = new Path();

        // label every step-th point, at least every point for short series
        int step = Math.max(1, lineData.size() / 5);
        // With the step above, 12 points give step 2 and labels at indexes 0, 2, 4, 6, 8 and 10;
        // fewer than 10 points give step 1, labelling every point.
        for (int i = 0; i < lineData.size(); i++) {
            yDown = getYByPrice(lineData.get(i).getNormValue());
            if (i % step == 0) {
                //绘制时间
                String time = lineData.get(i).getTime();
                Paint textPaint = getTextPaintX();
                float timeLength = textPaint.measureText(time);
                // The label is centred on the point, then clamped so it starts no further left
                // than the plot and ends no further right.
                float timeLeft = right - timeLength / 2;
                if (timeLeft < axisXleftWidth) {
                    timeLeft = axisXleftWidth;
                }
                float timeRight = timeLeft + timeLength;
                if (timeRight > getWidth() - axisXrightWidth) {
                    timeLeft = getWidth() - axisXrightWidth - timeLength;
                }
                // This baseline centres the text vertically within the bottom margin.
                canvas.drawText(time, timeLeft, getHeight() - (getAxisYbottomHeight() - textPaint.getTextSize()) / 2, textPaint);
            }
            if (i == 0) {
                // The shading starts on the plot's bottom edge under the first point, so the
                // filled area rests on the axis.
                shadPath.moveTo(right, getHeight() - axisYbottomHeight);
                shadPath.lineTo(right, yDown);
            } else {
                shadPath.lineTo(right, yDown);
                canvas.drawLine(left, yUp, right, yDown, linePaint);
            }
            canvas.drawCircle(right, yDown, radius, circlePaint);
            left = right;
            yUp = yDown;
            right += lineSpace;
        }
        // After the loop left holds the last point's x, so the path drops to the bottom edge under
        // it, and closing returns along the bottom to the start.
        shadPath.lineTo(left, getHeight() - axisYbottomHeight);
        shadPath.close();
        canvas.drawPath(shadPath, shadeP);
    }

    /**
     * Placeholder with no data: five grid lines from the plot top, a fifth of the plot height
     * apart, each labelled 0.00 at the right plot edge.
     */
    public void drawEmptyView(Canvas canvas) {
        Paint barPaint = getPaint();
        barPaint.setColor(latitudeColor);
        barPaint.setStrokeWidth(borderStrokeWidth);
        Paint textPaint = getPaint();
        textPaint.setColor(latitudeFontColor);
        textPaint.setTextSize(latitudeFontSize);
        float h = getAxisYtopHeight();
        float dividerHeight = (getHeight() - getAxisYbottomHeight() - getAxisYtopHeight()) / 5;

        float lineMaxLeft = getAxisXleftWidth();
        float lineMaxRight = getWidth() - getAxisXrightWidth();
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(lineMaxLeft, h, lineMaxRight, h, barPaint);

            // The first label sits a text height above its line, the last has its baseline on the
            // line, and the others are moved down half a text height.
            if (i == 0) {
                canvas.drawText("0.00", lineMaxRight, h - textPaint.getTextSize(), textPaint);
            } else if (i == 4) {
                canvas.drawText("0.00", lineMaxRight, h, textPaint);
            } else {
                canvas.drawText("0.00", lineMaxRight, h + textPaint.getTextSize() / 2, textPaint);
            }
            h = h + dividerHeight;
        }
    }

    /**
     * Maps a value linearly onto the plot, minValue to the bottom edge and maxValue to the top.
     * Example: height 300, margins 10 and 50, range 0 to 10: the plot is 240 high and 5 maps to
     * 300 - 50 - 120 = 130. A zero range places every value at mid-height instead of dividing by
     * zero.
     */
    float getYByPrice(float price) {
        float value = price - minValue;
        if (maxValue - minValue == 0) {
            return getHeight() - axisYbottomHeight - getDataHeightMian() / 2;
        }
        return getHeight() - axisYbottomHeight - value * getDataHeightMian() / (float) (1.0f * (maxValue - minValue));
    }

    /**
     * Plot height between the top and bottom margins; onDraw sets axisYmiddleHeight to zero.
     */
    @Override
    protected float getDataHeightMian() {
        return getHeight() - axisYtopHeight - axisYbottomHeight - axisYmiddleHeight;
    }

    public void setLine(KLineObj<KCandleObj> line) {
        this.line = line;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    /**
     * Set from a long press until the finger lifts; while set, onTouchEvent moves the cross line
     * on each move event.
     */
    boolean isLongPress;
    /**
     * Last touch x in this view's coordinates, read by drawCrossLine and isToucInLeftChart.
     */
    private float touchX;

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG, "onDown");
            return super.onDown(e);
        }

        // A long press toggles the cross line: hiding releases the parent and tells the listener,
        // showing claims the touch stream from the parent and records the press position.
        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener != null) {
                onKChartClickListener.onLongPress();
            }
            isLongPress = true;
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
                // touchX is the view's own x, as it is compared with the view's width and axis
                // offsets.
                touchX = e.getX();

                // A press within 2 px of either edge returns before the overlay is invalidated.
                if (touchX < 2) {
                    return;
                }

                if (touchX > getWidth() - 2) {
                    return;
                }
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            super.onLongPress(e);
        }

        // Drags move the cross line only while it shows; near the edges false is returned and the
        // previous position kept.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            if (!showCross) {
                return false;
            }
            touchX = e2.getX();
            if (touchX < 2) {
                return false;
            }
            if (touchX > getWidth() - 2) {
                return false;
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        // A confirmed single tap hides a showing cross line and redraws the overlay so it
        // disappears.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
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
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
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
     * Built during field initialisation, which runs after the superclass constructor, so
     * getContext() already returns the view's context.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event goes to the detector first, so its callbacks fire before the raw move and up
        // handling below.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // GestureDetector stops reporting scrolls once a long press has fired, so this
                // branch is what keeps the cross line following the finger afterwards.
                if (isLongPress) {
                    touchX = event.getX();
                    if (touchX < 2) {
                        return false;
                    }
                    if (touchX > getWidth() - 2) {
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
                // The cross line is hidden 200 ms after the finger lifts, so it stays visible
                // briefly after release.
                isLongPress = false;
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
                }, 200);
                break;
        }
        // Returning true claims the gesture so later move and up events keep arriving here.
        return true;
    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Reports whether the last touch lies in the left half of the plot, midpoint included.
     * Example: width 400 with margins 12 and 40 puts the midpoint at 348 / 2 + 12 = 186.
     */
    public boolean isToucInLeftChart() {
        float right = (getWidth() - axisXleftWidth - axisXrightWidth) / 2 + axisXleftWidth;
        boolean flag = true;
        if (touchX > right) {
            flag = false;
        }
        return flag;
    }

    /**
     * Called by the overlay on each redraw; draws nothing unless the cross shows, crossing is
     * enabled and there is data.
     */
    @Override
    public void drawCrossLine(Canvas canvas) {

        //计算下标
        if(!showCross){
            return;
        }
        if (!isCrossEnable) {
            return;
        }
        if (line == null) {
            return;
        }
        List<KCandleObj> lineData = line.getLineData();
        if (lineData == null) {
            return;
        }
        if (lineData.isEmpty()) {
            return;
        }
        float dValue = (touchX - axisXleftWidth);//距离起始点的偏移量
        // The touch offset from the first point is divided by the spacing and rounded with
        // roundFloor, then clamped, so touches beyond either end select the first or last point.
        int index = KNumberUtil.roundFloor(dValue / (lineSpace));
        if (index >= lineData.size()) {
            index = lineData.size() - 1;
        }
        if (index < 0) {
            index = 0;
        }
        KCandleObj KCandleObj = lineData.get(index);
        if (KCandleObj == null) {
            return;
        }
        // The marker x is the chosen point's x plus 10 dp, placing it to the right of the point.
        float left = axisXleftWidth + index*lineSpace+KDisplayUtil.dip2px(getContext(),10);

        if (index <= 0) {
            index = 0;
        }
        if (index > lineData.size() - 1) {
            index = lineData.size() - 1;
        }
        KLogUtil.v(TAG, "index=" + index);
        // The listener receives the selected point on every overlay redraw, not only when the
        // index changes.
        if (onKCrossLineMoveListener != null) {
            onKCrossLineMoveListener.onCrossLineMove(KCandleObj);
        }

        Paint paint = getPaint();
        paint.clearShadowLayer();
        // reset clears any earlier settings on the paint before the marker is styled.
        paint.reset();
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(left, axisYtopHeight, left, getHeight() - axisYbottomHeight, paint);
    }

}
