/*
 * Draws an intraday time-share chart: a filled price line over a session time axis, an optional
 * lower panel of volume bars with an indicator line, price and percent-change labels against the
 * previous close, time labels, a current-price marker and a pulsing dot. Each onDraw runs a fixed
 * chain: session times come from the setters or the first candle, then the price range, time axis
 * and slot count are computed, and only then are the grid, area and labels drawn, because
 * getXByTime and getYByPrice read the fields those steps fill. Touch input goes through a
 * GestureDetector and onTouchEvent, which set touchX and showCross. The crosshair itself is
 * painted by a separate KCrossLineView that calls back drawCrossLine. Layout values such as
 * axisXleftWidth and dataSpace are shared state that is rewritten while drawing.
 */
package cn.ixrelor.quote.chart.minute;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import cn.ixrelor.quote.chart.KBaseGraphView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * K线分时图.
 */
public class KMinuteView extends KBaseGraphView implements KCrossLineView.IDrawCrossLine{

    String TAG = "KMinuteView";

    /**
     * The code treats this list as ordered oldest first: index 0 gives the session date and the
     * candle interval, and the last index gives the live point. Null or empty makes onDraw draw
     * only the empty frame.
     */
    private List<KCandleObj> kCandleObjList;

    /**
     * Default session bounds, used only when neither a setter nor the first candle supplies them.
     * Because "06:00:00" to "04:00:00" puts the stop before the start, initTime moves the stop to
     * the next day.
     */
    public static final String START_TIME_STR = "06:00:00";
    public static final String MIDDLE_TIME_STR = "";
    /**
     * When true, each candle is placed by its timestamp through getXByTime. When false, it is
     * placed by list index times dataSpace, in drawArea, drawCrossLine and initLastPosition.
     */
    boolean asixXByTime = true;
    /**
     * When true, the axis labels are drawn inside the plot, and the latitude drawing methods
     * shrink both side margins to commonPadding.
     */
    boolean isAsixTitlein = false;
    public static final String STOP_TIME_STR = "04:00:00";
    /**
     * Number of time slots across the data width, recomputed by initDrawCount on each draw. The
     * default 241 equals a 240-minute session at one-minute steps: 240 / 1 + 1.
     */
    int drawCount = 241;
    /**
     * Highest and lowest close, refreshed by initMaxMinValue; maxVol is the largest volume and
     * scales the volume bars.
     */
    float maxValue;
    float minValue;
    double maxVol;

    /**
     * Width per slot, getDataWidth() / drawCount, set while drawing the latitude lines and read by
     * drawArea and by the index-based cross line.
     */
    float dataSpace = 0;
    /**
     * Stroke width of the volume paint; drawArea overwrites it with the current bar width.
     */
    float volW = 2f;
    /**
     * 起止时间，格式 HH:mm:ss
     */
    public String startTimeStr = "", middleTimeStr = "", stopTimeStr = "";
    /**
     * Session start and stop as epoch milliseconds on the first candle's date, filled by initTime.
     * For sessions crossing midnight, the stop is moved one day later.
     */
    long startTimeLong, stopTimeLong;
    /**
     * Midday break bounds and length in milliseconds. middleTakeTime is removed from the time span
     * so the break takes no width; all zero means there is no break.
     */
    long middleStart, middleStop, middleTakeTime;

    /**
     * Label colors for grid lines above, at and below the previous close.
     */
    public int textColorGt = candlePostColor, textColorLt = candleNegaColor, textColorEq = Color.parseColor("#A9A9A9");

    /**
     * Dashes of 5 on and 5 off, used for the inner grid lines and the previous-close line.
     */
    public PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
    public int effectColor = Color.parseColor("#848999"), areaColor = Color.parseColor("#334877e6"), areaAlph = 20;
    //面积线条颜色
    private int lineColor = Color.parseColor("#4877e6"), averageLineColor = Color.YELLOW;
    /**
     * Price line width; initDefaultValue replaces it with 1dp in pixels.
     */
    float lineStrokeWidth = 1.5f;
    /**
     * Cross-line x in view pixels. -1 means no position yet, which lets initLastPosition park the
     * cross on the latest candle.
     */
    private float touchX = -1;
    protected float aveStrokeWidth = 1;
    /**
     * Previous close: the centre of the symmetric price range and the divisor of every percent
     * label, so it must be set to a non-zero value through setZuoClosed before drawing.
     */
    float zuoClosed;
    /**
     * Lowest and highest price of the main panel, symmetric around zuoClosed. getYByPrice maps
     * startYdouble to the panel bottom and stopYdouble to its top.
     */
    float startYdouble, stopYdouble;

    /**
     * Separator inside middleTimeStr; when it is present, only the part before it is parsed as the
     * break range.
     */
    public static final String  SPLIT_SCHME = "/";
    //获取画笔
    private Paint mDiffusePaint;
    //光晕颜色
    private int mColor = Color.parseColor("#FF4081");
    //内核颜色
    private int mCoreColor = Color.parseColor("#1E1E20");
    //内核半径
    private float mCoreRadius = KDisplayUtil.dip2px(getContext(), 2);
    //宽度跳动的值
    private int mDiffuseWidth = 1;
    //最大扩散宽度
    private Integer mMaxWidth = KDisplayUtil.dip2px(getContext(), 6);
    //波纹是否需要重绘
    private boolean mIsDiffuse = true;
    /**
     * Parallel lists with one entry per ring: its alpha and its radius beyond mCoreRadius.
     * drawDiffuseCircle advances them each frame.
     */
    private List<Integer> mAlphas = new ArrayList<>();
    private List<Float> mWidths = new ArrayList<>();
    /**
     * Supplied by the caller. It is asked not to intercept touches while the cross line is active,
     * so a scrolling parent does not take over the drag.
     */
    public ViewParent mParentView;
    /**
     * The gestures toggle this opposite to showCross, so the current-price marker is hidden while
     * the cross is shown.
     */
    public boolean isDrawCurrentPrice = true;//是否绘制当前价格
    public float mTriangleWidth = 10f;  //三角形的宽度
    private float mTextPadding = 5f;  //文字显示的边距
    /**
     * A value of zero or below means "use the last close" in drawCurrentPrice and initNumberScal.
     */
    private float currentPrice = -1f;
    /**
     * Overlay view that paints the cross line through drawCrossLine. Gestures call its
     * postInvalidate rather than redrawing this view.
     */
    KCrossLineView crossLineView;

    /**
     * Set by onLongPress and cleared on ACTION_UP, so ACTION_MOVE drags the cross only during a
     * press that began as a long press.
     */
    boolean isLongPress = false;

    /**
     * Turns taps and drags into cross-line state: a single tap hides the cross, a long press
     * toggles it, and scrolling moves it while it is shown.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            KLogUtil.v(TAG,"onDoubleTap");
            if (onKChartClickListener != null) {
                onKChartClickListener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLogUtil.v(TAG,"onSingleTapConfirmed");

            if (onKChartClickListener != null) {
                onKChartClickListener.onSingleClick();
            }

            // Hiding restores the current-price marker and lets the parent intercept again,
            // undoing what onLongPress set up.
            if (showCross) {
                isDrawCurrentPrice = true;
                showCross = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            }
            // The overlay is redrawn after every confirmed tap, whether or not the cross was
            // visible.
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG,"onLongPress");

            if (onKChartClickListener != null) {
                onKChartClickListener.onLongPress();
            }
            // Marks the press so that ACTION_MOVE in onTouchEvent keeps moving the cross until
            // ACTION_UP.
            isLongPress = true;
            // A long press while the cross is visible hides it. Otherwise the cross is shown at
            // the press point and the price marker is hidden.
            if (showCross) {
                isDrawCurrentPrice = true;
                showCross = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            } else {
                showCross = true;
                isDrawCurrentPrice = false;
                // touchX holds this view's x, as its bounds are checked against this view's width.
                touchX = e.getX();
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                // Within 2 px of either edge the method returns before redrawing the overlay,
                // although showCross is already true.
                if (touchX < 2) {
                    return;
                }
                if (touchX > (getWidth() - 2)) {
                    return;
                }
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG,"onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG,"onScroll");
            // Without a visible cross, scrolls change nothing.
            if (!showCross) {
                return false;
            }

            // e2 is the latest event, so touchX follows the finger. Positions within 2 px of an
            // edge are refused and the previous x is kept.
            touchX = e2.getX();
            if (touchX < 2) {
                return false;
            }
            if (touchX > (getWidth() - 2)) {
                return false;
            }
            // Re-sent on each scroll so the parent keeps leaving the drag to this view.
            if (mParentView != null) {
                mParentView.requestDisallowInterceptTouchEvent(true);
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG,"onDown");
            return super.onDown(e);
        }
    };//手势监听器

    /**
     * onTouchEvent feeds every event to this detector, which calls gestureListener.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    //超过收盘时间的数据向前平移的时长（两天）
    private long closeTimeLong = 2 * 24 * 60 * 60 * 1000L;
    /**
     * Watermark text size: 13dp in pixels.
     */
    private int tbjFontSize = KDisplayUtil.dip2px(getContext(), 13);

    /**
     * Each constructor goes through initDiffuse, so the pulse paint and first ring exist before
     * any draw.
     */
    public KMinuteView(Context context) {
        super(context);
        initDiffuse();
    }

    public KMinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDiffuse();
    }

    public KMinuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDiffuse();
    }

    /**
     * 初始化画笔
     */
    private void initDiffuse() {
        // Starts the ring lists with one ring at full opacity and zero extra radius.
        // drawDiffuseCircle reads the last index, so the lists must never be empty.
        mDiffusePaint = new Paint();
        //抗锯齿
        mDiffusePaint.setAntiAlias(true);
        //初始化 Alphas与Widths
        mAlphas.add(255);
        mWidths.add(0f);
    }

    /**
     * 开始扩散（开启波纹效果）
     */
    public void startDiffuse() {
        mIsDiffuse = true;
        invalidate();
    }

    /**
     * 停止扩散（停止波纹效果）
     */
    public void stopDiffuse() {
        mIsDiffuse = false;
        invalidate();
    }

    /**
     * 动态绘制波纹圆
     *
     * @param canvas
     */
    public void drawDiffuseCircle(Canvas canvas) {
        // Needs at least three candles. The dot sits at the last candle's time and close, so the
        // time axis and price range from the current draw must already be set.
        if (kCandleObjList == null) {
            return;
        }
        if (kCandleObjList.size() <= 2) {
            return;
        }
        KCandleObj vo = kCandleObjList.get(kCandleObjList.size() - 1);
        if (vo == null) {
            return;
        }
        float x  = getXByTime(vo);
        float y = getYByPrice(vo.getClose());
        mDiffusePaint.setColor(mColor);

        // Each frame, every ring is drawn and then fades by 5 and grows by 0.25 px, until its
        // alpha reaches 0 or its radius reaches mMaxWidth. Starting from 255 and 0, after 40
        // frames a ring has alpha 55 and radius 10.
        for (int i = 0; i < mAlphas.size(); i++) {
            //根据 Alphas设置画笔
            int alpha = mAlphas.get(i);
            mDiffusePaint.setAlpha(alpha);
            //绘制实体圆
            float radius = mWidths.get(i);
            canvas.drawCircle(x, y, mCoreRadius + radius, mDiffusePaint);
            //宽度与透明度处理
            if (alpha <= 0 || radius >= mMaxWidth) {
                continue;
            }
            mAlphas.set(i, (alpha - 5));
            mWidths.set(i, (radius + 0.25f));


        }
        //最后一个圆扩散到最大宽度时，添加新的圆
        if (mWidths.get(mWidths.size() - 1) == mMaxWidth / mDiffuseWidth) {
            mAlphas.add(new Integer(255));
            mWidths.add(0f);
        }

        // With two rings, the oldest pair of entries is removed, so after the hand-over a single
        // fresh ring remains.
        if (mWidths.size() >= 2) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }

        //绘制内核圆
        mDiffusePaint.setAlpha(255);
        mDiffusePaint.setColor(mCoreColor);
        canvas.drawCircle(x, y, mCoreRadius, mDiffusePaint);
        // Posting another invalidate schedules the next frame, so the pulse keeps animating while
        // this is called from drawing.
        postInvalidate();
    }

    public KCrossLineView getCrossLineView() {
        return crossLineView;
    }

    /**
     * Registers this view as the overlay's cross-line drawer; the argument must not be null.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        crossLineView.setiDrawCrossLine(this);
    }

    /**
     * Decimal places for price labels come from the text form of currentPrice, or of the last
     * close while it is unset (−1), as drawCurrentPrice shows. For example, 1234.5 gives 1. A
     * price that is not positive falls back to 2.
     */
    public void initNumberScal() {
        // The last close is used only when currentPrice is not positive and the list has candles;
        // otherwise currentPrice itself, possibly -1, is used.
        float currentPrice = this.currentPrice > 0 || kCandleObjList == null || kCandleObjList.isEmpty()
                ? this.currentPrice : kCandleObjList.get(kCandleObjList.size() - 1).getClose();
        if (TextUtils.isEmpty(String.valueOf(currentPrice))
                || currentPrice <= 0) {
            numberScal = 2;
        } else {
            // Float.toString prints whole numbers with one decimal, so a price of 12 becomes
            // "12.0" and gives one place.
            if (String.valueOf(currentPrice).indexOf(".") > 0) {
                try {
                    numberScal = String.valueOf(currentPrice).length()
                            - String.valueOf(currentPrice).indexOf(".") - 1;
                } catch (Exception e) {
                    numberScal = 2;
                }
            } else {
                numberScal = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        KLogUtil.v(TAG,"onDraw");
        super.onDraw(canvas);

        // A missing or empty list draws only the grid and the no-data watermark.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            drawEmptyFrame(canvas, "暂无数据");
            return;
        }

        // The order is required: initTime needs the strings set by initTradeTime, initDrawCount
        // and getXByTime need the times from initTime, and getYByPrice needs the range from
        // initMaxMinValue.
        initTradeTime();
        // Any exception, such as an unparsable session time, stops the rest of this frame's
        // drawing and is only printed.
        try {


            initNumberScal();
            initMaxMinValue();
            initTime();
            initDrawCount();
            initLastPosition();

            // Runs before drawArea because it sets dataSpace and may widen axisXleftWidth, and
            // drawArea reads both.
            drawLatitudeLine(canvas);
            drawLongitudeLineTitle(canvas);
            // Drawn before the area, so the filled price area paints over the watermark.
            drawTbjFlag(canvas, "quotechart.example");
            drawArea(canvas);
            drawLatitudeTitle(canvas);
            // Skipped while the cross is shown, because the gestures clear isDrawCurrentPrice
            // then.
            if(isDrawCurrentPrice){
                drawCurrentPrice(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录起始时间
     */
    void initTradeTime() {
        if(kCandleObjList == null) return;
        if(kCandleObjList.size() == 0) return;
        // Each string is taken from the first candle only while it is blank, then from the
        // constants. Once filled it is kept on later draws, so data with other hours needs the
        // setters.
        if (isEmpty(startTimeStr)) {
            startTimeStr = kCandleObjList.get(0).getStartTime();
        }
        if (isEmpty(middleTimeStr)) {
            middleTimeStr = kCandleObjList.get(0).getMiddleTime();
        }
        if (isEmpty(stopTimeStr)) {
            stopTimeStr = kCandleObjList.get(0).getEndTime();
        }
        if (isEmpty(startTimeStr)) {
            startTimeStr = START_TIME_STR;
        }
        if (isEmpty(middleTimeStr)) {
            middleTimeStr = MIDDLE_TIME_STR;
        }
        if (isEmpty(stopTimeStr)) {
            stopTimeStr = STOP_TIME_STR;
        }
    }

    @Override
    protected void initDefaultValue(Context context) {
        super.initDefaultValue(context);
        // 1dp converted to pixels replaces the 1.5f default of the price line width.
        lineStrokeWidth = KDisplayUtil.dip2px(context, 1F);
    }

    /**
     * 初始化一屏显示多少数据
     */
    void initDrawCount() {
        // The candle interval comes from the first two candles. It defaults to one minute when
        // there are fewer candles or the gap is not positive.
        long tempL = 1 * 60 * 1000;
        if(kCandleObjList != null && kCandleObjList.size() > 1){
            tempL = kCandleObjList.get(1).getTimeLong() - kCandleObjList.get(0).getTimeLong();
        }
        if (tempL <= 0) {
            tempL = 1 * 60 * 1000;
        }
        KLogUtil.v(TAG,"tempL="+tempL);
        // Slots = trading time without the break, divided by the interval, plus one for the last
        // point. With 09:30 to 15:00, a break from 11:30 to 13:00 and one-minute candles, this is
        // (330 − 90) / 1 + 1 = 241.
        drawCount = (int) ((stopTimeLong - startTimeLong - middleTakeTime) / tempL + 1);
        KLogUtil.v(TAG,"drawCount="+drawCount);
    }

    void initMaxMinValue() {
        if(kCandleObjList == null) return;
        if(kCandleObjList.size() == 0) return;
        // One pass seeds max and min from the first candle and then widens them; only getClose
        // values are compared for price.
        for (int i =0; i< kCandleObjList.size();i++) {
            KCandleObj candleObj = kCandleObjList.get(i);
            if (i == 0) {
                maxValue = (float) candleObj.getClose();
                minValue = (float) candleObj.getClose();
                maxVol = candleObj.getVol();
            } else {
                if (maxValue < candleObj.getClose()) {
                    maxValue = candleObj.getClose();
                }
                if (minValue > candleObj.getClose()) {
                    minValue = candleObj.getClose();
                }
                if (maxVol < candleObj.getVol()) {
                    maxVol = candleObj.getVol();
                }
            }
        }
        // The range is made symmetric around the previous close, using the larger distance. With
        // zuoClosed 10 and closes from 9.7 to 10.4, the gap is 0.4 and the panel spans 9.6 to
        // 10.4, so the previous close sits at the panel's vertical centre.
        float maxGape = 0;
        float maxValTopGape = Math.abs(maxValue - zuoClosed);
        float maxValBottomGape = Math.abs(minValue - zuoClosed);
        maxGape = Math.max(maxValTopGape, maxValBottomGape);
        // Dividing and then multiplying by the same half line count leaves the gap unchanged apart
        // from rounding, given at least two latitude lines.
        float sqNum = maxGape / (latitudeLineNumber / 2) * (latitudeLineNumber / 2);
        startYdouble = zuoClosed - sqNum;
        stopYdouble = zuoClosed + sqNum;
    }

    void initTime() {
        // The time labels are rebuilt from scratch on every draw.
        axisXtitles.clear();
        try {
            // The first candle's calendar date is used for parsing the start, stop and break
            // times.
            Date date = new Date(kCandleObjList.get(0).getTimeLong());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            String dateStr = sdf.format(date);

            String startDateTimeStr = dateStr + " " + startTimeStr;
            String stopDateTimeStr = dateStr + " " + stopTimeStr;

            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = dateTimeFormat.parse(startDateTimeStr);
            Date stopDate = dateTimeFormat.parse(stopDateTimeStr);

            startTimeLong = startDate.getTime();
            stopTimeLong = stopDate.getTime();

            // If the device clock is earlier than the parsed start, the start is re-parsed on the
            // day before the device's current date; the stop is left as parsed.
            if (System.currentTimeMillis() < startTimeLong) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -1);

                startTimeLong = dateTimeFormat.parse(sdf.format(calendar.getTime()) + " " + startTimeStr).getTime();
            }

            if (middleTimeStr != null && middleTimeStr.trim().length() > 0) {
                // Two formats are read, both with HH:mm:ss times on the candle date.
                // "start-stop/…" uses only the part before the slash; a plain "start-stop" first
                // resets the break to zero. A parse failure is printed and leaves the break values
                // unchanged.
                if (middleTimeStr.contains(SPLIT_SCHME)) {
                    String[] strs = middleTimeStr.split(SPLIT_SCHME + "");
                    if (strs.length > 1) {
                        try {
                            String[] timeStrs = strs[0].split("-");

                            middleStart = KDateUtil.getDate(dateStr + " " + timeStrs[0], "yyyy-MM-dd HH:mm:ss").getTime();
                            middleStop = KDateUtil.getDate(dateStr + " " + timeStrs[1], "yyyy-MM-dd HH:mm:ss").getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    KLogUtil.v(TAG, "middleStart=" + middleStart);
                    KLogUtil.v(TAG, "middleStop=" + middleStop);
                } else {
                    middleStart = 0;
                    middleStop = 0;
                    middleTakeTime = 0;

                    if (middleTimeStr.contains("-")) {
                        String[] strs = middleTimeStr.split("-");
                        if (strs != null && strs.length == 2) {
                            try {
                                middleStart = KDateUtil.getDate(dateStr + " " + strs[0], "yyyy-MM-dd HH:mm:ss").getTime();
                                middleStop = KDateUtil.getDate(dateStr + " " + strs[1], "yyyy-MM-dd HH:mm:ss").getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            KLogUtil.v(TAG, "middleStart=" + middleStart);
                            KLogUtil.v(TAG, "middleStop=" + middleStop);
                        }
                    }
                }
            }
            // A stop not after the start means the session crosses midnight. The stop moves one
            // day later, and a break that begins before the start, or only ends before it, is
            // moved too. The default 06:00:00 to 04:00:00 becomes a 22-hour session.
            if (stopTimeLong - startTimeLong <= 0) {
                stopTimeLong = stopTimeLong + (1 * 24 * 60 * 60 * 1000);
                if (middleStart > 0 && middleStop > 0) {
                    if (middleStart - startTimeLong < 0) {
                        middleStart = middleStart + (1 * 24 * 60 * 60 * 1000);
                        middleStop = middleStop + (1 * 24 * 60 * 60 * 1000);
                    } else if (middleStop - startTimeLong < 0) {
                        middleStop = middleStop + (1 * 24 * 60 * 60 * 1000);
                    }
                }
            }
            // A break that still ends before it starts is discarded.
            middleTakeTime = middleStop - middleStart;
            if (middleTakeTime < 0) {
                middleStart = 0; middleStop = 0; middleTakeTime = 0;
            }
            KLogUtil.v(TAG, "middleTakeTime=" + middleTakeTime);
            // Without a break, longitudeLineNumber labels are spaced evenly over the session. With
            // five lines and 06:00 to 04:00 the next day, the step is 5.5 h: 06:00, 11:30, 17:00,
            // 22:30, 04:00. Any "00:00" after the first label reads "24:00".
            if (middleTakeTime == 0) {
                // 分时视图  横轴每列代表的时间间隔
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                long longitudeTime = (stopTimeLong - startTimeLong) / (longitudeLineNumber - 1);
                for (int i = 0; i < longitudeLineNumber; i++) {
                    long itemTimeMinute = i * longitudeTime;
                    Date labelDate = new Date(startTimeLong + itemTimeMinute);
                    String axisXTitleStr = sdfTime.format(labelDate);
                    if (i > 0) {
                        if (axisXTitleStr.equals("00:00")) {
                            axisXTitleStr = "24:00";
                        }
                    }
                    axisXtitles.add(axisXTitleStr);
                }
            } else { 
                // With a break, the labels are: start, num evenly spaced times before the break,
                // the raw middleTimeStr, num times after it, and stop, where num =
                // (longitudeLineNumber − 3) / 2. For five lines num is 1, and 09:30 to 15:00 with
                // 11:30:00-13:00:00 gives 09:30, 10:30, 11:30:00-13:00:00, 14:00, 15:00.
                int longi = (longitudeLineNumber - 1 - 2);
                int num = longi / 2;

                try {
                    // Strings longer than six characters lose their last three, so 09:30:00
                    // becomes 09:30.
                    if (startTimeStr.length() > 6) {
                        axisXtitles.add(startTimeStr.substring(0, startTimeStr.length() - 3));
                    } else {
                        axisXtitles.add(startTimeStr);
                    }

                } catch (Exception e) {
                    axisXtitles.add(startTimeStr);
                }
                if (num > 0 && middleTakeTime > 0) {
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                    long tempLong = (middleStart - startTimeLong) / (num + 1);
                    for (int i = 0; i < num; i++) {
                        long itemTimeMinute = (i + 1) * tempLong;
                        Date labelDate = new Date(startTimeLong + itemTimeMinute);
                        String axisXTitleStr = sdfTime.format(labelDate);
                        if (i > 0) {
                            if (axisXTitleStr.equals("00:00")) {
                                axisXTitleStr = "24:00";
                            }
                        }
                        axisXtitles.add(axisXTitleStr);
                    }
                }
                // The break label is the whole string. drawLongitudeLineTitle blanks any label
                // longer than 18 characters.
                axisXtitles.add(middleTimeStr);
                if (num > 0 && middleTakeTime > 0) {
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                    long left = stopTimeLong - middleStop;
                    long tempLong = (left) / (num + 1);
                    for (int i = 0; i < num; i++) {
                        long itemTimeMinute = (i + 1) * tempLong;
                        Date labelDate = new Date(middleStop + itemTimeMinute);
                        String axisXTitleStr = sdfTime.format(labelDate);
                        if (i > 0) {
                            if (axisXTitleStr.equals("00:00")) {
                                axisXTitleStr = "24:00";
                            }
                        }
                        axisXtitles.add(axisXTitleStr);
                    }
                }

                try {
                    if (stopTimeStr.length() > 6) {
                        axisXtitles.add(stopTimeStr.substring(0, stopTimeStr.length() - 3));
                    } else {
                        axisXtitles.add(stopTimeStr);
                    }

                } catch (Exception e) {
                    axisXtitles.add(stopTimeStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 绘制当前价格
     *
     * @param canvas
     */
    public void drawCurrentPrice(Canvas canvas) {
        // Draws nothing when the list is empty, or when neither currentPrice nor the last close is
        // positive.
        if (kCandleObjList == null) {
            return;
        }
        if (kCandleObjList.size() == 0) {
            return;
        }
        //如果没有设置当前价格,就拿最后一个价格来绘制
        float price = currentPrice;
        if (price <= 0) {
            price = kCandleObjList.get(kCandleObjList.size() - 1).getClose();
        }
        if (price <= 0) {
            return;
        }
        Paint paint = getPaint();
        paint.clearShadowLayer();
        paint.reset();
        paint.setStrokeWidth(crossStrokeWidth);
        paint.setColor(currentPriceBgRectColor);
        paint.setStyle(Paint.Style.FILL);

        Paint textPaint = getPaint();
        textPaint.setColor(currentPriceTextColor);
        textPaint.setTextSize(crossLatitudeFontSize);
        textPaint.setStyle(Paint.Style.FILL);

        float y = getYByPrice(price);

        String text = KNumberUtil.beautifulDouble(price, numberScal);

        // The label box is the text width plus padding on both sides and is pinned to the right
        // edge. The triangle's point sits mTriangleWidth further left, and a line runs from the
        // left margin to that point.
        float rectWidth = textPaint.measureText(text) + 2 * mTextPadding;

        float trianglePathX = getWidth() - rectWidth - mTriangleWidth;
        float trianglePathY = y;

        //绘制一个等腰三角形
        float rectX = axisXleftWidth;
        Path trianglePath = new Path();
        trianglePath.moveTo(trianglePathX + mTriangleWidth, trianglePathY + mTriangleWidth / 2);
        trianglePath.lineTo(trianglePathX, trianglePathY);//三角形最左侧的尖点
        trianglePath.lineTo(trianglePathX + mTriangleWidth, trianglePathY - mTriangleWidth / 2);
        trianglePath.close();//闭合点
        canvas.drawPath(trianglePath, paint);
        canvas.drawLine(rectX - 1, y, trianglePathX, y, paint);    //三角形的那一根横着的线
        //绘制背景和文字
        RectF rectF = new RectF(trianglePathX + mTriangleWidth, y - latitudeFontSize / 2 - mTextPadding, getWidth(), y + latitudeFontSize / 2 + mTextPadding);
        canvas.drawRect(rectF, paint);
        //画文字
        drawText(canvas, text, rectF, textPaint);
    }

    @Override
    public void drawCrossLine(Canvas canvas) {
        // Called by the overlay view. It draws only when crossing is enabled and the cross is
        // shown.
        if (isCrossEnable == false) {
            return;
        }
        if (showCross == false) {
            return;
        }
        float lX = 0;
        try {
            int currentIndex = -1;
            // Finds the candle under touchX. It takes the first candle if touchX is left of it,
            // the last if touchX is right of it, otherwise the i whose x is at most touchX while
            // the next candle's x is greater. That last test runs only while the next index is
            // below the final one.
            if (asixXByTime) {
                if(kCandleObjList == null) return;
                if(kCandleObjList.size() == 0) return;

                //x轴点
                float xAxisPointf = 0;
                int nextIndex = -1;
                float nextXAxisPointf = 0;
                //循环遍历，获取出现在触摸点前后的点
                for (int i = 0; i < kCandleObjList.size(); i++) {
                    xAxisPointf = getXByTime(kCandleObjList.get(i));
                    if (i == 0 && touchX <= xAxisPointf) {
                        currentIndex = i;
                    }

                    if (i == kCandleObjList.size() - 1 && touchX >= xAxisPointf) {
                        currentIndex = i;
                    }

                    if (currentIndex >= 0) {
                        break;
                    }

                    nextIndex = i + 1;
                    //下一个点不能是最后一个点
                    if (nextIndex < kCandleObjList.size() - 1) {
                        nextXAxisPointf = getXByTime(kCandleObjList.get(nextIndex));

                        if (touchX >= xAxisPointf && touchX < nextXAxisPointf) {
                            currentIndex = i;
                        }
                    }

                    if (currentIndex >= 0) {
                        break;
                    }
                }
                lX = getXByTime(kCandleObjList.get(currentIndex));
            } else {
                // Index mode derives the slot from the distance past the left margin, clamped to
                // the list. With margin 40, dataSpace 2 and touchX 141, the index is 50 and the
                // line x is 140.
                currentIndex = (int) ((touchX - axisXleftWidth) / dataSpace);

                if (currentIndex >= kCandleObjList.size()) {
                    currentIndex = kCandleObjList.size() - 1;
                }
                if (currentIndex < 0) currentIndex = 0;
                lX = axisXleftWidth + dataSpace * currentIndex;
                if (currentIndex == 0) lX = axisXleftWidth;
            }

            KCandleObj candleObj = null;

            candleObj = kCandleObjList.get(currentIndex);

            if (candleObj == null) return;
            // The listener receives the candle under the cross on every repaint of the overlay.
            if (onKCrossLineMoveListener != null) {
                onKCrossLineMoveListener.onCrossLineMove(candleObj);
            }

            Paint paint = getPaint();
            paint.clearShadowLayer();
            paint.reset();
            paint.setStrokeWidth(crossStrokeWidth);
            paint.setColor(crossLineColor);
            paint.setStyle(Paint.Style.STROKE);

            //取得纵轴文字画笔
            Paint yAxisTextPaint = getPaint();
            yAxisTextPaint.setColor(rectFillColor);
            yAxisTextPaint.setTextSize(crossLatitudeFontSize);
            yAxisTextPaint.setStyle(Paint.Style.FILL);

            //取得横轴文字画笔
            Paint xAxisTextPaint = getPaint();
            xAxisTextPaint.setColor(rectFillColor);
            xAxisTextPaint.setTextSize(crossLongitudeFontSize);
            xAxisTextPaint.setStyle(Paint.Style.FILL);

            float top = axisYtopHeight;
            float bottom = 0;
            // With the lower panel shown, the vertical line reaches down through it; otherwise it
            // stops axisYmiddleHeight higher.
            if (showSubChart) {
                bottom = getHeight() - axisYbottomHeight;
            } else {
                bottom = getHeight() - axisYbottomHeight - axisYmiddleHeight;
            }
            //绘制K线交叉点垂直线
            canvas.drawLine(lX, top, lX, bottom, paint);

            // The left label width is measured from the first candle's close as text, so the box
            // keeps one size as the cross moves.
            float textWidth = yAxisTextPaint.measureText("" + kCandleObjList.get(0).getClose());
            float xStart = axisXleftWidth;
            if (isAsixTitlein) {
                xStart = axisXleftWidth + textWidth;
            }
            // The horizontal line sits at the selected candle's close, on the same scale as the
            // price line.
            float latitudeStartY = getYByPrice(candleObj.getClose());
            float latitudeStopY = getYByPrice(candleObj.getClose());

            float xStop = getWidth() - axisXrightWidth;
            float latitudeStartX = xStart;
            float latitudeStopX = xStop;
            //绘制K线交叉低的水平线
            canvas.drawLine(latitudeStartX, latitudeStartY, latitudeStopX, latitudeStopY, paint);

            String temp = "";

            // The right box width comes from the first right-axis title, which the latitude
            // drawing methods fill.
            temp = (String) axisYrightTitles.get(0);
            float rightAxisTextWidth = yAxisTextPaint.measureText("" + temp);

            String timeText = "" + kCandleObjList.get(0).getTime();
            float timeAxisTextWidth = xAxisTextPaint.measureText(timeText);

            RectF leftPriceRectF = new RectF(axisXleftWidth - textWidth - commonPadding, latitudeStartY - latitudeFontSize / 2, axisXleftWidth, latitudeStartY + latitudeFontSize / 2);
            RectF rightPriceRectF = new RectF(getWidth() - axisXrightWidth, latitudeStartY - latitudeFontSize / 2, getWidth() - axisXrightWidth + rightAxisTextWidth, latitudeStartY + latitudeFontSize / 2);

            if(isAsixTitlein){
                leftPriceRectF = new RectF(axisXleftWidth, latitudeStartY - latitudeFontSize / 2, axisXleftWidth + textWidth, latitudeStartY + latitudeFontSize / 2);
                rightPriceRectF = new RectF(getWidth() - axisXrightWidth - rightAxisTextWidth + 2, latitudeStartY - latitudeFontSize / 2, getWidth() - axisXrightWidth, latitudeStartY + latitudeFontSize / 2);
            }

            //计算字符串的长度用于计算x坐标
            float offset = timeAxisTextWidth / 2;   //时间的偏移前和偏移后
            float numeralLeft = lX - offset;
            float numeralRight = lX + offset;
            //如果越界了
            if (numeralLeft < axisXleftWidth) {
                numeralLeft = axisXleftWidth;
                numeralRight = numeralLeft + timeAxisTextWidth * 1;
            }
            if (numeralRight > (getWidth() - axisXrightWidth)) {
                numeralRight = getWidth() - axisXrightWidth;
                numeralLeft = numeralRight - timeAxisTextWidth * 1;
            }
            RectF topTimleRectF = new RectF(numeralLeft, axisYtopHeight - longitudeFontSize, numeralRight, axisYtopHeight);

            canvas.drawRect(leftPriceRectF, yAxisTextPaint);
            canvas.drawRect(rightPriceRectF, yAxisTextPaint);
            canvas.drawRect(topTimleRectF, xAxisTextPaint);

            yAxisTextPaint.setColor(crossFontColor);
            xAxisTextPaint.setColor(crossFontColor);

            String leftRectStr = "" + KNumberUtil.beautifulDouble(candleObj.getClose(), numberScal);
            // The right box shows the change from the previous close in percent: a close of 10.3
            // against 10 gives 3 before formatting.
            String rightRectStr = "" + KNumberUtil.beautifulDouble((float) (candleObj.getClose() - zuoClosed) / zuoClosed * 100) + "%";
            drawText(canvas, leftRectStr, leftPriceRectF, yAxisTextPaint);
            drawText(canvas, rightRectStr, rightPriceRectF, yAxisTextPaint);
            drawText(canvas, candleObj.getTime(), topTimleRectF, xAxisTextPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Told of the candle under the cross on each overlay repaint, and told when a tap or long
     * press hides the cross.
     */
    private OnKCrossLineMoveListener onKCrossLineMoveListener;

    public OnKCrossLineMoveListener getOnKCrossLineMoveListener() {
        return onKCrossLineMoveListener;
    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first, so long press, tap and scroll callbacks
        // run before the drag handling below.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // After a long press, moves drag the cross directly. Positions within 2 px of an
                // edge are refused.
                if (isLongPress) {
                    touchX = event.getX();
                    if (touchX < 2) {
                        return false;
                    }
                    if (touchX > (getWidth() - 2)) {
                        return false;
                    }
                    showCross = true;
                    if (crossLineView != null) {
                        crossLineView.postInvalidate();
                    }
                } else {
                    // Moves without a long press are consumed with no change.
                    return true;
                }
                break;
            // Lifting ends the drag and lets the parent intercept again. The cross stays visible
            // until a tap or another long press.
            case MotionEvent.ACTION_UP:
                isLongPress = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return true;
    }

    /**
     * Linear map from the price range to the main panel. startYdouble lands at getHeight() * mainF
     * − axisYmiddleHeight, and a price halfway through the range lands half of getDataHeightMian()
     * above that.
     */
    float getYByPrice(float price) {
        float hDouble = (price - startYdouble) * getDataHeightMian();
        hDouble = hDouble / (stopYdouble - startYdouble);
        return getHeight() * mainF - axisYmiddleHeight - hDouble ;
    }

    float getXByTime(KCandleObj candleObj) {
        // The span is the session length minus the break, so the break takes no width.
        long span = stopTimeLong - startTimeLong - middleTakeTime;

        long time = candleObj.getTimeLong();
        // Times past the stop are moved back two days before placement.
        if (time > stopTimeLong) {
            time = time - closeTimeLong;
        }
        // Times inside the break return -1, which drawArea skips.
        if (time > middleStart && time < middleStop) {
            return -1;
        }
        if (time >= middleStop) {
            time = time - middleTakeTime;
        }
        // Example: 09:30 to 15:00 with a break from 11:30 to 13:00 gives a 240-minute span. A
        // 13:30 candle becomes 12:00 after removing 90 minutes, which is 150 minutes in, so it
        // sits at 150/240 = 0.625 of the data width.
        return (float) (axisXleftWidth + getDataWidth() * (time - startTimeLong) / span);
    }

    public void initLastPosition() {
        // Only when no touch position exists yet does the cross start at the latest candle, and
        // only if that candle lies within the session.
        if (touchX <= 0) {
            KCandleObj candleObj = kCandleObjList.get(kCandleObjList.size() - 1);

            if (candleObj.getTimeLong() < startTimeLong) return;
            if (candleObj.getTimeLong() > stopTimeLong) return;

            if (asixXByTime) {
                touchX = getXByTime(candleObj);
            } else {
                touchX = axisXleftWidth + dataSpace * (kCandleObjList.size() - 1);
            }
        }
    }

    /**
     * 绘制价格图
     *
     * @param canvas
     */
    protected void drawArea(Canvas canvas) {
        // Builds one closed path for the filled area while drawing the price segments, the
        // optional indicator line and the volume bars in the same pass.
        if(kCandleObjList == null) return;
        if(kCandleObjList.size() == 0) return;

        Path linePath = new Path();

        //面积叠加从这里开始
        Paint areaPaint = getPaint();
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(areaColor);

        //绘制闭合线条
        Paint closeLinePaint =  getPaint();
        closeLinePaint.setStyle(Paint.Style.FILL);
        closeLinePaint.setColor(lineColor);
        closeLinePaint.setStrokeWidth(lineStrokeWidth);

        //绘制均线
        Paint aveLineStrokePaint = getPaint();
        aveLineStrokePaint.setStyle(Paint.Style.FILL);
        aveLineStrokePaint.setColor(averageLineColor);
        aveLineStrokePaint.setStrokeWidth(aveStrokeWidth);

        //绘制交易量
        Paint volPaint = getPaint();
        volPaint.setStyle(Paint.Style.FILL);
        volPaint.setStrokeWidth(volW);
        //临时变量
        float ymin=0, aveStartY=0, aveStartX=0, closeStartX=0, closeStartY=0;

        //成交量柱底部的Y轴坐标
        ymin = getHeight() - axisYbottomHeight;
        float x = 0;
        float y = 0;
        //横轴从左边向右边填充数据
        for (int i = 0; i < kCandleObjList.size(); i++) {

            KCandleObj candleObj = kCandleObjList.get(i);

            //跳过startTime之前的数据, 保证x轴上的最小时间一致
            if (candleObj.getTimeLong() < startTimeLong) {
                continue;
            }

            if(asixXByTime){
                x = getXByTime(candleObj);
                // -1 落在午间休市时段内
                if(x < 0){
                    continue;
                }
            } else {
                //获取当前时刻对应的X轴坐标
                x = axisXleftWidth + i * dataSpace;
            }

            //计算出收盘价的Y轴坐标
            y = getYByPrice((float) candleObj.getClose()) ;

            // A closeStartX of zero means no point has been placed yet. The first point starts the
            // fill path at the main panel's bottom, so the area closes down to it.
            if (closeStartX != 0) {
                //绘制闭合线条
                linePath.lineTo(x, y);
                canvas.drawLine(closeStartX, closeStartY, x,y, closeLinePaint);
                if (showSubChart) {
                    // The indicator line plots getNormValue on the same price scale as the closes.
                    float avgSubY = (float) (candleObj.getNormValue() - startYdouble);
                    avgSubY = getHeight() * mainF - axisYmiddleHeight - avgSubY * getDataHeightMian() / (stopYdouble - startYdouble);
                    //绘制指标线条
                    canvas.drawLine(aveStartX, aveStartY, x, avgSubY, aveLineStrokePaint);
                    aveStartX = x;
                    aveStartY = avgSubY;
                }
            } else {
                //绘制闭合线条，从最下方开始绘制
                linePath.moveTo(x, getHeight() * mainF - axisYmiddleHeight);
                // A single candle gets a 2 px base segment so the filled shape has width.
                if(kCandleObjList.size() == 1) {
                    linePath.lineTo(x + 2, getHeight() * mainF - axisYmiddleHeight);
                }
                linePath.lineTo(x, y);

                if (showSubChart) {
                    float avgSubY = (float) (candleObj.getNormValue() - startYdouble);
                    avgSubY = getHeight() * mainF - axisYmiddleHeight - avgSubY * getDataHeightMian() / (stopYdouble - startYdouble);

                    aveStartX = x;
                    aveStartY = avgSubY;
                }
            }

            if (showSubChart) {
                // Bar width is four fifths of a slot, held between 1 and 20 px; with a dataSpace
                // of 3 it is 2.4.
                float w = dataSpace * 4 / 5;
                if (w <= 0) {
                    w = 1;
                }
                if (w > 20) {
                    w = 20;
                }
                volW = w;
                //计算出柱形的高度
                float h = getDataHeightSub() * (float) (candleObj.getVol()) / (float) (maxVol);

                // Bars stand on ymin with a height proportional to volume over maxVol, so the
                // largest bar fills getDataHeightSub().
                RectF rectF = new RectF(x - w / 2, ymin - h, x + w / 2, ymin);

                // The color compares the close with the previous list entry, even if that entry
                // was skipped. A rise uses candlePostColor, while no change or a fall uses
                // candleNegaColor; the first entry counts as a rise.
                if (i == 0) {
                    volPaint.setColor(candlePostColor);
                } else if (candleObj.getClose() > kCandleObjList.get(i - 1).getClose()) {
                    volPaint.setColor(candlePostColor);
                } else {
                    volPaint.setColor(candleNegaColor);
                }
                canvas.drawRect(rectF, volPaint);
            }
            closeStartX = x;
            closeStartY = y;
        }
        //绘制面积线结束Y轴坐标
        float areaStopY = axisYtopHeight + getDataHeightMian();
        //添加多边形结束点
        linePath.lineTo(closeStartX, areaStopY);
        //闭合路径
        linePath.close();
        // Before this, the path drops from the last point to axisYtopHeight + getDataHeightMian(),
        // and close() joins it back to its start.
        canvas.drawPath(linePath, areaPaint);
    }


    /**
     * 空的框框
     */
    protected void drawEmptyFrame(Canvas canvas, String tbjStr) {
        //实线画笔
        Paint solidLinePaint = getPaint();
        // Draws the bare grid, with solid outer lines and dashed inner ones for the main panel
        // and, when shown, the lower panel, then writes the given text as a watermark.
        solidLinePaint.setColor(latitudeColor);
        solidLinePaint.setStrokeWidth(borderStrokeWidth);

        //绘制虚线
        Paint dashedLinePaint = getPaint();
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setColor(effectColor);
        dashedLinePaint.setStrokeWidth(borderStrokeWidth);
        dashedLinePaint.setPathEffect(pathEffect);
        float axisYlength = getDataHeightMian();
        float axisXlength = getDataWidth();

        float dashedLinePaintY = axisYtopHeight + axisYlength;
        // n lines give n − 1 equal gaps, counted upward from the bottom of the main panel.
        float dashedLinePaintinterval = axisYlength / (latitudeLineNumber - 1);

        float dashedLinePaintX = axisXleftWidth;
        float solidPaintX = getWidth() - axisXrightWidth;

        float interval = axisXlength / (longitudeLineNumber - 1);
        for (int i = 0; i < latitudeLineNumber; i++) {  //上下边界用实线，中间用虚线

            if (i == 0 || i == latitudeLineNumber - 1) {
                canvas.drawLine(dashedLinePaintX, dashedLinePaintY - i * dashedLinePaintinterval, solidPaintX, dashedLinePaintY - i * dashedLinePaintinterval, solidLinePaint);
            } else {
                //中间的线用虚线绘制
                Path path = new Path();
                path.moveTo(dashedLinePaintX, dashedLinePaintY - i * dashedLinePaintinterval);
                path.lineTo(solidPaintX, dashedLinePaintY - i * dashedLinePaintinterval);
                canvas.drawPath(path, dashedLinePaint);
            }
        }


        for (int i = 0; i < longitudeLineNumber; i++) {  //左右边界用实线，中间用虚线
            if (i == 0 || i == longitudeLineNumber - 1) {
                canvas.drawLine(dashedLinePaintX + i * interval, axisYtopHeight, dashedLinePaintX + i * interval, axisYtopHeight + axisYlength, solidLinePaint);

            } else {
                Path path = new Path();
                path.moveTo(dashedLinePaintX + i * interval, axisYtopHeight);
                path.lineTo(dashedLinePaintX + i * interval, axisYtopHeight + axisYlength);
                canvas.drawPath(path, dashedLinePaint);
            }
        }

        float interval1 = 0;
        // The lower panel's lines are counted upward from its bottom, getHeight() −
        // axisYbottomHeight.
        dashedLinePaintY = getHeight() - axisYbottomHeight;
        dashedLinePaintinterval = getDataHeightSub() / (subLatitudeLineNumber - 1);
        interval1 = getDataWidth() / (subLongitudeLineNumber - 1);

        float i = 0;
        if (isShowSubChart()) {
            while (i < subLatitudeLineNumber) {
                if (i == 0 || i == subLatitudeLineNumber - 1) {
                    canvas.drawLine(dashedLinePaintX, dashedLinePaintY - i * dashedLinePaintinterval, solidPaintX, dashedLinePaintY - i * dashedLinePaintinterval, solidLinePaint);
                } else {
                    //中间的线用虚线绘制
                    Path path = new Path();
                    path.moveTo(dashedLinePaintX, dashedLinePaintY - i * dashedLinePaintinterval);
                    path.lineTo(solidPaintX, dashedLinePaintY - i * dashedLinePaintinterval);
                    canvas.drawPath(path, dashedLinePaint);
                }
                i++;
            }


            i = 0;
            //绘制实线边框, 列
            while (i < subLongitudeLineNumber) {
                if (i == 0 || i == subLongitudeLineNumber - 1) {
                    canvas.drawLine(dashedLinePaintX + i * interval1, dashedLinePaintY, dashedLinePaintX + i * interval1, dashedLinePaintY - getDataHeightSub(), solidLinePaint);

                } else {
                    Path path = new Path();
                    path.moveTo(dashedLinePaintX + i * interval1, dashedLinePaintY);
                    path.lineTo(dashedLinePaintX + i * interval1, dashedLinePaintY - getDataHeightSub());
                    canvas.drawPath(path, dashedLinePaint);
                }
                i++;
            }
        }

        //添加logo
        drawTbjFlag(canvas,tbjStr);


    }

    public void drawTbjFlag(Canvas canvas, String tbjStr) {
        Paint yAxisTextPaint = getPaint();
        yAxisTextPaint.setColor(Color.parseColor("#55888888"));
        yAxisTextPaint.setTextSize(tbjFontSize);
        float tbjWidth = yAxisTextPaint.measureText(tbjStr);

        // Centred horizontally. The baseline is the main panel's middle plus half the font size,
        // which puts the text near the vertical centre.
        float temp = getDataHeightMian() * 0.5f + axisYtopHeight;
        float tbjY = temp + 0.5f * tbjFontSize;
        canvas.drawText(tbjStr, getWidth() / 2f - tbjWidth / 2, tbjY, yAxisTextPaint);
    }

    protected void drawLatitudeLine(Canvas canvas) {
        if(kCandleObjList == null) return;
        if(kCandleObjList.size() == 0) return;
        if(axisXtitles == null) return;
        if(axisXtitles.size() == 0) return;
        float zeroLinePosY = -1;

        // Titles rise from startYdouble in equal steps. Left titles are prices with numberScal
        // places; right titles are the percent change from zuoClosed.
        float interval = (float) (stopYdouble - startYdouble) / (latitudeLineNumber - 1);

        for (int i = 0; i < latitudeLineNumber; i++) {
            float tempY = startYdouble + i * interval;
            axisYleftTitles.add("" + KNumberUtil.beautifulDouble(tempY, numberScal));
            if (i == 0) {
                startYdouble = tempY;
            }
            if (i == latitudeLineNumber - 1) {
                stopYdouble = tempY;
            }
            // Exact float comparison. With a symmetric range and an odd count, the middle line,
            // such as i = 2 of 5, is meant to hit zuoClosed. If no line matches, zeroLinePosY
            // stays -1 and every label takes the rise color.
            if (tempY == zuoClosed) {
                zeroLinePosY = i;
            }

            float diff = (float) (tempY - zuoClosed) / zuoClosed * 100;
            axisYrightTitles.add(KNumberUtil.beautifulDouble(diff) + "%");
        }

        float dataHeight = getDataHeightMian();
        // 绘制横线
        Paint splitPaint = getPaint();
        splitPaint.setColor(latitudeColor);
        splitPaint.setStrokeWidth(borderStrokeWidth);
        // 字体的画笔
        Paint fontPaint = getPaint();
        fontPaint.setColor(latitudeFontColor);
        fontPaint.setTextSize(latitudeFontSize);

        float leftMaxTextWidth = 0;
        if (isAsixTitlein) {
            axisXleftWidth = commonPadding;
            axisXrightWidth = commonPadding;
        } else {
            leftMaxTextWidth = fontPaint.measureText(axisYleftTitles.get(0));
            if (axisXleftWidth < leftMaxTextWidth) {
                // Margins only grow: a margin narrower than the first title becomes that title's
                // width plus five paddings.
                axisXleftWidth = leftMaxTextWidth + commonPadding * 5;
            }
            float rightMaxTextWidth = fontPaint.measureText(axisYrightTitles.get(0));
            if (axisXrightWidth < rightMaxTextWidth) {
                axisXrightWidth = rightMaxTextWidth + commonPadding * 5;
            }
        }

        // dataSpace is fixed from the margins just settled and the slot count from initDrawCount.
        dataSpace = getDataWidth() / drawCount;
        float x = axisXleftWidth;
        float y = axisYtopHeight;
        float stopX = getWidth() - axisXrightWidth;
        float stopY = y + getDataHeightMian();

        if (showSubChart) {
            // The lower panel's horizontal lines start at mainF * getHeight() and step down by its
            // data height over the gaps.
            float axisYMiddleInterval = getDataHeightSub() / (subLatitudeLineNumber - 1);
            float volY = mainF * getHeight();
            for (int i = 0; i < subLatitudeLineNumber; i++) {
                canvas.drawLine(x, volY + i * axisYMiddleInterval, stopX, volY + i * axisYMiddleInterval, splitPaint);
                fontPaint.measureText("" + KNumberUtil.formartBigNumber(maxVol));
                fontPaint.setColor(textColorLt);
            }
        }

        float interval1 = 0;
        if (latitudeLineNumber > 1) interval1 = (float) dataHeight / (latitudeLineNumber - 1);

        Paint dashedLinePaint = getPaint();
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setColor(effectColor);
        dashedLinePaint.setStrokeWidth(borderStrokeWidth);
        dashedLinePaint.setPathEffect(pathEffect);

        float dashedLinePaintY = stopY;
        // Lines are drawn bottom to top, so line i matches title i; the previous-close line is
        // dashed.
        for (int i = 0; i < latitudeLineNumber; i++) {

            float y2 = dashedLinePaintY - i * interval1;

            if (zeroLinePosY == i) {

                //昨收价所在的线用虚线绘制
                Path path = new Path();
                path.moveTo(x, y2);
                path.lineTo(stopX, y2);
                canvas.drawPath(path, dashedLinePaint);

            } else {
                canvas.drawLine(x, y2, stopX, y2, splitPaint);
            }
            // Labels above the previous-close line take the rise color, the line itself the
            // neutral color, and lines below it the fall color.
            if (i > zeroLinePosY) {
                fontPaint.setColor(textColorGt);
            } else if (i == zeroLinePosY) {
                fontPaint.setColor(textColorEq);
            } else if (i < zeroLinePosY) {
                fontPaint.setColor(textColorLt);
            }

            String leftstr = axisYleftTitles.get(i);

            leftMaxTextWidth = fontPaint.measureText(leftstr);
            //左边文字背景框
            Rect fontRect = new Rect((int) (axisXleftWidth - leftMaxTextWidth - commonPadding), (int) (y2 - (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2),
                    (int) (axisXleftWidth), (int) (y2 + (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2));

            if (isAsixTitlein) {
                fontRect = new Rect((int) (axisXleftWidth + commonPadding), (int) (y2 - (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2),
                        (int) (axisXleftWidth + leftMaxTextWidth + commonPadding), (int) (y2 + (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2));
            }
            int baseline = fontRect.top + (fontRect.bottom - fontRect.top - fontPaint.getFontMetricsInt().bottom + fontPaint.getFontMetricsInt().top) / 2 - fontPaint.getFontMetricsInt().top;// 获取baseline
            fontPaint.setTextAlign(Paint.Align.CENTER);


            String rightstr = axisYrightTitles.get(i);
            float rightMaxTextWidth = fontPaint.measureText(rightstr);
            //右边文字背景框
            fontRect = new Rect((int) (stopX + commonPadding), (int) (y2 - (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2),
                    (int) (stopX + commonPadding + rightMaxTextWidth), (int) (y2 + (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2));
            if (isAsixTitlein) {
                fontRect = new Rect((int) (stopX - commonPadding - rightMaxTextWidth), (int) (y2 - (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2),
                        (int) (stopX - commonPadding), (int) (y2 + (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2));
            }
            baseline = fontRect.top + (fontRect.bottom - fontRect.top - fontPaint.getFontMetricsInt().bottom + fontPaint.getFontMetricsInt().top) / 2 - fontPaint.getFontMetricsInt().top;// 获取baseline

            fontPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * 绘制所有横线的值
     */
    protected void drawLatitudeTitle(Canvas canvas) {
        if(kCandleObjList == null) return;
        if(kCandleObjList.size() == 0) return;
        if(axisXtitles == null) return;
        if(axisXtitles.size() == 0) return;
        float zeroLinePosY = -1;
        // Recomputes the same titles, margins and dataSpace as drawLatitudeLine, then writes the
        // labels.
        float high = stopYdouble;
        float low = startYdouble;

        float interval = (float) (high - low) / (latitudeLineNumber - 1);

        for (int i = 0; i < latitudeLineNumber; i++) {
            float tempY = startYdouble + i * interval;
            axisYleftTitles.add("" + KNumberUtil.beautifulDouble(tempY, numberScal));
            if (i == 0) {
                startYdouble = tempY;
            }
            if (i == latitudeLineNumber - 1) {
                stopYdouble = tempY;
            }
            if (tempY == zuoClosed) {
                zeroLinePosY = i;
            }
            float diff = (float) (tempY - zuoClosed) / zuoClosed * 100;
            axisYrightTitles.add(KNumberUtil.beautifulDouble(diff) + "%");
        }

        float dataHeight = getDataHeightMian();

        // 横线画笔
        Paint splitPaint = getPaint();
        splitPaint.setColor(latitudeColor);
        splitPaint.setStrokeWidth(borderStrokeWidth);
        // 字体的画笔
        Paint fontPaint = getPaint();
        fontPaint.setColor(latitudeFontColor);
        fontPaint.setTextSize(latitudeFontSize);

        float leftMaxTextWidth = 0;
        if (isAsixTitlein) {
            axisXleftWidth = commonPadding;
            axisXrightWidth = commonPadding;
        } else {
            leftMaxTextWidth = fontPaint.measureText(axisYleftTitles.get(0));
            if (axisXleftWidth < leftMaxTextWidth) {
                axisXleftWidth = leftMaxTextWidth + commonPadding * 5;
            }
            float rightMaxTextWidth = fontPaint.measureText(axisYrightTitles.get(0));
            if (axisXrightWidth < rightMaxTextWidth) {
                axisXrightWidth = rightMaxTextWidth + commonPadding * 5;
            }
        }

        dataSpace = getDataWidth() / drawCount;
        //绘制文字开始
        float x = axisXleftWidth;
        float y = axisYtopHeight;
        float stopX = getWidth() - axisXrightWidth;
        float stopY = y + getDataHeightMian();

        String text = "";
        float textWidth = 0;

        if (showSubChart) {
            float volY = mainF * getHeight();
            for (int i = 0; i < subLatitudeLineNumber; i++) {
                text = "" + KNumberUtil.formartBigNumber(maxVol);
                textWidth = fontPaint.measureText(text);
                fontPaint.setColor(textColorLt);
                // Only the first pass draws: the maximum volume at the top of the lower panel,
                // placed left of the margin, or just inside it when titles are inside.
                if (i == 0) {
                    fontPaint.setColor(textColorEq);

                    if (isAsixTitlein) {
                        canvas.drawText(text, axisXleftWidth, volY + latitudeFontSize, fontPaint);
                    } else {
                        canvas.drawText(text, axisXleftWidth - textWidth, volY + latitudeFontSize, fontPaint);
                    }
                }
            }
        }

        float interval1 = 0;
        if (latitudeLineNumber > 1) interval1 = (float) dataHeight / (latitudeLineNumber - 1);
        float dashedLinePaintY = stopY;
        for (int i = 0; i < latitudeLineNumber; i++) {

            float y2 = dashedLinePaintY - i * interval1;

            Paint dashedLinePaint;
            if (zeroLinePosY == i) {

                dashedLinePaint = getPaint();
                dashedLinePaint.setStyle(Paint.Style.STROKE);
                dashedLinePaint.setColor(effectColor);
                dashedLinePaint.setStrokeWidth(borderStrokeWidth);
                dashedLinePaint.setPathEffect(pathEffect);
                Path path = new Path();
                path.moveTo(x, y2);
                path.lineTo(stopX, y2);
            }
            if (i > zeroLinePosY) {
                fontPaint.setColor(textColorGt);
            } else if (i == zeroLinePosY) {
                fontPaint.setColor(textColorEq);
            } else if (i < zeroLinePosY) {
                fontPaint.setColor(textColorLt);
            }

            String leftstr = axisYleftTitles.get(i);
            leftMaxTextWidth = fontPaint.measureText(leftstr);
            //左边文字背景框
            Rect fontRect = new Rect((int) (axisXleftWidth - leftMaxTextWidth - commonPadding), (int) (y2 - latitudeFontSize / 2),
                    (int) (axisXleftWidth), (int) (y2 + latitudeFontSize / 2));

            if (isAsixTitlein) {
                fontRect = new Rect((int) (axisXleftWidth + commonPadding), (int) (y2 - latitudeFontSize / 2),
                        (int) (axisXleftWidth + leftMaxTextWidth + commonPadding), (int) (y2 + latitudeFontSize / 2));
            }

            //设置左右居中
            fontPaint.setTextAlign(Paint.Align.CENTER);
            // The bottom label's baseline is on its line, so it sits above it. The top label is
            // one font size below its line, so it stays inside the plot. The rest are centred
            // through drawText.
            if (i == 0) {
                canvas.drawText(leftstr, fontRect.centerX(), y2, fontPaint);
            } else if (i == latitudeLineNumber - 1) {
                canvas.drawText(leftstr, fontRect.centerX(), y2 + latitudeFontSize, fontPaint);
            } else {
                drawText(canvas, leftstr, fontRect, fontPaint);
            }


            String rightstr = axisYrightTitles.get(i);
            float rightMaxTextWidth = fontPaint.measureText(rightstr);
            //右边文字背景框
            fontRect = new Rect((int) (stopX + commonPadding), (int) (y2 - (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2),
                    (int) (stopX + commonPadding + rightMaxTextWidth), (int) (y2 + (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2));
            if (isAsixTitlein) {
                fontRect = new Rect((int) (stopX - commonPadding - rightMaxTextWidth), (int) (y2 - (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2),
                        (int) (stopX - commonPadding), (int) (y2 + (fontPaint.getFontMetricsInt().bottom - fontPaint.getFontMetricsInt().top) / 2));
            }

            fontPaint.setTextAlign(Paint.Align.CENTER);
            // The right labels follow the same rule: the bottom one above its line, the top one
            // below it, and the rest centred.
            if (i == 0) {
                canvas.drawText(rightstr, fontRect.centerX(), y2 - fontPaint.getFontMetricsInt().bottom / 2, fontPaint);
            } else if (i == latitudeLineNumber - 1) {
                canvas.drawText(rightstr, fontRect.centerX(), y2 + latitudeFontSize, fontPaint);
            } else {
                drawText(canvas, rightstr, fontRect, fontPaint);
            }

        }
    }

    /**
     * Draws the vertical grid for both panels and writes the time titles from initTime under the
     * main panel.
     */
    protected void drawLongitudeLineTitle(Canvas canvas) {
        if(kCandleObjList == null) return;
        if(kCandleObjList.size() == 0) return;
        if(axisXtitles == null) return;
        if(axisXtitles.size() == 0) return;
        int verticalLineNum = longitudeLineNumber;

        // 绘制竖线
        Paint linePaint = getPaint();
        linePaint.setColor(longitudeColor);
        linePaint.setStrokeWidth(borderStrokeWidth);

        // 字体的画笔
        Paint fontPaint = getPaint();
        fontPaint.setColor(longitudeFontColor);
        fontPaint.setTextSize(longitudeFontSize);

        float startX = axisXleftWidth;
        float startY = axisYtopHeight;

        //绘制竖线y轴坐标
        float vLineY = axisYtopHeight + getDataHeightMian();

        float interval = 0;
        float x, y;

        if (showSubChart) {
            y = axisYtopHeight + getDataHeightMian() + axisYmiddleHeight;
            float volY = getHeight() - axisYbottomHeight;
            interval = getDataWidth() / (subLongitudeLineNumber - 1);
            for (int i = 0; i < subLongitudeLineNumber; i++) {
                x = startX + i * interval;
                canvas.drawLine(x, y, x, volY, linePaint);
            }
        }

        // Spacing is the data width over the gaps between lines; with a single line, the previous
        // interval is kept.
        if (verticalLineNum > 1) interval = getDataWidth() / (verticalLineNum - 1);

        //绘制竖线
        for (int i = 0; i < verticalLineNum; i++) {

            vLineY = axisYtopHeight + getDataHeightMian();
            x = startX + i * interval;
            canvas.drawLine(x, startY, x, vLineY, linePaint);

            // Once i passes the last title, the method returns after drawing that line, so any
            // remaining lines are left out.
            if (i >= axisXtitles.size()) {
                return;
            }
            String str = axisXtitles.get(i);
            float strWidth = fontPaint.measureText(str);
            float xLeft = x - strWidth / 2;
            // The first label is left-aligned and the last right-aligned so both stay within the
            // plot.
            if (i == 0) {
                xLeft = startX;
            }
            if (i == verticalLineNum - 1) {
                xLeft = x - strWidth;
            }
            // Labels over 18 characters, such as a long break range, are blanked.
            if (str.length() > 18) {
                str = "";
            }
            // The baseline sits in the middle of the band between the main panel and the lower
            // panel.
            canvas.drawText("" + str, xLeft, vLineY + axisYmiddleHeight / 2f + longitudeFontSize / 2, fontPaint);

        }
    }

    public List<KCandleObj> getkCandleObjList() {
        return kCandleObjList;
    }

    /**
     * Keeps the given list itself and posts a redraw. Session strings already filled stay as they
     * are.
     */
    public void setkCandleObjList(List<KCandleObj> kCandleObjList) {
        this.kCandleObjList = kCandleObjList;
        postInvalidate();
    }

    /**
     * No redraw here; the value takes effect on the next onDraw.
     */
    public void setZuoClosed(float zuoClosed) {
        this.zuoClosed = zuoClosed;
    }

    public void setAreaColor(int areaColor) {
        this.areaColor = areaColor;
    }

    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = lineStrokeWidth;
    }

    public void setStartTimeStr(String startTimeStr) {
        // Blank or null values are ignored, so the current start time stays.
        if (startTimeStr != null && startTimeStr.trim().length() > 0) {
            this.startTimeStr = startTimeStr;
        }
    }

    public void setStopTimeStr(String stopTimeStr) {
        if (stopTimeStr != null && stopTimeStr.trim().length() > 0) {
            this.stopTimeStr = stopTimeStr;
        }
    }

    /**
     * Unlike the start and stop setters, any value is stored; a blank one is refilled from the
     * first candle on the next draw.
     */
    public void setMiddleTimeStr(String middleTimeStr) {
        this.middleTimeStr = middleTimeStr;
    }

    public void setAsixTitlein(boolean isAsixTitlein) {
        this.isAsixTitlein = isAsixTitlein;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    @Override
    public void setCrossLineColor(int crossLineColor) {
        this.crossLineColor = crossLineColor;
    }

    /**
     * A value of zero or below makes the marker and the label precision fall back to the last
     * close.
     */
    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
        postInvalidate();
    }
}
