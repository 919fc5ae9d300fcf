/*
 * Gives the data-grid chart sliding, zooming, a touch cursor, and an animated spring-back that can
 * trigger loading more data, for line-based and stick-based subclasses. Touch events go to a touch
 * handler, which calls back into moveLeft, moveRight, zoomIn and zoomOut. Those methods shift the
 * displayFrom and displayNumber window, then invalidate and notify the display cursor listener.
 * Each draw recomputes indicators and derived data before delegating to the parent draw. When a
 * slide ends, springBack posts scroller runnables on mHandler, either on this chart or, when any
 * exist, on the bound charts.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.ChartRefresher;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.core.SlipControl;
import com.zaltenia.marketlibrary.chart.listener.ChartGestureHost;
import com.zaltenia.marketlibrary.chart.listener.DefaultTouchHandler;
import com.zaltenia.marketlibrary.chart.listener.DisplayCursorListener;
import com.zaltenia.marketlibrary.chart.listener.GestureContainer;
import com.zaltenia.marketlibrary.chart.listener.SlipGestureListener;
import com.zaltenia.marketlibrary.chart.listener.TouchHandler;
import com.zaltenia.marketlibrary.chart.listener.ZoomGestureListener;
import com.zaltenia.marketlibrary.chart.entity.CandleEntry;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ColoredStickEntry;
import com.zaltenia.marketlibrary.chart.entity.IndicatorEntry;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SlipChart: extend DataGridChart, add slipping, zooming ability
 *
 */
public abstract class SlipChart extends DataGridChart implements SlipControl, GestureContainer, ChartGestureHost {
    /**
     * Values held in loadState. They choose the text drawn by drawEmptyText and gate the load-more
     * call in LoadMoreScroller.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADING_OVER = 2;

    /**
     * Notified through onDisplayChanged after each move or zoom changes the visible window. It may
     * be null, and every caller checks for that.
     */
    protected DisplayCursorListener displayCursorListener;

    /**
     * 缩放手势监听
     */
    protected ZoomGestureListener zoomListener = new ZoomGestureListener();

    /**
     * 滑动手势监听
     */
    protected SlipGestureListener slipListener = new SlipGestureListener();

    /**
     * 手势
     */
    protected TouchHandler touchHandler = new DefaultTouchHandler<>(this);

    /**
     * 滑动游标x的坐标
     */
    protected float cursorX;

    /**
     * 画矩形时间背景的画笔
     */
    private Paint rectPaint;

    /**
     * 画游标的画笔
     */
    private Paint crossLinePaint;

    /**
     * 画填充的画笔
     */
    private Paint fillPaint;

    /**
     * Paint for the label under the cursor line; initialize sets its text size to 10sp.
     */
    private Paint cursorTextPaint;

    /**
     * 游标y
     */
    private float cursorY;
    /**
     * Last canvas handed to onDraw, stored before the parent draw runs.
     */
    private Canvas canvas;

    /**
     * Widest label width measured by updateMaxLabelWidth. Nothing in this class lowers it, and the
     * volume label position depends on it.
     */
    private int maxLabelWidth = 0;

    /**
     * Charts that springBack scrolls instead of this one whenever the list is non-empty.
     */
    private List<SlipChart> bindChartList = new ArrayList<>();

    /**
     * 加载的状态
     */
    protected int loadState = STATE_IDLE;

    /**
     * 有没有loading state
     */
    protected boolean hasLoadingShown = false;

    protected LoadMoreListener2 loadMoreListener;

    /**
     * Callback invoked by LoadMoreScroller when a spring-back ends while the chart is idle and
     * hasLoadingShown is set.
     */
    public interface LoadMoreListener2 {
        void onLoadMore();
    }

    /**
     * 可不可以再缩小
     */
    protected boolean canZoomIn = true;

    /**
     * Posts and cancels the scroller runnables. A Handler built with no arguments binds to the
     * looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler();

    public SlipChart(Context context, AttributeSet attrs, int defS) {
        super(context, attrs, defS);
    }

    public SlipChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the parent setup first, then creates the paints for the cursor line, cursor dot, label
     * background and label text.
     */
    @Override
    protected void initialize() {
        super.initialize();
        crossLinePaint = new ChartPaint();
        crossLinePaint.setStrokeWidth(getCrossLineWidth());
        fillPaint = new ChartPaint();
        fillPaint.setStyle(Paint.Style.FILL);
        rectPaint = new ChartPaint();

        cursorTextPaint = new ChartPaint();
        cursorTextPaint.setTextSize(spToPx(getContext(), 10));
    }

    /**
     * Indicators and derived data are recomputed on every frame before the parent draw, so any
     * drawing reached from there sees values for the current window.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        updateIndicators();
        calculateData();
        this.canvas = canvas;
        super.onDraw(this.canvas);
    }

    /**
     * 绑定一个图表对象
     *
     * @param chart 所绑定的图表对象
     */
    public void addBindChart(SlipChart chart) {
        // Uniqueness is checked with equals, so binding the same chart twice leaves one entry.
        if (!bindChartList.contains(chart)) {
            bindChartList.add(chart);
        }
    }

    /**
     * @return Get bind chart list
     */
    public List<SlipChart> getBindChartList() {
        // Returns the live list rather than a copy, so caller changes affect springBack.
        return bindChartList;
    }

    /**
     * Clear bind chart list
     */
    public void clearBindChartList() {
        bindChartList.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is passed to the touch handler with this chart as its host. The handler's
        // result decides whether the view consumes the event.
        return touchHandler.handleTouch(event, this);
    }

    /**
     * Get display cursor listener
     * @return 显示游标的监听
     */
    public DisplayCursorListener getOnDisplayCursorListener() {
        return displayCursorListener;
    }

    /**
     * Set display cursor listener
     * @param displayCursorListener 显示游标的监听
     */
    public void setOnDisplayCursorListener(DisplayCursorListener displayCursorListener) {
        this.displayCursorListener = displayCursorListener;
    }

    @Override
    public void setOnZoomGestureListener(ZoomGestureListener listener) {
        this.zoomListener = listener;
    }

    @Override
    public void setOnSlipGestureListener(SlipGestureListener listener) {
        this.slipListener = listener;
    }

    @Override
    public SlipGestureListener getOnSlipGestureListener() {
        return slipListener;
    }

    @Override
    public ZoomGestureListener getOnZoomGestureListener() {
        return zoomListener;
    }

    /**
     * Slides the window toward earlier entries by lowering displayFrom by length. With forceSlip,
     * the raw length is first rescaled by ChartRefresher.calcSlipLength from the display count.
     */
    @Override
    public void moveLeft(int length, boolean forceSlip, DefaultTouchHandler.EdgeListener listener) {
        // Without data nothing moves and no listener is notified.
        if (!hasData()) {
            return;
        }

        if (forceSlip) {
            length = ChartRefresher.calcSlipLength(length, getDisplayNumber(), 28);
        }

        // A shift larger than displayFrom would go negative, so displayFrom is clamped to 0. The
        // floor check below may then raise it again.
        if (getDisplayFrom() <= length) {
            displayFrom = 0;
        } else if (getDisplayFrom() > length) {
            displayFrom = getDisplayFrom() - length;
        }

        // The floor is 60 minus a sixth of the display count, rounded up. For displayNumber 30 it
        // is 60 - 5 = 55, and any displayFrom at or below 55 becomes 55. With forceSlip, reaching
        // the floor reports onEdge(true).
        if (getDisplayFrom() <= 60 - (int) Math.ceil(getDisplayNumber() / 6.0f)) {
            displayFrom = 60 - (int) Math.ceil(getDisplayNumber() / 6.0f);
            if (forceSlip && listener != null) {
                listener.onEdge(true);
            }
        }

        // The redraw is requested before the listener is told about the change.
        invalidate();

        if (displayCursorListener != null) {
            displayCursorListener.onDisplayChanged(this);
        }
    }

    /**
     * Slides toward later entries. The entry count is the first line's point count for
     * SlipLineChart, paddedStickData's size for SlipStickChart, and 0 for any other subclass.
     */
    @Override
    public void moveRight(int length, boolean forceSlip, DefaultTouchHandler.EdgeListener listener) {
        if (!hasData()) {
            return;
        }

        if (forceSlip) {
            length = ChartRefresher.calcSlipLength(length, getDisplayNumber(), 28);
        }

        int maxNumber = 0;
        if (this instanceof SlipLineChart) {
            // Requires at least one line, since the first line is read without a check.
            maxNumber = ((SlipLineChart) this).lines.get(0).getPoints().size();
        } else if (this instanceof SlipStickChart) {
            maxNumber = ((SlipStickChart) this).paddedStickData.size();
        }

        // If the shifted window would pass count minus length, displayFrom is instead pinned so
        // the window ends at the count.
        if (getDisplayTo() < maxNumber - length) {
            displayFrom = getDisplayFrom() + length;
        } else {
            displayFrom = maxNumber - getDisplayNumber();
        }

        // The limit is reduced by 60 and raised by a sixth of the display count, rounded up. For
        // example, 300 entries with 30 shown give 300 - 60 + 5 = 245, so displayFrom stops at 245
        // - 30 = 215. Counts of 60 or fewer keep the raw count as the limit.
        if (maxNumber > 60) {
            maxNumber = maxNumber - 60;
            maxNumber = maxNumber + (int)Math.ceil(getDisplayNumber()/6.0f);
        }

        // Reaching the limit with forceSlip reports onEdge(true), the same callback moveLeft uses.
        if (getDisplayFrom() >= maxNumber - getDisplayNumber()) {
            displayFrom = maxNumber - getDisplayNumber();
            if (forceSlip && listener != null) {
                listener.onEdge(true);
            }
        }

        invalidate();

        if (displayCursorListener != null) {
            displayCursorListener.onDisplayChanged(this);
        }
    }

    /**
     * 滑动越界后回弹，回到左边界时尝试加载更多
     */
    @Override
    public void springBack(int dotNUmber) {
        // The dotNUmber argument is replaced in every branch. With no bound charts, this chart is
        // cast to SlipStickChart. If the window sits within 60 of the end, a HistoryScroller moves
        // it back by 60 minus the entries left after it; otherwise a LoadMoreScroller moves it
        // forward by 60 minus displayFrom. Example: 400 entries, 40 shown from 330; since 330 >
        // 300, it scrolls back 60 - 30 = 30. From 20 instead, it scrolls forward 40.
        if (getBindChartList().size() == 0) {
            SlipStickChart chart = ((SlipStickChart) this);

            if (chart.getDisplayFrom() > (chart.paddedStickData.size() - chart.getDisplayNumber()) - 60) {
                dotNUmber = 60 - (chart.paddedStickData.size() - (chart.getDisplayNumber() + chart.getDisplayFrom()));
                HistoryScroller scroller = new HistoryScroller(dotNUmber, chart);
                mHandler.post(scroller);
            } else {
                dotNUmber = 60 - chart.getDisplayFrom();
                LoadMoreScroller scroller = new LoadMoreScroller(dotNUmber, chart);
                mHandler.post(scroller);
            }
        }
        else {
            // In the bound-chart loop, the first chart needing a history scroll ends the loop.
            // Each chart needing a load-more scroll gets its own scroller, and the loop continues.
            for (int i = 0; i < getBindChartList().size(); i++) {
                if (getBindChartList().get(i) instanceof SlipStickChart) {
                    SlipStickChart chart = ((SlipStickChart) getBindChartList().get(i));
                    if (chart.getDisplayFrom() > (chart.paddedStickData.size() - chart.getDisplayNumber()) - 60) {
                        dotNUmber = 60 - (chart.paddedStickData.size() - (chart.getDisplayNumber() + chart.getDisplayFrom()));
                        SlipChart.HistoryScroller scroller = new SlipChart.HistoryScroller(dotNUmber, chart);
                        mHandler.post(scroller);
                        break;
                    } else {
                        dotNUmber = 60 - chart.getDisplayFrom();
                        SlipChart.LoadMoreScroller scroller = new SlipChart.LoadMoreScroller(dotNUmber, chart);
                        mHandler.post(scroller);
                    }
                } else {
                    if (getBindChartList().get(i) instanceof SlipLineChart) {
                        SlipLineChart chart = ((SlipLineChart) getBindChartList().get(i));
                        // A bound line chart without lines ends the whole method, so the bound
                        // charts after it get no scroller.
                        if (chart.lines.size() <= 0) {return;}

                        if (chart.getDisplayFrom() > (chart.lines.get(0).getPoints().size() - chart.getDisplayNumber()) - 60) {
                            dotNUmber = 60 - (chart.lines.get(0).getPoints().size() - (chart.getDisplayNumber() + chart.getDisplayFrom()));
                            HistoryScroller scroller = new HistoryScroller(dotNUmber, chart);
                            mHandler.post(scroller);
                            break;
                        } else {
                            dotNUmber = 60 - chart.getDisplayFrom();
                            LoadMoreScroller scroller = new LoadMoreScroller(dotNUmber, chart);
                            mHandler.post(scroller);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runnable that steps a chart left by ceil(number / 5) each tick, reposting itself every 6 ms.
     * It stops when remaining is used up or displayFrom is no longer above maxjb, which is the
     * count minus displayNumber minus 60. For example, number 30 gives step 6 and at most five
     * moveLeft calls.
     */
    class HistoryScroller implements Runnable {
        private int remaining;
        private int maxjb;
        private SlipChart chart;
        private int step;
        public HistoryScroller(int number, SlipChart chart) {
            remaining = number;
            this.chart = chart;
            // A number of 0 or less yields a step of 0, and the first run stops at once because
            // remaining is not positive.
            step = (int) Math.ceil(number / 5F);

            if (chart instanceof SlipLineChart) {
                maxjb = ((SlipLineChart) chart).lines.get(0).getPoints().size() - chart.getDisplayNumber() - 60;
            } else if (chart instanceof SlipStickChart) {
                maxjb = ((SlipStickChart) chart).paddedStickData.size() - chart.getDisplayNumber() - 60;
            }
        }

        public void run() {
            if (remaining <= 0) {
                // Ending without a repost is what stops the loop; removeCallbacks also drops any
                // copy of this runnable still queued.
                mHandler.removeCallbacks(this);
            } else if (chart.getDisplayFrom() > maxjb) {
                // Passing forceSlip false skips length rescaling and edge callbacks.
                chart.moveLeft(step, false, null);
                remaining -= step;
                mHandler.postDelayed(this, 6);
            } else {
                mHandler.removeCallbacks(this);
            }
        }
    }

    /**
     * Runnable that steps a chart right toward displayFrom 60 by ceil(number / 5) every 6 ms. The
     * chart only moves while its state is STATE_LOADING_OVER, but remaining still drops on every
     * tick, so in other states the runnable just counts down and stops.
     */
    class LoadMoreScroller implements Runnable {
        private int remaining;
        private int step;
        private int maxjb;
        private SlipChart chart;
        public LoadMoreScroller(int number, SlipChart chart) {
            remaining = number;
            this.chart = chart;
            step = (int) Math.ceil(number / 5F);
            maxjb = 60;
        }

        public void run() {
            if (remaining > 0 && chart.getDisplayFrom() < maxjb) {
                if (chart.getState() == STATE_LOADING_OVER) {
                    chart.moveRight(step, false, null);
                }
                remaining -= step;
                mHandler.postDelayed(this, 6);
            } else {
                mHandler.removeCallbacks(this);
                // Try to load more
                if (chart.getLoadMoreListener() != null && chart.getState() == STATE_IDLE && chart.isLoadingShown()) {
                    // The state becomes loading before the callback, so another scroller that
                    // finishes while it stays loading fails the idle check and does not call
                    // onLoadMore again.
                    chart.setLoadState(STATE_LOADING);
                    chart.getLoadMoreListener().onLoadMore();
                    chart.setHasLoadingShown(false);
                }
            }
        }
    }

    /**
     * Only acts while more than the minimum count is shown. It shrinks the count by calcZoomStep
     * and advances displayFrom by half that step, so the window narrows around its middle. If the
     * step were 20, a window of 100 starting at 100 would become 80 starting at 110. The count is
     * then raised back to the minimum if it fell below it.
     */
    @Override
    public void zoomIn() {
        if (!hasData()) {
            return;
        }

        if (getDisplayNumber() > getMinDisplayNumber()) {
            int offset = ChartRefresher.calcZoomStep(getDisplayNumber(), 28);

            int maxDisplayTo = 0;
            if (this instanceof SlipLineChart) {
                maxDisplayTo = ((SlipLineChart) this).lines.get(0).getPoints().size();
            } else if (this instanceof SlipStickChart) {
                maxDisplayTo = ((SlipStickChart) this).paddedStickData.size();
            }

            displayNumber = getDisplayNumber() - offset;
            displayFrom = getDisplayFrom() + offset / 2;

            if (getDisplayNumber() < getMinDisplayNumber()) {
                displayNumber = getMinDisplayNumber();
            }

            // Only one bound is applied. If the window reaches within 60 of the end, it is pinned
            // to end 60 before the total; otherwise displayFrom is raised to at least 60.
            if (getDisplayTo() >= (maxDisplayTo - 60)) {
                displayFrom = maxDisplayTo - getDisplayNumber() - 60;
            } else if (getDisplayFrom() <= 60) {
                displayFrom = 60;
            }

            // This method only ever sets canZoomIn to true; zoomOut is where it is cleared.
            if (getDisplayNumber() < getMaxDisplayNumber()) {
                canZoomIn = true;
            }

            invalidate();

            if (displayCursorListener != null) {
                displayCursorListener.onDisplayChanged(this);
            }
        }
    }

    /**
     * Grows the window by the zoom step while fewer than the maximum are shown. If the growth
     * would pass the total minus 60, the count becomes total minus 60 and displayFrom becomes 0.
     * For example, 400 entries with 320 shown and a step of 40 give 340 shown from 0. Otherwise
     * displayFrom moves back by half the step, or to 0 when it is 1 or less.
     */
    @Override
    public void zoomOut() {
        if (!hasData()) {
            return;
        }

        if (getDisplayNumber() < getMaxDisplayNumber()) {
            int offset = ChartRefresher.calcZoomStep(getDisplayNumber(), 28);
            int maxDisplayTo = 0;
            if (this instanceof SlipLineChart) {
                maxDisplayTo = ((SlipLineChart) this).lines.get(0).getPoints().size();
            } else if (this instanceof SlipStickChart) {
                maxDisplayTo = ((SlipStickChart) this).paddedStickData.size();
            }

            if (getDisplayNumber() + offset > (maxDisplayTo - 60)) {
                displayNumber = maxDisplayTo - 60;
                displayFrom = 0;
            } else {
                displayNumber = getDisplayNumber() + offset;
                if (getDisplayFrom() > 1) {
                    displayFrom = getDisplayFrom() - offset / 2;
                } else {
                    displayFrom = 0;
                }
            }

            // The count is capped at the maximum, and canZoomIn records whether the cap was
            // reached. The window is then bounded the same way as in zoomIn.
            if (getDisplayNumber() >= getMaxDisplayNumber()) {
                displayNumber = getMaxDisplayNumber();
                canZoomIn = false;
            } else {
                canZoomIn = true;
            }

            if (getDisplayTo() >= (maxDisplayTo - 60)) {
                displayFrom = maxDisplayTo - getDisplayNumber() - 60;
            } else if (getDisplayFrom() <= 60) {
                displayFrom = 60;
            }

            invalidate();

            if (displayCursorListener != null) {
                displayCursorListener.onDisplayChanged(this);
            }
        }
    }

    /**
     * Get display per element's size
     * @return 每个元素显示时候的宽度
     */
    public float getElementWidth() {
        // Divides the data width evenly per displayed entry. For example, 600 px over 60 entries
        // gives 10 px, or 8 px for a stick chart with spacing 2.
        float width = bounds.getDataWidth() / getDisplayNumber();

        if (this instanceof SlipStickChart) {
            width = width - ((SlipStickChart)this).getStickSpacing();
        }

        return width;
    }

    /**
     * 开启画游标的开关
     * @param c 画布
     * @param x 游标的位置
     */
    @Override
    public void drawCursorLine(Canvas c, float x) {
        // Snaps the cursor into the data area and onto a valid entry, then draws a vertical line
        // over the content height with a label below it.
        if (cursorHidden) {
            return;
        }

        snapCursor(x);

        // snapCursor sets cursorX to -1 when no valid entry exists, which ends drawing here.
        if (cursorX < 0) {
            return;
        }

        crossLinePaint.setColor(crossLineColor);
        //画竖线
        c.drawLine(cursorX, getBorderWidth(), cursorX, getBorderWidth() + bounds.getContentHeight(), crossLinePaint);

        // For TREND and TREND5DAY charts in landscape, a cursor at or past the data right edge
        // asks for the label 2 px further right.
        if ((getChartType() != ChartType.TREND && getChartType() != ChartType.TREND5DAY) || !isLandscape()) {
            drawCursorText(getCursorLabel(cursorX), c);
        }else {
            if(cursorX >= bounds.getDataRight()){
                drawCursorText(getCursorLabel(cursorX+2),c);
            }else {
                drawCursorText(getCursorLabel(cursorX), c);
            }
        }
    }

    /**
     * 在触摸位置绘制游标
     * @param c
     */
    @Override
    public void drawCursor(Canvas c) {
        // Without a touch point, the line is requested at x 400, which snapCursor clamps into the
        // data area. drawCursorLine also checks the hidden flag, so neither branch draws when the
        // cursor is hidden.
        if (touchPoint == null) {
            drawCursorLine(c, 400);
        } else {
            if (cursorHidden) {
                return;
            }
            drawCursorLine(c, touchPoint.x);
        }
    }

    @Override
    public void drawCursorBottomLabel(Canvas c) {
        if (cursorHidden) {
            return;
        }
    }

    /**
     * 绘制游标下面的圆点
     *
     * @param c
     */
    @Override
    public void drawCursorDot(Canvas c) {
        if (cursorHidden) {
            return;
        }

        // Draws two concentric circles at the snapped point: an outer one in the cross-line colour
        // and an inner one in the cursor inner colour. Nothing is drawn when snapCursor found no
        // valid entry.
        if (!(cursorX < 0)) {
            fillPaint.setColor(crossLineColor);
            c.drawCircle(cursorX, cursorY, spToPx(getContext(), dpToPx(getContext(), 1.4f)), fillPaint);
            fillPaint.setColor(cursorInnerColor);
            c.drawCircle(cursorX, cursorY, spToPx(getContext(), dpToPx(getContext(), 0.7f)), fillPaint);
        }
    }

    /**
     * 画垂直线下边背景的字符串
     *
     * @param text 字符串
     * @param c 画布
     */
    @Override
    public void drawCursorText(String text, Canvas c) {
        if (cursorHidden) {
            return;
        }

        // Only SlipAreaChart and MASlipCandleStickChart get a label. bgRight holds the text width,
        // not an edge position.
        if (this instanceof SlipAreaChart || this instanceof MASlipCandleStickChart) {
            rectPaint.setColor(crossLineColor);
            cursorTextPaint.setColor(cursorTextColor);
            float bgLeft = cursorX - getTextWidth(text, cursorTextPaint)/2;
            float bgRight = getTextWidth(text, cursorTextPaint);

            float bgBottom = bounds.getContentHeight();

            // The background is centred on cursorX and then shifted to stay within the data left
            // and right edges. For example, a 40 px text at cursorX 20 with data left 10 would
            // start at 0, so it is moved to 10.
            if (bgLeft < bounds.getDataLeft()) {
                bgLeft = bounds.getDataLeft();
            }
            if (bgLeft > bounds.getDataRight() - bgRight) {
                bgLeft = bounds.getDataRight() - bgRight;
            }
            // The band sits just below the content height and is padded 4 dp on each side. The
            // text baseline lies four fifths of the text height into it.
            c.drawRect(new RectF(bgLeft - dpToPx(getContext(), 4), bgBottom, bgLeft + bgRight + dpToPx(getContext(), 4), bgBottom + getTextHeight(cursorTextPaint)), rectPaint);

            float textBottom = bounds.getContentHeight() + getTextHeight(cursorTextPaint) / 5 * 4;

            c.drawText(text, bgLeft, textBottom, cursorTextPaint);
        }
    }

    /**
     * 绘制logo图片
     * @param c
     */
    @Override
    public void drawLogo(Canvas c) {
        // In portrait only, decodes the logo resource on each call and draws it 40 px right of the
        // data left and 40 px above the x-axis title area.
        if (!isLandscape()) {
            c.drawBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.stock_logo),
                    bounds.getDataLeft() + 40.0F,
                    getMeasuredHeight() - getAxisXTitleQuadrantHeight() - 40.0F,
                    new Paint());
        }
    }

    /**
     * 画数据为空的时候
     *
     * @param c
     */
    @Override
    public void drawEmptyText(Canvas c, float x) {
        // BOLL charts draw nothing. Other types pick idle or loading text from loadState, and any
        // other state shows the loading-over text, centred vertically in the content height at x.
        if (getChartType() != ChartType.BOLL) {
            c.drawText(loadState == SlipChart.STATE_IDLE ? getContext().getString(R.string.text_load_data):
                    loadState == SlipChart.STATE_LOADING ? getContext().getString(R.string.text_loading): getContext().getString(R.string.text_loading_over), x, bounds.getContentHeight() / 2.0F, loadTextPaint);
        }
    }

    /**
     * Keys are ignored, and an empty map leaves maxLabelWidth unchanged.
     */
    protected void updateMaxLabelWidth(Map<String, String> map, Paint pain) {
        for (String string : map.values()) {
            int width = getTextWidth(string, pain);
            if (maxLabelWidth < width) {
                maxLabelWidth = width;
            }
        }
    }

    /**
     * Puts the volume label on the side away from the cursor. With the cursor in the right half,
     * it starts at the content left. Otherwise it is right-aligned, leaving room for the volume
     * title, 10 px and the widest label.
     */
    protected float getVolumeLabelLeft(Paint pain) {
        float left = 0;
        if (cursorX >= getMeasuredWidth() / 2) {
            left = bounds.getContentLeft() + getBorderWidth() + 5.0F;
        } else {
            left = getMeasuredWidth() - getTextWidth("成交量", pain) - 10 - maxLabelWidth;
        }
        return left;
    }

    protected float getVolumeLabelRight(Paint pain) {
        // In the right-half case, the right edge is the left plus the title width plus the widest
        // label; otherwise it is the view's full width.
        return cursorX >= getMeasuredWidth() / 2? (getVolumeLabelLeft(pain) + getTextWidth("成交量", pain) + maxLabelWidth) : getMeasuredWidth();
    }

    public float getStickWidth() {
        // Four fifths of each entry's slot; for example, 600 px over 60 entries gives 8 px.
        return bounds.getDataWidth() / getDisplayNumber() / 5 * 4f;
    }

    public void setOnLoadMoreListener(LoadMoreListener2 load) {
        this.loadMoreListener = load;
    }

    public LoadMoreListener2 getLoadMoreListener() {
        return loadMoreListener;
    }

    /**
     * OBV charts go to computeObv, which does nothing here unless a subclass overrides it. Every
     * other type uses computeIndicators.
     */
    protected void updateIndicators() {
        ChartType chartType = getChartType();
        if (chartType == ChartType.OBV) {
            computeObv();
        }else {
            computeIndicators();
        }
    }

    protected void computeObv() {
    }

    /**
     * The parameter shadows the field, so the clamped x lives only in the parameter until it is
     * written to this.cursorX. If the walk back reaches displayFrom without finding a valid entry,
     * cursorX and cursorY become -1, which hides the cursor and dot.
     */
    private void snapCursor(float cursorX) {
        if (cursorX < bounds.getDataLeft()) {
            cursorX = bounds.getDataLeft();
        } else if (cursorX > bounds.getDataRight()) {
            cursorX = bounds.getDataRight();
        }

        if (this instanceof SlipLineChart) {
            List<ChartPoint> entries = ((SlipLineChart) this).lines.get(0).getPoints();
            int index = ((SlipLineChart) this).indexOf(cursorX);
            int temp = index;
            // 向前跳过无效的数据点
            while (entries.get(index).getValue() < (getChartType() == ChartType.OBV ? -1.0E12F : -999998) || entries.get(index).getDate() == 0) {
                if (index <= getDisplayFrom()) {
                    index = getDisplayFrom();
                    this.cursorX = -1;
                    this.cursorY = -1;
                    return;
                }
                index--;
            }

            // If the walk moved back, the cursor goes to the right end of that entry's slot minus
            // a fifth of the element width. For example, data left 0, width 600, 60 shown,
            // displayFrom 100 and index 104 give 50 - 2 = 48. Otherwise the touch x is kept.
            if (temp > index) {
                this.cursorX = bounds.getDataLeft() + (index - getDisplayFrom() + 1) * (bounds.getDataWidth() / getDisplayNumber()) - getElementWidth() / 5;
            } else {
                this.cursorX = cursorX;
            }
            this.cursorY = valueToY(entries.get(index).getValue());
        } else if (this instanceof SlipStickChart) {
            int index = ((SlipStickChart) this).toDisplayIndex(cursorX);
            int temp = index;

            // Indexes from toDisplayIndex that fall past the end are pulled back to the last
            // entry.
            if (index >= ((SlipStickChart) this).paddedStickData.size()) {
                index = ((SlipStickChart) this).paddedStickData.size() - 1;
            }

            if (((SlipStickChart) this).paddedStickData.size() > 0) {
                // 向前跳过无效的数据点
                while (((SlipStickChart) this).paddedStickData.get(index).getHigh() < -999998.0) {
                    if (index <= getDisplayFrom()) {
                        this.cursorX = -1;
                        this.cursorY = -1;
                        index = getDisplayFrom();
                        return;
                    }
                    index--;
                }
                if (temp > index) {
                    // Uses the same slot-end placement as the line case, but subtracts the stick
                    // spacing instead.
                    this.cursorX = bounds.getDataLeft() + (index - getDisplayFrom() + 1) * (bounds.getDataWidth() / getDisplayNumber()) - ((SlipStickChart) this).getStickSpacing();
                } else {
                    this.cursorX = cursorX;
                }

                // Maps close for candles, high for colored sticks, or macd for indicator entries
                // linearly, from minValue at the data bottom to maxValue at the data top. For
                // example, close 15 in a range of 10 to 20 lands halfway down. Other entry types
                // keep the previous cursorY.
                if (((SlipStickChart) this).paddedStickData.get(index) instanceof CandleEntry) {
                    this.cursorY = (float) ((1.0 - (((CandleEntry) ((SlipStickChart) this).paddedStickData.get(index)).getClose() - minValue) / (maxValue - minValue)) * bounds.getDataHeight() + bounds.getDataTop());
                } else if (((SlipStickChart) this).paddedStickData.get(index) instanceof ColoredStickEntry) {
                    this.cursorY = (float) ((1.0 - (((ColoredStickEntry) ((SlipStickChart) this).paddedStickData.get(index)).getHigh() - minValue) / (maxValue - minValue)) * bounds.getDataHeight() + bounds.getDataTop());
                } else if (((SlipStickChart) this).paddedStickData.get(index) instanceof IndicatorEntry) {
                    this.cursorY = (float) ((1.0 - (((IndicatorEntry) ((SlipStickChart) this).paddedStickData.get(index)).getMacd() - minValue) / (maxValue - minValue)) * bounds.getDataHeight() + bounds.getDataTop());
                }
            }
        }
    }

    /**
     * For K, AMERICA and TREND_FOREX, the top is raised by a tenth of the range. For a positive
     * minimum, the bottom is lowered by a tenth of the minimum when the range exceeds it, or else
     * by a tenth of the range. Example: 10 to 12 becomes a top of 12.2, then a bottom of 10 - 0.22
     * = 9.78. TREND is left as is.
     */
    protected void adjustRange() {
        if (getChartType() != ChartType.TREND) {
            if (getChartType() == ChartType.K || getChartType() == ChartType.AMERICA || getChartType() == ChartType.TREND_FOREX) {
                maxValue = maxValue + (maxValue - minValue) * 0.1f;
                if (minValue > 0) {
                    if (maxValue - minValue > minValue) {
                        minValue = minValue - minValue * 0.1f;
                    } else {
                        minValue = minValue - (maxValue - minValue) * 0.1f;
                    }
                }

                // A flat range is not changed by the tenth adjustments, so it is widened by 0.05
                // on each side.
                if (maxValue == minValue) {
                    maxValue = (float) (maxValue + 0.05);
                    minValue = (float) (minValue - 0.05);
                }
            } else {
                if (maxValue == minValue) {
                    maxValue = (float) (maxValue + 0.05);
                    minValue = (float) (minValue - 0.05);
                }
            }
        }
    }

    public int getState() {
        return loadState;
    }

    public void setLoadState(int state) {
        this.loadState = state;
    }

    /**
     * LoadMoreScroller reads both loadState and this flag to decide whether to call onLoadMore. It
     * sets the state to loading and clears the flag when it does.
     */
    public boolean isLoadingShown() {
        return hasLoadingShown;
    }

    public void setHasLoadingShown(boolean isLoadingShown) {
        this.hasLoadingShown = isLoadingShown;
    }

    protected abstract void drawContent(Canvas canvas);
    protected abstract void computeIndicators();
    /**
     * Runs on every draw, right after updateIndicators.
     */
    protected abstract void calculateData();
}
