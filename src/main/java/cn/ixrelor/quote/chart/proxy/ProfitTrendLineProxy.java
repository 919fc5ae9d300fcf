/*
 * Draws a percentage trend chart: a line through each point's normValue, a gradient-filled area
 * under it, six labelled horizontal grid lines and date labels along the bottom, plus a vertical
 * cross line that follows touches. onDraw sets the margins, then initValue computes the padded
 * value range, the right label width and the point spacing. drawFrame, drawLine, getYByPrice and
 * drawCrossLine all read those values, so they are valid only after initValue has run. setLine
 * supplies the data and requests a redraw; with no data a placeholder grid is drawn instead.
 * Touches pass through a GestureDetector and onTouchEvent, which set showCross and touchX and
 * invalidate the cross view given through setCrossLineView.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class ProfitTrendLineProxy extends BaseChartProxy implements KCrossLineView.IDrawCrossLine {

    public final String TAG = getClass().getSimpleName();
    public ViewGroup mParentView;
    /**
     * Series being plotted; when it is null or has no points, onDraw draws only the placeholder
     * grid.
     */
    KLineObj<KCandleObj> line;
    float radius=10;//圆点半径
    /**
     * Padded top and bottom of the value range, recomputed by initValue on every draw and used by
     * getYByPrice.
     */
    float maxValue;
    float minValue;
    /**
     * Horizontal pixel distance between neighbouring points, set by initValue and reused by
     * drawCrossLine to map touchX back to an index.
     */
    float lineSpace;
    /**
     * Set by a long press and cleared on ACTION_UP; while set, ACTION_MOVE makes the cross follow
     * the finger.
     */
    boolean isLongPress=false;
    private KCrossLineView crossLineView;
    private OnKCrossLineMoveListener onKCrossLineMoveListener;
    /**
     * Last touch x in view pixels, shared by the gesture callbacks, drawCrossLine and
     * isToucInLeftChart.
     */
    private float touchX;

    public ProfitTrendLineProxy(Context context, KChartView KChartView) {
        super(context, KChartView);
    }

    /**
     * Registers this proxy with the cross view as its IDrawCrossLine, so the cross is drawn on
     * that view through drawCrossLine.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        crossLineView.setiDrawCrossLine(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins and the small font size are reset on every draw, so values set elsewhere are
        // overwritten here.
        DEFAULT_SMALL_FONT_SIZE=KDisplayUtil.dip2px(mContext, 8);
        axisYtopHeight = getTextPaintY().getTextSize() / 2;
        axisXleftWidth = 12;
        axisYmiddleHeight = 0;
        // The bottom margin keeps 15dp plus half a text height under the data area for the date
        // labels from drawLine.
        axisYbottomHeight = KDisplayUtil.dip2px(mContext, 15) + getTextPaintY().getTextSize() / 2;
        if (line == null || line.getLineData() == null ||line.getLineData().isEmpty()) {
            drawEmptyView(canvas);
            return;
        }
        // initValue must come before drawFrame and drawLine, because both map values through
        // getYByPrice and its range.
        initValue();
        drawFrame(canvas);
        drawLine(canvas);
    }

    /**
     * Scans every point once for the smallest and largest normValue, then widens the range so the
     * line does not touch the top or bottom grid line.
     */
    private void initValue() {
        for (int i = 0; i < line.getLineData().size(); i++) {
            if (i == 0) {
                maxValue = line.getLineData().get(i).getNormValue();
                minValue = line.getLineData().get(i).getNormValue();
                continue;
            }
            if (maxValue < line.getLineData().get(i).getNormValue())
                maxValue = line.getLineData().get(i).getNormValue();

            if (minValue > line.getLineData().get(i).getNormValue())
                minValue = line.getLineData().get(i).getNormValue();
        }
        // Positive extremes grow by 10% and negative ones move toward zero by 10%. For values
        // 2..10 the range becomes 1.8..11; for -5..-1 it becomes -5.5..-0.9. If the maximum is
        // exactly 0, the top is set to a tenth of the minimum's size.
        maxValue = maxValue > 0 ? maxValue * 1.1f : maxValue < 0 ? maxValue * 0.9f : Math.abs(minValue * 0.1f);
        minValue = minValue > 0 ? minValue * 0.9f : minValue * 1.1f;




        // The right margin fits the wider of the two end labels with the "%" suffix, so the grid
        // labels from drawFrame fit beside the plot.
        axisXrightWidth = Math.max(getTextPaintY().measureText(KNumberUtil.beautifulDouble(maxValue)+"%"), getTextPaintY().measureText(KNumberUtil.beautifulDouble(minValue)+"%"));
        // Spreads the points across the plot width; for example, a width of 400, margins of 12 and
        // 40, and 12 points give 348 / 11 ≈ 31.6 px per step.
        lineSpace = (getWidth() - axisXleftWidth - axisXrightWidth) / (line.getLineData().size() - 1);
    }

    private void drawFrame(Canvas canvas) {
        // Draws six grid lines (i = 0..5) from maxValue down to minValue in five equal steps; with
        // range 1.8..11 they sit at 11, 9.16, 7.32, 5.48, 3.64 and 1.8.
        float space = (maxValue-minValue) / 5;
        Paint paint = getPaint();
        paint.setColor(latitudeColor);
        paint.setStrokeWidth(borderStrokeWidth);
        Paint textPaintY = getTextPaintY();
        float startX = getAxisXleftWidth();
        float stopX = getWidth() - getAxisXrightWidth();
        float maxY=maxValue;
        for (int i = 0; i <= 5; i++) {
            float y = getYByPrice(maxY);
            canvas.drawLine(startX , y, stopX , y, paint);
            // Each label is centred vertically on its grid line inside the strip between the
            // plot's right edge and the view edge.
            Rect rectReal = new Rect((int) stopX, (int) (y - textPaintY.getTextSize() / 2), (int) getWidth(), (int) (y + textPaintY.getTextSize() / 2));
            drawText(canvas, KNumberUtil.beautifulDouble(maxY) + "%", rectReal, textPaintY);
            maxY=maxY-space;
        }


    }

    /**
     * Walks the points left to right, drawing a segment from the previous point and a filled
     * circle at each one, while building a closed path that is filled with a vertical gradient to
     * shade the area under the line.
     */
    public void drawLine(Canvas canvas) {
        Paint linePaint = getPaint();
        linePaint.setColor(line.getLineColor());
        linePaint.setStrokeWidth(4f);
        Paint circlePaint = getPaint();
        circlePaint.setColor(line.getLineColor());
        circlePaint.setStyle(Paint.Style.FILL);
        Path path = new Path();//辅助成路径
        Paint areaPaint = getPaint();
        areaPaint.setStyle(Paint.Style.FILL);
        // The gradient runs from the top of the data area to its bottom edge, fading between the
        // two given colours, and is clamped beyond those ends.
        LinearGradient shader = new LinearGradient(axisXleftWidth, axisYtopHeight, 0, getHeight() - axisYbottomHeight, Color.parseColor("#33e5be37"), Color.parseColor("#02e5be37"), Shader.TileMode.CLAMP);
        areaPaint.setShader(shader);

        float startX = 0, stopX = 0;
        float startY = 0, stopY = 0;
        List<KCandleObj> lineData = line.getLineData();
        stopX = axisXleftWidth;
        // About five date labels are drawn; for example, 23 points give step 4, so points 0, 4, 8,
        // 12, 16 and 20 are labelled. With fewer than 10 points every point is labelled.
        int step = Math.max(1, lineData.size() / 5);
        for (int index = 0; index < lineData.size(); index++) {
            stopY = getYByPrice(lineData.get(index).getNormValue());
            if(index%step==0) {
                String date = lineData.get(index).getTime();
                Paint paint = getTextPaintX();
                float w = paint.measureText(date);
                // Each label is centred on its point, then pushed back inside the plot so that the
                // first and last labels are not cut off at the edges.
                float startXX = stopX-w/2;
                if(startXX<axisXleftWidth)
                    startXX=axisXleftWidth;
                if(startXX+w>getWidth()-axisXrightWidth)
                    startXX=getWidth()-axisXrightWidth-w;
                // Places the text baseline so the label sits vertically centred within the bottom
                // margin.
                canvas.drawText(date, startXX, getHeight() - (getAxisYbottomHeight() - paint.getTextSize()) / 2, paint);
            }
            if (index == 0) {//第一个点
                // The path starts on the bottom edge below the first point, so that after closing,
                // the fill reaches down to the baseline.
                path.moveTo(axisXleftWidth, getHeight() - axisYbottomHeight);
                path.lineTo(stopX, stopY);

            } else {
                path.lineTo(stopX, stopY);
                canvas.drawLine(startX, startY, stopX, stopY, linePaint);
            }

            //区间圆
            canvas.drawCircle(stopX, stopY, radius, circlePaint);
            // The previous point is kept as the start of the next segment, and x advances by
            // lineSpace.
            startX = stopX;
            startY = stopY;
            stopX = stopX + lineSpace;

        }
        //移动到x轴
        path.lineTo(startX, getHeight() - axisYbottomHeight);

        // Closing joins the bottom below the last point back to the starting corner, completing
        // the filled area.
        path.close();//封闭
        canvas.drawPath(path, areaPaint);


    }


    /**
     * Placeholder for when there is no data: five evenly spaced grid lines, each labelled "0.00"
     * at the plot's right edge.
     */
    public void drawEmptyView(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(latitudeColor);
        paint.setStrokeWidth(borderStrokeWidth);
        Paint paintFont = getPaint();
        paintFont.setColor(latitudeFontColor);
        paintFont.setTextSize(latitudeFontSize);
        float startY = getAxisYtopHeight();
        float startX = getAxisXleftWidth();
        float stopX = getWidth() - getAxisXrightWidth();
        // Dividing the data height by 5 with five lines means the last line falls one step above
        // the bottom margin.
        float spaceVol = (getHeight() - getAxisYbottomHeight() - getAxisYtopHeight()) / 5;
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(startX, startY, stopX, startY, paint);
            float textY;
            // The top label sits one text height above its line, the last one sits on its line,
            // and the middle ones are lowered by half a text height.
            if (i == 0) {
                textY = startY - paintFont.getTextSize();
                canvas.drawText("0.00", stopX, textY, paintFont);
            } else if (i == 4) {
                textY = startY;
                canvas.drawText("0.00", stopX, textY, paintFont);
            } else {
                textY = startY + paintFont.getTextSize() / 2;
                canvas.drawText("0.00", stopX, textY, paintFont);
            }
            startY = startY + spaceVol;
        }
    }


    /**
     * Linear mapping from value to y. For example, with range 1.8..11, a data height of 200, a
     * view height of 260 and a bottom margin of 30, the value 6.4 is halfway, giving 230 − 100 =
     * 130.
     */
    float getYByPrice(float value) {
        value = value - minValue;

        // Maps value to pixels, with minValue at the bottom edge and maxValue at the top of the
        // data area. If maxValue equals minValue, which happens when every value is 0, the value
        // is placed in the middle of the data area.
        if (maxValue == minValue)
            return getHeight() - axisYbottomHeight - getDataHeightMian() / 2;
        return getHeight() - axisYbottomHeight - value * getDataHeightMian() / (maxValue -minValue);
    }


    /**
     * With axisYmiddleHeight set to 0 in onDraw, maxValue maps exactly to axisYtopHeight in
     * getYByPrice.
     */
    @Override
    public float getDataHeightMian() {
        return getHeight() - axisYtopHeight - axisYbottomHeight - axisYmiddleHeight;
    }


    /**
     * Replaces the series and schedules a redraw; the range and spacing are recomputed in the next
     * onDraw.
     */
    public void setLine(KLineObj<KCandleObj> line) {
        this.line = line;

        postInvalidate();
    }
    /**
     * Translates gestures into click callbacks and cross-line state; each change to the cross
     * invalidates crossLineView so it redraws.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            KLogUtil.v(TAG, "onDoubleTap");
            if (onKChartClickListener!=null){
                onKChartClickListener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLogUtil.v(TAG, "onSingleTapConfirmed");

            if (onKChartClickListener!=null){
                onKChartClickListener.onSingleClick();
            }
            // A confirmed single tap hides a visible cross and lets the parent intercept touches
            // again.
            if(showCross) {
                showCross = false;
                if(mParentView!=null)
                    mParentView.requestDisallowInterceptTouchEvent(false);
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            }
            if(crossLineView!=null)
                crossLineView.postInvalidate();
            return super.onSingleTapConfirmed(e);
        }



        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener!=null){
                onKChartClickListener.onLongPress();
            }

            // Marks the long press so that later ACTION_MOVE events in onTouchEvent can drag the
            // cross.
            isLongPress=true;
            if(showCross) {
                showCross = false;
                if(mParentView!=null)
                    mParentView.requestDisallowInterceptTouchEvent(false);
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            }else {
                // The parent is asked not to intercept, so scrolling parents do not steal the drag
                // while the cross is shown.
                showCross = true;
                if(mParentView!=null)
                    mParentView.requestDisallowInterceptTouchEvent(true);
                // Uses the view's own X, as it is compared with the view width.
                touchX = e.getX();

                // Presses within 2 px of either edge return early, which skips both the cross view
                // invalidation and super.onLongPress.
                if (touchX < 2)
                    return;
                if (touchX > getWidth() - 2)
                    return;
            }
            if(crossLineView!=null)
                crossLineView.postInvalidate();
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            // Scrolling moves the cross only while it is shown; otherwise the scroll is reported
            // as not handled.
            if (showCross) {
                touchX = e2.getX();
                if (touchX < 2)
                    return false;
                if (touchX > getWidth() - 2)
                    return false;


                if(crossLineView!=null)
                    crossLineView.postInvalidate();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }else {
                return false;
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG, "onDown");
            return super.onDown(e);
        }
    };
    GestureDetector gestureDetector;

    {
        // Instance initializers run after the super constructor and after gestureListener's
        // initializer above, so the listener exists here.
        gestureDetector = new GestureDetector(mContext, gestureListener);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; the switch below adds long-press dragging and
        // the delayed hide.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning true on ACTION_DOWN keeps the following events of the gesture coming
                // to this handler.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if(isLongPress) {
                    touchX = event.getX();
                    if (touchX < 2)
                        return false;
                    if (touchX > getWidth() - 2)
                        return false;

                    showCross = true;
                    if(mParentView!=null)
                        mParentView.requestDisallowInterceptTouchEvent(true);
                    if(crossLineView!=null)
                        crossLineView.postInvalidate();
                }
                break;
            }
            // On lift, the cross is hidden 200 ms later on the cross view's message queue, whether
            // it was shown by a long press or a tap.
            case MotionEvent.ACTION_UP: {
                isLongPress=false;
                //抬起后延迟隐藏十字线
                if (crossLineView != null)
                crossLineView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCross=false;
                        if(crossLineView!=null)
                            crossLineView.postInvalidate();
                        if (onKCrossLineMoveListener != null) {
                            onKCrossLineMoveListener.onCrossLineHide();
                        }



                    }
                },200);
                break;
            }
        }
        return true;

    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }


    /**
     * Tells whether the last touch is at or left of the plot's horizontal centre; with a width of
     * 400 and margins of 12 and 40, the midline is at 186.
     */
    public boolean isToucInLeftChart() {
        float keKuadu = (getWidth() - axisXleftWidth - axisXrightWidth) / 2;
        float midline = axisXleftWidth + keKuadu;
        if (touchX > midline)
            return false;
        else {
            return true;
        }


    }
    @Override
    public void drawCrossLine(Canvas canvas) {

        // Drawing happens only when the cross is shown, enabled and there are points to snap to.
        if (!showCross)
            return;
        if (!isCrossEnable)
            return;
        if (line == null)
            return;

        List<KCandleObj> lineData;
        KCandleObj candleObj;
        lineData = line.getLineData();
        if (lineData==null || lineData.isEmpty()) {
            return;
        }
        // The touch x is turned into a point index and clamped to the list; for example, left
        // margin 12, lineSpace 30 and touchX 80 give a ratio of about 2.27.
        int index = KNumberUtil.roundFloor((touchX - axisXleftWidth) / lineSpace);
        if (index >= lineData.size())
            index = lineData.size() - 1;
        if(index<0)
            index=0;
        candleObj = lineData.get(index);
        if (candleObj == null) {
            return;
        }

        //点十字

        float stopX = axisXleftWidth + lineSpace * index ;


        if (index <= 0)
            index = 0;
        if (index > lineData.size() - 1)
            index = lineData.size() - 1;
        KLogUtil.v(TAG, "index="  + index );

        // The listener receives the snapped point on every redraw of the cross.
        if (onKCrossLineMoveListener != null) {
            onKCrossLineMoveListener.onCrossLineMove(candleObj);
        }
        Paint paint = getPaint();
        paint.clearShadowLayer();
        paint.reset();

        // The line is drawn 10dp to the right of the snapped point's x.
        stopX = stopX + KDisplayUtil.dip2px(mContext, 10);

        paint.setStrokeWidth(3);
        paint.setColor(0xFFFFFFFF);


        paint.setStyle(Paint.Style.FILL);


        // A 3 px white vertical line spans the data area, from the top margin down to the bottom
        // margin.
        canvas.drawLine(stopX, axisYtopHeight, stopX, getHeight() - axisYbottomHeight, paint);
    }

}
