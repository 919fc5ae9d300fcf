/*
 * Draws a line chart of monthly yield rates, showing a window of at most twelve months, with a
 * crosshair tooltip and touch panning. Each onDraw resets the axis margins, then initDrawCount
 * fixes the window bounds, column width and value range, and drawFrameLine and drawLine paint the
 * grid and the line. Touches go first to a GestureDetector: a long press toggles showCross, and
 * drags either move touchX for the crosshair or shift drawIndexEnd to pan. A fling pans through
 * ViewFlinger. drawCrossLine is handed to the crosshair layer and depends on lineWidth, the window
 * and the value range left by the last onDraw.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import cn.brirevio.reflect.DisplayUtils;
import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.entity.MonthProfitInfo;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class MonthProfitLineProxy extends BaseChartProxy implements KCrossLineView.IDrawCrossLine {
    public static final String TAG = "MonthProfitLineProxy";

    protected int drawIndexStart;            //数据开始点下标
    protected int drawIndexEnd;              //数据结束点下标
    private KCrossLineView crossLineView;
    KLineObj<MonthProfitInfo> line;
    public ViewGroup mParentView;
    private OnKCrossLineMoveListener onKCrossLineMoveListener;
    /**
     * Side of the tooltip's pointer triangle in pixels; half of it is used as the offset from apex
     * to base.
     */
    public float mTriangleWidth = 15.0f;

    /**
     * Registers this proxy as the crosshair view's drawing callback, so that layer's content comes
     * from drawCrossLine.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        crossLineView.setiDrawCrossLine(this);
    }

    public MonthProfitLineProxy(Context context, KChartView chartView) {
        super(context, chartView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins are reassigned on every draw, overriding whatever the base class holds: a 15dp
        // bottom strip is kept for month labels, and the top and middle gaps are zero so the data
        // area starts at the top edge.
        DEFAULT_SMALL_FONT_SIZE =KDisplayUtil.dip2px(mContext,8);
        axisYtopHeight = 0;
        axisYmiddleHeight = 0;
        axisYbottomHeight = KDisplayUtil.dip2px(mContext,15);
        axisXleftWidth = 10;
        // The margins above are set before this early return, so they are in place even when there
        // is nothing to plot.
        if (line == null || line.getLineData() == null || line.getLineData().isEmpty())
            return;
        //默认展示一年数据,有些股票数据不够一年，需要调整显示数据，从而达到在一页中展示
        initDrawCount();
        drawFrameLine(canvas);
        drawLine(canvas);
    }

    /**
     * Scans only the visible window, seeding both bounds from the first item, then multiplies the
     * maximum by 1.1; for yields 2 to 10 the range becomes 2 to 11.
     */
    private void initMaxMinValue() {
        for (int i = drawIndexStart; i <= drawIndexEnd; i++) {
            if (i == drawIndexStart) {
                maxValue = line.getLineData().get(i).getYield_rate();
                minValue = line.getLineData().get(i).getYield_rate();
            } else {
                if (maxValue < line.getLineData().get(i).getYield_rate())
                    maxValue = line.getLineData().get(i).getYield_rate();
                if (minValue > line.getLineData().get(i).getYield_rate())
                    minValue = line.getLineData().get(i).getYield_rate();
            }
        }
        maxValue = maxValue * 1.1;
    }

    /**
     * Written by initMaxMinValue and read by getYByPrice to map yields to pixels.
     */
    double maxValue;
    double minValue;

    float lineWidth;    //每个点之间的宽度

    /**
     * Must run before drawLine in each frame, since it sets lineWidth, the window and the value
     * range. The column width is always a twelfth of the plotting width, so fewer than 12 items
     * leave empty columns on the right. A drawIndexEnd of 0 is read as unset and jumps to the
     * newest item.
     */
    void initDrawCount() {
        if (line == null || line.getLineData() == null)
            return;
        if (line.getLineData().size() == 0)
            return;
        lineWidth = (getWidth() - getAxisXleftWidth() - getAxisXrightWidth()) / 12;
        if (drawIndexEnd == 0)
            drawIndexEnd = line.getLineData().size() - 1;
        if (drawIndexEnd > line.getLineData().size() - 1)
            drawIndexEnd = line.getLineData().size() - 1;
        if (drawIndexEnd < 0)
            drawIndexEnd = Math.min(11, line.getLineData().size() - 1);
        // The window is anchored on drawIndexEnd and reaches 11 back, so up to 12 indices
        // (start..end inclusive) are drawn across 12 columns. Example: 20 items, end 19, start 8.
        drawIndexStart = drawIndexEnd - 11;
        // With fewer than 12 items, every item is shown. With 5 items the end is forced to 4, and
        // the start of -7 is raised to 0 below.
        if (line.getLineData().size() < 12)
            drawIndexEnd = line.getLineData().size() - 1;
        if (drawIndexStart < 0)
            drawIndexStart = 0;
        initMaxMinValue();
    }

    /**
     * Draws 12 vertical grid lines at the left edge of each column, from the top margin through
     * the label strip. No line is drawn at the right edge of the last column.
     */
    void drawFrameLine(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(latitudeColor);
        float cureLineX = getAxisXleftWidth();
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(cureLineX, getAxisYtopHeight(), cureLineX, getHeight(), paint);
            cureLineX += lineWidth;
        }
    }

    /**
     * Plots each item at the centre of its column, draws its month label in the bottom strip, and
     * joins it to the previous point with a segment one column wide.
     */
    public void drawLine(Canvas canvas) {

        Paint paint = getPaint();
        paint.setColor(line.getLineColor());
        paint.setStrokeWidth(4);

        Paint paintText = getTextPaintX();
        paintText.setColor(mContext.getResources().getColor(R.color.text_tint_color));

        float x = 0;
        float ylast = 0;
        List<MonthProfitInfo> data = line.getLineData();
        x = getAxisXleftWidth() + lineWidth / 2;
        // The first item in the window has no predecessor, so only its label is drawn and no
        // segment.
        for (int i = drawIndexStart; i <= drawIndexEnd; i++) {
            float y = getYByPrice(data.get(i).getYield_rate());
            drawText(canvas, data.get(i).getMonthStr(), new RectF(x - lineWidth / 2, getHeight() - getAxisYbottomHeight(), x + lineWidth / 2, getHeight()), paintText);
            if (i != drawIndexStart)
                canvas.drawLine(x - lineWidth, ylast, x, y, paint);
            ylast = y;
            x += lineWidth;
        }
    }

    /**
     * Example: height 300 with a 15px bottom margin gives a 285px data area. With min 2 and max
     * 11, a yield of 2 maps to 285, 11 maps to 0, and 6.5 maps to 285 - 4.5*285/9 = 142.5.
     */
    float getYByPrice(double price) {
        // Maps a yield into the data area: minValue lands on the bottom axis and maxValue on its
        // top. If maxValue - minValue is 0, the point is placed in the middle of the data area.
        if (maxValue == minValue)
            return (float) (this.getHeight() - axisYbottomHeight - getDataHeightMian() / 2);
        double yu = price - minValue;
        float y = (float) (this.getHeight() - axisYbottomHeight
                - (yu * getDataHeightMian() / (maxValue - minValue)));
        return y;
    }

    @Override
    public float getDataHeightMian() {
        return getHeight() - axisYtopHeight - axisYbottomHeight - axisYmiddleHeight;
    }


    /**
     * Replaces the data without touching drawIndexEnd, so the previous window position carries
     * over and is clamped on the next draw.
     */
    public void setLine(KLineObj<MonthProfitInfo> line) {
        this.line = line;
        postInvalidate();
    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Converts touchX to an item index and draws a halo dot, a highlighted column and a tooltip
     * with the yield. Example: left margin 10, lineWidth 50, touchX 135 and start 8 give
     * floor(2.5) + 8 = 10. The index is then clamped to the window and to the list.
     */
    @Override
    public void drawCrossLine(Canvas canvas) {
        if (!showCross)
            return;
        if (!isCrossEnable)
            return;
        if (line == null || line.getLineData() == null || line.getLineData().isEmpty())
            return;
        int moveX = KNumberUtil.roundFloor((touchX - axisXleftWidth) / lineWidth) + drawIndexStart;
        if (moveX <= drawIndexStart)
            moveX = drawIndexStart;
        if (moveX >= drawIndexEnd)
            moveX = drawIndexEnd;
        if (moveX <= 0)
            moveX = 0;
        if (moveX > line.getLineData().size() - 1)
            moveX = line.getLineData().size() - 1;
        MonthProfitInfo data = line.getLineData().get(moveX);
        if(data==null)
            return;
        float x = 0;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        x = getAxisXleftWidth() + lineWidth / 2;
        // Same column centre that drawLine uses for this item, so the dot sits exactly on the
        // plotted point.
        float drawX = x + (moveX - drawIndexStart) * lineWidth;
        float avgY = getYByPrice(data.getYield_rate());
        // A translucent 8dp circle is drawn first and a solid 4dp circle over it, forming a ring
        // around the point.
        paint.setColor(Color.parseColor("#334966BC"));
        canvas.drawCircle(drawX, avgY, DisplayUtils.dip2px(mContext, 8), paint);
        paint.setColor(Color.parseColor("#4966BC"));
        canvas.drawCircle(drawX, avgY, DisplayUtils.dip2px(mContext, 4), paint);


        // Fills the selected column from the top margin to the bottom edge with a vertical
        // gradient between the two colours, behind the tooltip drawn next.
        Paint paintHighLight = getPaint();
        paintHighLight.setStyle(Paint.Style.FILL);
        paintHighLight.setShader(new LinearGradient(drawX - lineWidth / 2, (float) (axisYtopHeight), drawX - lineWidth / 2, (float) (getHeight())
                , Color.parseColor("#024595E6"), Color.parseColor("#334595E6"), Shader.TileMode.CLAMP));
        Path path = new Path();
        path.moveTo(drawX - lineWidth / 2, (float) (axisYtopHeight));
        path.lineTo(drawX + lineWidth / 2, (float) (axisYtopHeight));
        path.lineTo(drawX + lineWidth / 2, getHeight());
        path.lineTo(drawX - lineWidth / 2, getHeight());
        path.close();
        canvas.drawPath(path, paintHighLight);
        Paint paintText = getTextPaintX();
        paintText.setColor(mContext.getResources().getColor(R.color.text_color));
        // Redraws the selected month label in the stronger text colour over the tinted one
        // drawLine painted.
        drawText(canvas, data.getMonthStr(), new RectF(drawX - lineWidth / 2, getHeight() - getAxisYbottomHeight(), drawX + lineWidth / 2, getHeight()), paintText);
        // Tooltip width is the wider of the caption and the value text, plus 20px padding.
        float width = (float) Math.max(paintText.measureText("收益率"), paintText.measureText((data.getYield_rate()) + "%"));
        width = width + 20;
        Paint paintCross = getPaint();
        paintCross.setStrokeWidth(crossStrokeWidth);
        paintCross.setColor(mContext.getResources().getColor(R.color.month_profit_rect_bg));
        paintCross.setStyle(Paint.Style.FILL);

        Paint paintCrossStroke = getPaint();
        paintCrossStroke.setStrokeWidth(1);
        paintCrossStroke.setColor(latitudeColor);
        paintCrossStroke.setStyle(Paint.Style.STROKE);
        // A point in the upper half gets its tooltip below it. The triangle apex is 100px under
        // the point and points up, and the box below it is two text heights plus 24px tall. The
        // caption goes in the upper row and the value in the lower row.
        if (avgY < getHeight() / 2) {
            Path pathTriangle = new Path();
            pathTriangle.moveTo(drawX, avgY + 100);
            pathTriangle.lineTo(drawX + mTriangleWidth / 2, avgY + 100 + mTriangleWidth / 2);
            pathTriangle.lineTo(drawX - mTriangleWidth / 2, avgY + 100 + mTriangleWidth / 2);
            pathTriangle.close();
            canvas.drawPath(pathTriangle, paintCross);
            canvas.drawPath(pathTriangle, paintCrossStroke);
            Path pathDate = new Path();
            pathDate.moveTo(drawX - width / 2, avgY + 100 + mTriangleWidth / 2);
            pathDate.lineTo(drawX + width / 2, avgY + 100 + mTriangleWidth / 2);
            pathDate.lineTo(drawX + width / 2, avgY + 100 + mTriangleWidth / 2 + paintText.getTextSize() * 2 + 4 * 6);
            pathDate.lineTo(drawX - width / 2, avgY + 100 + mTriangleWidth / 2 + paintText.getTextSize() * 2 + 4 * 6);
            pathDate.close();
            canvas.drawPath(pathDate, paintCross);
            canvas.drawPath(pathDate, paintCrossStroke);
            paintText.setColor(mContext.getResources().getColor(R.color.text_tint_color));
            drawText(canvas, "收益率", new RectF(drawX - width / 2, avgY + 100 + mTriangleWidth / 2 + 4, drawX + width / 2, avgY + 100 + mTriangleWidth / 2 + paintText.getTextSize() + 8 + 4), paintText);
            paintText.setColor(mContext.getResources().getColor(R.color.month_profit_text));
            drawText(canvas, (data.getYield_rate() + "%"), new RectF(drawX - width / 2, avgY + 100 + mTriangleWidth / 2 + 12 + paintText.getTextSize(), drawX + width / 2, avgY + 100 + mTriangleWidth / 2 + paintText.getTextSize() * 2 + 4 * 6), paintText);
        } else {
            // Mirror of the branch above: the tooltip sits above the point, with the triangle apex
            // 100px over it pointing down and the box stacked upward.
            Path pathTriangle = new Path();
            pathTriangle.moveTo(drawX, avgY - 100);
            pathTriangle.lineTo(drawX + mTriangleWidth / 2, avgY - 100 - mTriangleWidth / 2);
            pathTriangle.lineTo(drawX - mTriangleWidth / 2, avgY - 100 - mTriangleWidth / 2);
            pathTriangle.close();
            canvas.drawPath(pathTriangle, paintCross);
            canvas.drawPath(pathTriangle, paintCrossStroke);
            Path pathDate = new Path();
            pathDate.moveTo(drawX - width / 2, avgY - 100 - mTriangleWidth / 2);
            pathDate.lineTo(drawX + width / 2, avgY - 100 - mTriangleWidth / 2);
            pathDate.lineTo(drawX + width / 2, avgY - 100 - mTriangleWidth / 2 - paintText.getTextSize() * 2 - 4 * 6);
            pathDate.lineTo(drawX - width / 2, avgY - 100 - mTriangleWidth / 2 - paintText.getTextSize() * 2 - 4 * 6);
            pathDate.close();
            canvas.drawPath(pathDate, paintCross);
            canvas.drawPath(pathDate, paintCrossStroke);
            paintText.setColor(mContext.getResources().getColor(R.color.text_tint_color));
            drawText(canvas, "收益率", new RectF(drawX - width / 2, avgY - 100 - mTriangleWidth / 2 - paintText.getTextSize() * 2 - 4 * 6, drawX + width / 2, avgY - 100 - mTriangleWidth / 2 - paintText.getTextSize() - 4 * 3), paintText);
            paintText.setColor(mContext.getResources().getColor(R.color.month_profit_text));
            drawText(canvas, (data.getYield_rate() + "%"), new RectF(drawX - width / 2, avgY - 100 - mTriangleWidth / 2 - paintText.getTextSize() - 4 * 3, drawX + width / 2, avgY - 100 - mTriangleWidth / 2), paintText);
        }
    }

    /**
     * Gesture callbacks that consume an event stop onTouchEvent from running its own switch for
     * that event.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {

            KLogUtil.v(TAG, "onDown");
            // Returns the default result, so the down event is not consumed here and onTouchEvent
            // still records the start position in its ACTION_DOWN branch.
            return super.onDown(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener != null) {
                onKChartClickListener.onLongPress();
            }
            isLongPress = true;
            lastX = e.getX();
            lastY = e.getY();
            if (showCross) {
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                showCross = false;
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            } else {
                showCross = true;
                // The view-local x is stored here, matching how drawCrossLine maps touchX.
                // ACTION_MOVE later overwrites it with the local x.
                touchX = e.getX();
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            MonthProfitLineProxy.this.postInvalidate();
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            if (!showCross)
                return super.onScroll(e1, e2, distanceX, distanceY);
            if (mParentView != null) {
                mParentView.requestDisallowInterceptTouchEvent(true);
            }
            touchX = e2.getX();
            lastX = e2.getX();
            lastY = e2.getY();
            if (crossLineView != null)
                crossLineView.postInvalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            // Flinging pans only when the crosshair is hidden, so a quick drag with the crosshair
            // up never moves the window.
            if (!showCross)
                flinger.fling((int) velocityX, (int) velocityY);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLogUtil.v(TAG, "onSingleTapConfirmed");
            lastX = e.getX();
            lastY = e.getY();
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
            MonthProfitLineProxy.this.postInvalidate();
            return true;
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
     * Field initializers run after the superclass constructor, so mContext is already set here and
     * in the flinger below.
     */
    GestureDetector gestureDetector = new GestureDetector(mContext, gestureListener);
    /**
     * 3 after a first finger goes down, 1 once a second finger arrives, and 0 after a pointer
     * lifts or the touch leaves the view. Panning only proceeds in mode 3.
     */
    int touchMode = 0;
    boolean isLongPress = false;

    float mStartDis;
    float lastX;
    float lastY;
    float touchX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event))
            return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            // Lifting or cancelling always hands touch interception back to the parent.
            case MotionEvent.ACTION_UP:
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                KLogUtil.e(RectF.class.getSimpleName(), "false");
                return true;
            case MotionEvent.ACTION_DOWN:
                touchMode = 3;
                touchX = event.getX();
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal distance since the last processed move. lastX is updated at the end
                // of each processed move even below MINDIS, so small moves do not add up.
                float moveX = event.getX() - lastX;
                if (showCross) {
                    //根据手指移动变换cross线的x值
                    touchX = event.getX();
                    KLogUtil.v(TAG, "ACTION_MOVE showCross");
                    if (isLongPress && crossLineView != null) {
                        crossLineView.postInvalidate();
                    }
                    return true;
                }
                if (touchMode != 3)
                    return true;
                touchX = event.getX();
                if (event.getPointerCount() > 1) {
                    return true;
                }
                if (Math.abs(moveX) > MINDIS) {
                    // Columns to shift, derived from the drag distance over the column width. A
                    // leftward drag raises drawIndexEnd to show newer months, and a rightward drag
                    // lowers it.
                    int num = KNumberUtil.roundUp(Math.abs(moveX / lineWidth));
                    if (num > 0) {
                        if (moveX < 0) {
                            kLineMoveRight(num);
                        } else if (moveX > 0) {
                            kLineMoveLeft(num);
                        }
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                touchMode = 0;
                isLongPress = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger sets mode 1, so later moves return before panning until a new
                // first-finger down.
                touchMode = 1;
                mStartDis = distance(event);
                if (mStartDis > MINDIS) {
                    touchMode = 1;
                } else {
                    KLogUtil.v(TAG, "ACTION_POINTER_DOWN < MINDIS");
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                KLogUtil.e(RectF.class.getSimpleName(), "false");
                return true;
            default:
                return true;
        }
        return true;
    }

    /**
     * Lowers drawIndexEnd to show older months and schedules a redraw, where initDrawCount
     * rebuilds the window.
     */
    void kLineMoveLeft(int moveCount) {
        if (moveCount <= 0)
            return;
        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        // No bounds are checked here. initDrawCount clamps drawIndexEnd on the next draw; a value
        // of 0 resets to the newest item and a negative value moves to the oldest page.
        drawIndexEnd -= moveCount;
        postInvalidate();
        KLogUtil.e("loadmore", "drawIndexEnd =" + drawIndexEnd);
    }

    /**
     * Raises drawIndexEnd toward newer months. Going past the last index is clamped on the next
     * draw.
     */
    void kLineMoveRight(int moveCount) {
        if (moveCount <= 0)
            return;
        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        drawIndexEnd += moveCount;
        postInvalidate();
        KLogUtil.e("loadmore", "drawIndexEnd =" + drawIndexEnd);
    }

    ViewFlinger flinger = new MonthProfitLineProxy.ViewFlinger();

    /**
     * Runs once per animation frame while a fling lasts. It turns the scroller's x change since
     * the previous frame into column shifts through the same move methods used for dragging.
     */
    private class ViewFlinger implements Runnable {
        private ScrollerCompat mScroller;
        private int mLastFlingX;
        private int mLastFlingY;
        private final Interpolator sQuinticInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Ease-out curve (t-1)^5 + 1: 0 maps to 0, 1 to 1 and 0.5 to 0.96875, so most of
                // the motion happens early.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };

        public ViewFlinger() {
            mScroller = ScrollerCompat.create(mContext, sQuinticInterpolator);
        }

        @Override
        public void run() {
            ScrollerCompat scroller = mScroller;
            if (scroller.computeScrollOffset()) {
                final int x = scroller.getCurrX();
                final int y = scroller.getCurrY();
                final int dx = x - mLastFlingX;
                final int dy = y - mLastFlingY;
                mLastFlingX = x;
                mLastFlingY = y;
                int num = KNumberUtil.roundUp(Math.abs(dx / lineWidth));
                if (dx < 0) {
                    kLineMoveRight(num);
                } else if (dx > 0) {
                    kLineMoveLeft(num);
                }
                if (!scroller.isFinished()) {
                    postOnAnimation();
                } else {
                    stop();
                }
            }
        }

        void postOnAnimation() {
            // Removing any pending run first keeps at most one frame callback queued on the chart
            // view.
            chartView.removeCallbacks(this);
            ViewCompat.postOnAnimation(chartView, this);
        }

        public void fling(int velocityX, int velocityY) {
            // no fling when all data fits on one page
            if (line != null && line.getLineData() != null && line.getLineData().size() > 0 && line.getLineData().size() <= 12)
                return;
            // The fling starts at 0,0, so the last positions are reset to measure deltas from
            // there.
            mLastFlingY = mLastFlingX = 0;
            // The scroller's limits are unbounded; the window edges are enforced only by
            // initDrawCount's clamping, not by stopping the scroller.
            mScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            postOnAnimation();
        }

        public void stop() {
            // Removes the queued frame and aborts the scroller, ending the fling immediately.
            chartView.removeCallbacks(this);
            mScroller.abortAnimation();
        }
    }
}
