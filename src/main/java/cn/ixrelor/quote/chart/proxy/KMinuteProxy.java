/*
 * Draws an intraday price chart: a close-price line with a gradient fill, scaled around a
 * reference close, plus an optional sub-chart of bars and indicator lines, axis labels, event
 * icons, a current-price marker and a touch-driven cross line. onDraw runs a fixed chain in which
 * each step fills fields the next one reads: trading-hour strings, decimal count, value ranges,
 * session timestamps and axis titles, slot count, cross position, then grid, labels, data and
 * markers. X positions come from timestamps mapped over the session with the midday break removed,
 * and Y positions from the current price range. The gesture listener and onTouchEvent toggle and
 * move the cross line, move the main/sub split and stretch either Y range, then request redraws of
 * this view or of the separate cross-line view.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.drawtools.LineObj;
import cn.ixrelor.quote.entity.EventObj;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.listener.EventListener;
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
 * 分时图绘制
 * 基本K线背景绘制一致
 * 不同之处在于X轴缩放，Y轴缩放
 * 坐标系，背景，十字线位置，日期显示
 * Y轴刻度线显示，以及背景阴影显示，数据显示，Vol显示
 *
 */
public class KMinuteProxy extends KLineBaseProxy {
    /**
     * Separate view that paints the cross line; gesture handlers call postInvalidate on it rather
     * than on this chart, so the cross moves without a full chart redraw.
     */
    KCrossLineView crossLineView;

    public KCrossLineView getCrossLineView() {
        return crossLineView;
    }

    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        // Registers this proxy as the cross-line drawer, so the cross-line view calls back into
        // drawCrossLine when it repaints.
        this.crossLineView.setiDrawCrossLine(this);
    }

    /**
     * Picks numberScal, the decimal count used for every price label. A positive currentPrice
     * decides it from the digits after its '.'; otherwise the first candle's close decides it.
     * Math.max keeps the count from ever shrinking between redraws.
     */
    public void initNumberScal() {
        if (!TextUtils.isEmpty(String.valueOf(currentPrice)) && !(currentPrice <= 0)) {
            if (String.valueOf(currentPrice).indexOf(".") > 0) {
                try {
                    // Example: currentPrice 3.125 gives "3.125", length 5 minus dot index 1 minus
                    // 1 = 3 decimals. The early return skips the two-decimal floor further down.
                    numberScal = Math.max(String.valueOf(currentPrice).length()
                            - String.valueOf(currentPrice).indexOf(".") - 1, numberScal);
                    return;
                } catch (Exception err) {
                    // 解析失败时保留原有位数，并至少为2位
                }
            } else {
                numberScal = 0;
                return;
            }
        } else {
            // Fallback when there is no positive current price. Example: a close of 12.5 gives 1
            // decimal, which the floor below raises to 2.
            if (kCandleObjList != null && !kCandleObjList.isEmpty()) {
                float value = kCandleObjList.get(0).getClose();
                numberScal = Math.max(String.valueOf(value).length() - String.valueOf(value).indexOf(".") - 1, numberScal);//值的有效数字跟数据源值的有效数字保持一致
            }
        }
        // The two-decimal minimum is only reached on the fallback path, because both branches
        // above return before getting here.
        if (numberScal < 2) {
            numberScal = 2;
        }
    }

    /**
     * 绘制空白边框
     * 坐标轴
     *
     * @param canvas
     */
    protected void drawEmptyFrame(Canvas canvas) {
        // Solid paint for the outer grid lines; effPaint draws the inner lines dashed through the
        // shared pathEffect.
        Paint paint = getPaint();//未选中背景边框颜色
        paint.setColor(latitudeColor);
        paint.setStrokeWidth(borderStrokeWidth);
        Paint effPaint = getPaint();
        effPaint.setStyle(Paint.Style.STROKE);
        effPaint.setColor(effectColor);
        effPaint.setStrokeWidth(borderStrokeWidth);
        effPaint.setPathEffect(pathEffect);
        //绘制中间主背景
        {
            //绘制中间主背景 横轴
            float top = axisYtopHeight + getDataHeightMian();
            // Holds the main plot height, not a coordinate. Rows are laid out upward from `top`,
            // which is the bottom edge of the main plot. Example: 400 px with 5 lines puts the
            // rows 100 px apart.
            float bottom = getDataHeightMian();
            float hInterval = bottom / (latitudeLineNumber - 1);
            float left = axisXleftWidth;
            float right = getWidth() - axisXrightWidth;
            for (int i = 0; i < latitudeLineNumber; i++) {
                if (i == 0 || i == latitudeLineNumber - 1) {
                    canvas.drawLine(left, top - i * hInterval, right, top - i * hInterval, paint);
                } else {//中间是虚线
                    Path path = new Path();
                    path.moveTo(left, top - i * hInterval);
                    path.lineTo(right, top - i * hInterval);
                    canvas.drawPath(path, effPaint);
                }

            }

            //绘制主背景 竖轴线
            float wInterval = getDataWidth() / (longitudeLineNumber - 1);
            for (int i = 0; i < longitudeLineNumber; i++) {
                if (i == 0 || i == longitudeLineNumber - 1) {//开始和结束是实现
                    canvas.drawLine(left + i * wInterval, axisYtopHeight, left + i * wInterval, axisYtopHeight + getDataHeightMian(), paint);
                } else {//中间是虚线
                    Path path = new Path();
                    path.moveTo(left + i * wInterval, axisYtopHeight);
                    path.lineTo(left + i * wInterval, axisYtopHeight + getDataHeightMian());
                    canvas.drawPath(path, effPaint);
                }

            }
        }
        //绘制附图背景
        if (isShowSubChart()) {
            //绘制附图背景 横轴
            float top = getHeight() - axisYbottomHeight;
            // The sub grid is measured upward from the bottom edge of the sub chart, which sits
            // axisYbottomHeight above the view bottom.
            float bottom = getDataHeightSub();
            float hInterval = bottom / (subLatitudeLineNumber - 1);
            float left = axisXleftWidth;
            float right = getWidth() - axisXrightWidth;
            for (int i = 0; i < subLatitudeLineNumber; i++) {
                if (i == 0 || i == subLatitudeLineNumber - 1) {
                    canvas.drawLine(left, top - i * hInterval, right, top - i * hInterval, paint);
                } else {
                    Path path = new Path();
                    path.moveTo(left, top - i * hInterval);
                    path.lineTo(right, top - i * hInterval);
                    canvas.drawPath(path, effPaint);
                }
            }
            //绘制附图背景 竖轴线
            float wInterval = getDataWidth() / (subLongitudeLineNumber - 1);
            for (int i = 0; i < subLongitudeLineNumber; i++) {
                if (i == 0 || i == subLongitudeLineNumber - 1) {//开始和结束是实现
                    canvas.drawLine(left + i * wInterval, top, left + i * wInterval, top - getDataHeightSub(), paint);
                } else {//中间是虚线
                    Path path = new Path();
                    path.moveTo(left + i * wInterval, top);
                    path.lineTo(left + i * wInterval, top - getDataHeightSub());
                    canvas.drawPath(path, effPaint);
                }

            }
        }
        //绘制浅色水印背景
        drawWatermark(canvas);
    }


    /**
     * All setup happens in the base constructor. The field initializers below, including the
     * GestureDetector built from mContext, run only after it returns.
     */
    public KMinuteProxy(Context context, KChartView kLineChartView) {
        super(context, kLineChartView);

    }



    String TAG = "KMinuteView";
    boolean asixXByTime = true;
    /**
     * Slot count across the session. initDrawCount replaces it on every draw, and it divides the
     * data width into dataSpace.
     */
    int drawCount = 241;
    /**
     * Width in px of one time slot. drawLatitudeLine and drawLatitudeTitle set it, and
     * drawMacdStick uses it to lay out bars by index.
     */
    float dataSpace = 0;
    float volW = 2;
    public String startTimeStr = "";
    public String middleTimeStr = "";
    public String stopTimeStr = "";
    /**
     * Label colours used by drawLatitudeTitle: Gt for rows above the reference close, Eq for its
     * row, Lt for rows below.
     */
    public int textColorGt = candlePostColor;
    public int textColorLt = candleNegaColor;
    public int textColorEq = Color.parseColor("#A9A9A9");
    /**
     * 5 px on / 5 px off dash with phase 1. It is shared by the inner grid lines, the
     * reference-close row and the current-price guide line.
     */
    public PathEffect pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
    public int effectColor = Color.parseColor("#848999");
    public int areaAlph = 20;
    private int lineColor = Color.parseColor("#4877e6");//默认颜色
    private int averageLineColor = Color.YELLOW;
    float lineStrokeWidth = 1.5f;
    protected List<KCandleObj> subList;
    protected List<KLineObj<KCandleObj>> subLineData;
    /**
     * X of the cross line in view coordinates. A value of -1 or less means unset, and
     * initLastPosition then seeds it at the last candle.
     */
    private float touchX = -1;
    /**
     * Reference price that the main Y range is centred on. drawLatitudeLine and drawLatitudeTitle
     * compare scale values against it to find the dashed row and pick label colours.
     */
    float zuoClosed;
    protected float aveStrokeWidth = 1f;

    float maxValue;
    float minValue;
    double maxVol;

    /**
     * Sub-chart mode. 102 draws bars plus lines and centres zero; 101, 100, 104 and 105 draw lines
     * only, with 100 clamped to 0..100; any other value draws no sub data.
     */
    public int subNormal = 102;
    /**
     * Multiplier on the main price range; higher values leave more headroom. kLineMoveVerticality
     * keeps it within [1, 2].
     */
    private float zoomScale = 1.5f;
    /**
     * Same idea for the sub range. At 1 the sub range adds no padding, and at 2 each side gains a
     * quarter of the span.
     */
    private float subZoomScale = 1.0f;


    @Override
    public void initDefaultValue(Context context) {
        super.initDefaultValue(context);
        // Replaces the 1.5 field default after the base defaults are applied, so the close line is
        // drawn 2 px wide.
        this.lineStrokeWidth = 2f;
    }


    /**
     * 当前价格
     */
    public boolean isDrawCurrentPrice = true;
    /**
     * Size of the arrow marker at the right edge of the plot; the triangle is this wide and this
     * tall.
     */
    public float mTriangleWidth = 10;
    private float mTextPadding = 5;
    /**
     * Any value of 0 or less means no live price: drawCurrentPrice draws nothing and
     * initNumberScal falls back to candle data.
     */
    private float currentPrice = -1;
    private Bitmap mEventBitmap;
    private Bitmap mShowAllBitmap;
    /**
     * Hit area of the "show all" icon. drawEvents sets it and onSingleTapConfirmed tests taps
     * against it.
     */
    private RectF rectFAllEvent;
    private List<EventObj> events;
    private EventListener mEventListener;

    /**
     * Stores the live price and schedules a redraw, so the marker and the decimal count update on
     * the next frame.
     */
    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
        postInvalidate();
    }

    public void setSubLineData(List<KLineObj<KCandleObj>> subLineData) {
        this.subLineData = subLineData;
    }

    /**
     * 绘制分时图，无数据时绘制空白边框
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The steps must run in this order. initTradeTime fills the strings that initTime parses.
        // initMaxMinValue sets startYdouble/stopYdouble, which drawLatitudeLine labels. initTime
        // sets the session bounds used by initDrawCount and getXByTime. drawLatitudeLine fills
        // axisYTitles, which drawLatitudeTitle reads. An exception stops drawing at that step and
        // is only printed.
        KLogUtil.v(TAG, "onDraw");
        super.onDraw(canvas);
        // With no candles, only the grid and watermark are drawn, and none of the range or time
        // state is touched.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            drawEmptyFrame(canvas);
            return;
        }
        // 处理时间范围
        initTradeTime();
        try {
            //处理数值和小数位数
            initNumberScal();
            //处理最大值，最小值
            initMaxMinValue();
            //初始化时间
            initTime();
            //初始化绘图数量
            initDrawCount();
            //设置最后一个
            initLastPosition();

            drawLatitudeLine(canvas);

            drawLongitudeLineTitle(canvas);

            drawDrag(canvas);
            //绘制分时线和背景区域
            drawArea(canvas, true);
            //绘制事件
            drawEvents(canvas);
            //绘制水印
            drawWatermark(canvas);
            // The mode chooses the sub-chart content: 102 adds bars under the lines, and the other
            // listed modes draw only the lines.
            if (subNormal == 102) {
                drawMacdStick(canvas);
                drawSubLine(canvas);
            } else if (subNormal == 101 || subNormal == 100 || subNormal == 104
                    || subNormal == 105) {

                drawSubLine(canvas);
            }

            // Price and sub labels are drawn after the data so they sit on top of the line and
            // bars.
            drawLatitudeTitle(canvas);


            // Skipped while the cross line is shown, because the long press clears
            // isDrawCurrentPrice.
            if (isDrawCurrentPrice) {
                drawCurrentPrice(canvas);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    /**
     * Fills each session string through a fallback chain: a value set through its setter, then the
     * first candle's own start/middle/end time, then the class constants. A string is only filled
     * while empty, so once set it persists across later data sets.
     */
    void initTradeTime() {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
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

    /**
     * Start and stop are equal, so initTime sees a non-positive span, adds a day and treats the
     * session as a full 24 hours. The empty middle string means no break.
     */
    public static final String START_TIME_STR = "05:00:00";
    public static final String MIDDLE_TIME_STR = "";
    public static final String STOP_TIME_STR = "05:00:00";


    /**
     * 刷新绘图数量
     */
    void initDrawCount() {
        // 取第一条数据两条的间隔毫秒数
        long tempL = KMinuteProxy.this.kCandleObjList != null && KMinuteProxy.this.kCandleObjList.size() > 1 ?
                KMinuteProxy.this.kCandleObjList.get(1).getTimeLong() - KMinuteProxy.this.kCandleObjList.get(0).getTimeLong() : 60000L;

        if (tempL <= 0) {  // 默认1分钟时间
            tempL = 60000L;
        }

        KLogUtil.v(TAG, "tempL=" + tempL);
        // The +1 below counts both end points, so a 240-minute session at one-minute steps has 241
        // slots.
        drawCount = (int) ((stopTimeLong - startTimeLong - middleTakeTime) / tempL) ;
        drawCount++;

        KLogUtil.v(TAG, "drawCount=" + drawCount);

    }

    /**
     * Computes the main range and the sub range. Close extremes feed maxValue/minValue, and
     * maxHigh/minLow are also taken from closes. The sub range is seeded from bar highs/lows in
     * mode 102, or from the first line point otherwise, widened by every line value, then centred,
     * zoomed and clamped. Finally a range symmetric about zuoClosed is set for the main chart.
     */
    void initMaxMinValue() {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        for (int i = 0; i < kCandleObjList.size(); i++) {
            if (i < 0 || i > kCandleObjList.size() - 1) {
                continue;
            }
            KCandleObj obj = kCandleObjList.get(i);

            if (i == 0) {
                maxValue = obj.getClose();
                minValue = obj.getClose();
                maxHigh = obj.getClose();
                minLow = obj.getClose();
            } else {
                if (maxValue < obj.getClose()) {
                    maxValue = obj.getClose();
                }
                if (minValue > obj.getClose()) {
                    minValue = obj.getClose();
                }
                if (maxHigh < obj.getClose()) {
                    maxHigh = obj.getClose();
                }
                if (minLow > obj.getClose()) {
                    minLow = obj.getClose();
                }
            }
        }
        float tempSubMaxValue = 0;
        float tempSubMinValue = 0;

        // In mode 102 with no bars, both sub extremes start at 0, so the sub range always includes
        // zero.
        if (subNormal == 102) {
            //查找附图最大值
            if (this.subList != null && this.subList.size() > 0) {
                int subLength = this.subList.size();
                for (int i = 0; i < subLength; i++) {
                    if (i == 0) {
                        tempSubMaxValue = this.subList.get(i).getHigh();
                        tempSubMinValue = this.subList.get(i).getLow();
                    } else {
                        if (tempSubMaxValue < this.subList.get(i).getHigh()) {
                            tempSubMaxValue = this.subList.get(i).getHigh();
                        }
                        if (tempSubMinValue > this.subList.get(i).getLow()) {
                            tempSubMinValue = this.subList.get(i).getLow();
                        }
                    }

                }
            }

            if (subLineData != null && subLineData.size() > 0) {
                for (int i = 0; i < subLineData.size(); i++) {
                    KLineObj<KCandleObj> subLine = subLineData.get(i);
                    if (subLine != null && subLine.getLineData() != null) {
                        //查找最大值
                        for (int j = 0; j < subLine.getLineData().size(); j++) {
                            if (tempSubMaxValue < subLine.getLineData().get(j).getNormValue()) {
                                tempSubMaxValue = subLine.getLineData().get(j).getNormValue();
                            }
                            if (tempSubMinValue > subLine.getLineData().get(j).getNormValue()) {
                                // Zero line values are treated as missing: they never lower the
                                // minimum, and drawSubLine skips them as well.
                                if (subLine.getLineData().get(j).getNormValue() != 0) {
                                    tempSubMinValue = subLine.getLineData().get(j).getNormValue();
                                }

                            }
                        }
                    }
                }
            }

        } else {
            if (subLineData != null && subLineData.size() > 0) {
                for (int i = 0; i < subLineData.size(); i++) {
                    KLineObj<KCandleObj> subLine = subLineData.get(i);
                    if (subLine != null && subLine.getLineData() != null) {
                        //查找最大值
                        for (int j = 0; j < subLine.getLineData().size(); j++) {
                            // Outside mode 102, the very first line point seeds both extremes, so
                            // the range is not forced to include 0.
                            if (i == 0 && j == 0) {
                                tempSubMaxValue = subLine.getLineData().get(j).getNormValue();
                                tempSubMinValue = subLine.getLineData().get(j).getNormValue();
                            }
                            if (tempSubMaxValue < subLine.getLineData().get(j).getNormValue()) {
                                tempSubMaxValue = subLine.getLineData().get(j).getNormValue();
                            }
                            if (tempSubMinValue > subLine.getLineData().get(j).getNormValue()) {
                                if (subLine.getLineData().get(j).getNormValue() != 0) {
                                    tempSubMinValue = subLine.getLineData().get(j).getNormValue();
                                }
                            }
                        }
                    }
                }
            }
        }
        if (subNormal == 102) {
            isSubLineZero = true;
        } else {
            isSubLineZero = false;
        }
        //判断是否0轴线居中
        if (isSubLineZero && tempSubMaxValue > 0 && tempSubMinValue < 0) {
            if (tempSubMaxValue > Math.abs(tempSubMinValue)) {
                tempSubMinValue = -tempSubMaxValue;
            } else {
                tempSubMaxValue = -tempSubMinValue;
            }
        }

        // Zoom pads each side by (scale − 1) quarters of the span. Example: −30..30 has a space of
        // 15; at subZoomScale 1.4 each side grows by 6, giving −36..36.
        float space = (tempSubMaxValue - tempSubMinValue) / 4;
        //按缩放比例上下扩展刻度范围
        subMaxValue = tempSubMaxValue + space * (subZoomScale - 1);
        subMinValue = tempSubMinValue - space * (subZoomScale - 1);


        // Mode 100 is clamped to 0..100 after padding, so zooming cannot push its scale past those
        // bounds.
        if (subNormal == 100) {
            if (subMinValue < 0) {
                subMinValue = 0;
            }
            if (subMaxValue > 100) {
                subMaxValue = 100;
            }
        }

        // Main range = reference close ± the largest close deviation, stretched by zoomScale.
        // Example: zuoClosed 10, closes 9.6..10.3 and 5 lines: sub = 0.4 / 2 × 1.5 = 0.3, so the
        // range is 9.4..10.6 with 10 at the middle row. The half line count uses integer division.
        float sub = Math.max(Math.abs(maxValue - zuoClosed), Math.abs(minValue - zuoClosed));
        sub = (sub / (latitudeLineNumber / 2)) * zoomScale;
        startYdouble = zuoClosed - sub * (latitudeLineNumber / 2);
        stopYdouble = zuoClosed + sub * (latitudeLineNumber / 2);


    }


    /**
     * Session start and end in epoch milliseconds, rebuilt by initTime each draw from the first
     * candle's date.
     */
    long startTimeLong;
    long stopTimeLong;
    long middleStart;
    long middleStop;
    /**
     * Break length in ms. It is subtracted from the session when computing slot count and x
     * positions, so the break takes no width.
     */
    long middleTakeTime;
    /**
     * Subtracted by getXByTime from any timestamp that lies after stopTimeLong.
     */
    private long closeTimeLong = 172800000L;

    /**
     * Builds session timestamps on the first candle's date from HH:mm:ss strings and parses the
     * break, either "start-end" or '/'-separated segments of which only the first is used. It
     * moves the stop and the break a day forward for overnight sessions, then fills axisXtitles.
     * Parse failures are only printed, leaving the fields as they were.
     */
    void initTime() {
        this.axisXtitles.clear();
        try {
            Date startKLineDate = new Date(kCandleObjList.get(0).getTimeLong());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String kLineFistDateStr = formatter.format(startKLineDate);

            String startTimeS = kLineFistDateStr + " " + startTimeStr;
            String stopTimeS = kLineFistDateStr + " " + stopTimeStr;

            SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            startTimeLong = dateTimeFormatter.parse(startTimeS).getTime();
            stopTimeLong = dateTimeFormatter.parse(stopTimeS).getTime();
            // If the clock is earlier than today's session start, only the start is re-anchored to
            // yesterday. Example: a 21:00:00 start viewed at 08:00 uses yesterday 21:00.
            if (System.currentTimeMillis() < startTimeLong) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                startKLineDate = calendar.getTime();
                startTimeS = formatter.format(startKLineDate) + " " + startTimeStr;
                startTimeLong = dateTimeFormatter.parse(startTimeS).getTime();
            }

            if (middleTimeStr != null && middleTimeStr.trim().length() > 0) {
                //当有间隔时间
                if (middleTimeStr.contains(SPLIT_SCHME)) {
                    // The separator is escaped because split takes a regex. The first segment is
                    // then split on '-' into break start and end.
                    String[] timeMiddles = middleTimeStr.split("\\" + SPLIT_SCHME);
                    if (timeMiddles.length > 1) {
                        try {
                            String[] myMiddleTimes = timeMiddles[0].split("-");
                            middleStart = KDateUtil.getDate(kLineFistDateStr + " " + myMiddleTimes[0], "yyyy-MM-dd HH:mm:ss").getTime();
                            middleStop = KDateUtil.getDate(kLineFistDateStr + " " + myMiddleTimes[1], "yyyy-MM-dd HH:mm:ss").getTime();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    KLogUtil.v(TAG, "middleStart=" + middleStart);
                    KLogUtil.v(TAG, "middleStop=" + middleStop);
                } else {//当有间隔时间
                    // Break fields are cleared before parsing, so a plain string without '-'
                    // leaves the session with no break.
                    middleTakeTime = middleStop = middleStart = 0;
                    if (middleTimeStr.contains("-")) {
                        String[] timeMiddles = middleTimeStr.split("-");

                        if (timeMiddles != null && timeMiddles.length == 2) {
                            try {
                                middleStart = KDateUtil.getDate(kLineFistDateStr + " " + timeMiddles[0], "yyyy-MM-dd HH:mm:ss").getTime();
                                middleStop = KDateUtil.getDate(kLineFistDateStr + " " + timeMiddles[1], "yyyy-MM-dd HH:mm:ss").getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            KLogUtil.v(TAG, "middleStart=" + middleStart);
                            KLogUtil.v(TAG, "middleStop=" + middleStop);
                        }
                    }

                }
            } else {
                middleTakeTime = middleStop = middleStart = 0;
            }
            //判断是否开始时间和结束时间是同一天
            if (stopTimeLong - startTimeLong <= 0) {
                stopTimeLong += 86400000L;
                //判断中间时间段是否在这两个时间之间
                if (middleStart > 0 && middleStop > 0) {
                    if (middleStart - startTimeLong < 0) {
                        //说明时间在下一天，加1天
                        middleStart += 86400000L;
                        middleStop += 86400000L;
                    } else if (middleStop - startTimeLong < 0) {
                        middleStop += 86400000L;
                    }
                }
            }


            // A negative length, from a failed or inverted parse, clears the break so the session
            // is treated as continuous.
            middleTakeTime = middleStop - middleStart;
            if (middleTakeTime < 0) {
                middleTakeTime = middleStart = middleStop = 0;
            }
            KLogUtil.v(TAG, "middleTakeTime=" + middleTakeTime);
            // No break: longitudeLineNumber evenly spaced HH:mm labels. Example: the default
            // 05:00–05:00 session with 5 lines gives 05:00, 11:00, 17:00, 23:00, 05:00. A midnight
            // label after the first is written 24:00.
            if (middleTakeTime == 0) {
                SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
                long interval = (stopTimeLong - startTimeLong) / (longitudeLineNumber - 1);
                for (int i = 0; i < longitudeLineNumber; i++) {
                    String timeString = timeFormatter.format(new Date(startTimeLong + i * interval));
                    if (i > 0 && timeString.equals("00:00")) {
                        timeString = "24:00";
                    }
                    this.axisXtitles.add(timeString);
                }

            } else {
                //中间有休息时间，需要分开两部分 需要去除开始和结束时间占据的位置
                int mLongitudeLength = (longitudeLineNumber - 1 - 2) / 2;
                try {
                    // Strings longer than 6 characters lose their last 3, so "09:30:00" is shown
                    // as "09:30".
                    if (this.startTimeStr.length() > 6) {
                        this.axisXtitles.add(startTimeStr.substring(0, this.startTimeStr.length() - 3));
                    } else {
                        this.axisXtitles.add(startTimeStr);
                    }

                } catch (Exception e) {
                    this.axisXtitles.add(startTimeStr);
                }
                if (mLongitudeLength > 0 && middleTakeTime > 0) {
                    SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
                    long interval1 = (middleStart - startTimeLong) / (mLongitudeLength + 1);

                    for (int i = 0; i < mLongitudeLength; i++) {
                        String timeString = timeFormatter.format(new Date(startTimeLong + (i + 1) * interval1));
                        if (i > 0 && timeString.equals("00:00")) {
                            timeString = "24:00";
                        }
                        this.axisXtitles.add(timeString);
                    }

                }
                // The raw middle string becomes the centre title. drawLongitudeLineTitle blanks
                // any title longer than 18 characters.
                this.axisXtitles.add(middleTimeStr);
                if (mLongitudeLength > 0 && middleTakeTime > 0) {
                    SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
                    long interval1 = (stopTimeLong - middleStop) / (mLongitudeLength + 1);

                    for (int i = 0; i < mLongitudeLength; i++) {
                        String timeString = timeFormatter.format(new Date(middleStop + (i + 1) * interval1));
                        if (i > 0 && timeString.equals("00:00")) {
                            timeString = "24:00";
                        }
                        this.axisXtitles.add(timeString);
                    }
                }
                try {
                    if (this.stopTimeStr.length() > 6) {
                        this.axisXtitles.add(stopTimeStr.substring(0, this.stopTimeStr.length() - 3));
                    } else {
                        this.axisXtitles.add(stopTimeStr);
                    }

                } catch (Exception e) {
                    this.axisXtitles.add(stopTimeStr);
                }
            }


        } catch (Exception err) {
            err.printStackTrace();
        }

    }


    public static final String SPLIT_SCHME = "/";

    /**
     * Draws the live-price marker: a dashed guide from the left edge to a left-pointing arrow at
     * the plot's right edge, then a filled box across the right margin holding the price with
     * numberScal decimals. The Y position comes from getYbyPrice, the same mapping as the close
     * line.
     */
    public void drawCurrentPrice(Canvas canvas) {
        {
            if (kCandleObjList == null || kCandleObjList.size() == 0) {
                return;
            }
            if (currentPrice <= 0) {
                return;
            }
            Paint pf = getPaint();//十字线背景数据颜色
            // The paint is cleared to defaults before being configured, so no earlier setting
            // carries into the fill.
            pf.clearShadowLayer();
            pf.reset();
            pf.setStrokeWidth(crossStrokeWidth);
            pf.setColor(currentPriceBgRectColor);
            pf.setStyle(Paint.Style.FILL);
            Paint rectTextPaintt = getPaint();  //十字线背景 数据颜色
            rectTextPaintt.setColor(currentPriceTextColor);
            rectTextPaintt.setTextSize(crossLatitudeFontSize);
            rectTextPaintt.setStyle(Paint.Style.FILL);

            float y = getYbyPrice(currentPrice);
            String priceText = KNumberUtil.beautifulDouble(currentPrice, numberScal);

            float x = getWidth() - axisXrightWidth - mTriangleWidth;

            float mLeft = this.axisXleftWidth;

            Path path = new Path();
            // The arrow tip sits at (x, y) and its base lies mTriangleWidth to the right, spanning
            // half that width above and below the line.
            path.moveTo(x + mTriangleWidth, y + mTriangleWidth / 2);
            path.lineTo(x, y);
            path.lineTo(x + mTriangleWidth, y - mTriangleWidth / 2);
            path.close();
            canvas.drawPath(path, pf);

            //画线
            Paint pth = getPaint();
            pth.setStyle(Paint.Style.STROKE);
            pth.setColor(currentPriceBgRectColor);
            pth.setStrokeWidth(crossStrokeWidth);
            pth.setPathEffect(pathEffect);
            Path path2 = new Path();
            path2.moveTo(mLeft, y);
            path2.lineTo(x, y);
            canvas.drawPath(path2, pth);

            // The box height is the label font size plus mTextPadding on each side, centred on the
            // price line and reaching the view's right edge.
            RectF rect = new RectF(x + mTriangleWidth, y - latitudeFontSize / 2 - mTextPadding, getWidth(),
                    y + latitudeFontSize / 2 + mTextPadding);
            canvas.drawRect(rect, pf);

            //绘制价格
            drawText(canvas, priceText, rect, rectTextPaintt);


        }
    }

    /**
     * 绘制十字线
     *
     * @param canvas
     */
    @Override
    public void drawCrossLine(Canvas canvas) {
        if (!isCrossEnable) {
            return;
        }
        if (!showCross) {
            return;
        }

        //查找对应的点
        float x = this.touchX;

        try {
            if (kCandleObjList == null || kCandleObjList.size() == 0) {
                return;
            }
            int nearsetIndex = -1;
            // Search rules: a touch at or left of the first candle picks index 0, at or right of
            // the last picks the last, otherwise the left end of the containing gap. Example:
            // candles at x 100, 110, 120 and touchX 115 pick index 1, so the line snaps to 110.
            for (int i = 0; i < kCandleObjList.size(); i++) {
                float value = getXByTime(kCandleObjList.get(i));
                if (i == 0) {
                    if (x <= value) {
                        nearsetIndex = i;
                    }
                }
                if (i == kCandleObjList.size() - 1) {
                    if (x >= value) {
                        nearsetIndex = i;
                    }
                }
                if (nearsetIndex >= 0) {
                    break;
                }
                if (i + 1 < kCandleObjList.size()) {
                    float ceilValue = getXByTime(kCandleObjList.get(i + 1));
                    if (x >= value && x < ceilValue) {//点在两者之间
                        nearsetIndex = i;
                    }
                }
                if (nearsetIndex >= 0) {
                    break;
                }
            }

            // 当前被点击的那条坐标位置
            float currentKLineWz = getXByTime(kCandleObjList.get(nearsetIndex));

            KCandleObj obj = kCandleObjList.get(nearsetIndex);
            if (obj == null) {
                return;
            }


            if (onKCrossLineMoveListener != null) {
                onKCrossLineMoveListener.onCrossLineMove(obj);
            }
            //绘制十字线 画线
            Paint crossLinePaint = getPaint();//
            crossLinePaint.clearShadowLayer();
            crossLinePaint.reset();
            crossLinePaint.setStrokeWidth(crossStrokeWidth);
            crossLinePaint.setColor(crossLineColor);
            crossLinePaint.setStyle(Paint.Style.STROKE);

            Paint rectTextPaint = getPaint();  //十字线背景 数据颜色
            rectTextPaint.setColor(currentPriceTextColor);
            rectTextPaint.setTextSize(crossLatitudeFontSize);
            rectTextPaint.setStyle(Paint.Style.FILL);

            Paint rectPaint = getPaint();//十字线背景数据颜色
            rectPaint.clearShadowLayer();
            rectPaint.reset();
            rectPaint.setStrokeWidth(crossStrokeWidth);
            rectPaint.setColor(currentPriceBgRectColor);
            rectPaint.setStyle(Paint.Style.FILL);
            //绘制十字线 日期数据颜色
            Paint dateRectPaint = getPaint();  //十字线背景 数据颜色
            dateRectPaint.setColor(rectFillColor);
            dateRectPaint.setTextSize(crossLongitudeFontSize);
            dateRectPaint.setStyle(Paint.Style.FILL);


            canvas.drawLine(currentKLineWz, axisYtopHeight, currentKLineWz, getHeight() - axisYbottomHeight, crossLinePaint);
            //画横坐标的线
            canvas.drawLine(axisXleftWidth, getYByPrice(obj.getClose()), getWidth() - axisXrightWidth, getYByPrice(obj.getClose()), crossLinePaint);

            //横轴刻度值背景，文字
            float mTop = getYByPrice(obj.getClose()) - latitudeFontSize / 2 - commonPadding / 2;
            float mLeft = getWidth() - axisXrightWidth;
            float mRight = getWidth();
            float mBottom = getYByPrice(obj.getClose()) + latitudeFontSize / 2 + commonPadding / 2;
            RectF rectFLeft = new RectF(mLeft, mTop, mRight, mBottom);
            canvas.drawRect(rectFLeft, rectPaint);
            drawText(canvas, KNumberUtil.beautifulDouble(obj.getClose(), numberScal), rectFLeft, rectTextPaint);

            Path path = new Path();
            path.moveTo(rectFLeft.left, getYByPrice(obj.getClose()) + mTriangleWidth / 2);
            path.lineTo(rectFLeft.left - mTriangleWidth, getYByPrice(obj.getClose()));
            path.lineTo(rectFLeft.left, getYByPrice(obj.getClose()) - mTriangleWidth / 2);
            path.close();
            canvas.drawPath(path, rectPaint);

            //日期框
            float itemWidth = dateRectPaint.measureText((kCandleObjList.get(0).getTime() + "")) + commonPadding * 2;
            float start = currentKLineWz - itemWidth / 2;
            float end = currentKLineWz + itemWidth / 2;
            if (start < this.axisXleftWidth) {
                start = this.axisXleftWidth;
                end = start + 1 * itemWidth;
            }
            if (end > this.getWidth() - axisXrightWidth) {
                end = this.getWidth() - axisXrightWidth;
                start = end - 1 * itemWidth;
            }

            // Spans the bottom axis band from the view bottom up by axisYbottomHeight.
            RectF rgfCoor = new RectF(
                    start,
                    this.getHeight(), end,
                    this.getHeight() - this.getAxisYbottomHeight());
            canvas.drawRect(rgfCoor, dateRectPaint);
            dateRectPaint.setColor(crossFontColor);
            drawText(canvas, obj.getTime(), rgfCoor, dateRectPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnKCrossLineMoveListener onKCrossLineMoveListener;

    /**
     * 设置十字线移动监听
     *
     * @param onKCrossLineMoveListener
     */
    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Gesture handling for the cross line and taps. A single tap hides a visible cross, or
     * otherwise hit-tests event icons and the show-all icon. A long press toggles the cross. A
     * scroll moves the cross only while it is shown.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            KLogUtil.v(TAG, "onDoubleTap");
            if (onKChartClickListener != null) {
                onKChartClickListener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLogUtil.v(TAG, "onSingleTapConfirmed");
            if (onKChartClickListener != null) {
                onKChartClickListener.onSingleClick();
            }
            // Hiding the cross brings back the current-price marker, lets the parent intercept
            // touches again and tells the listener.
            if (showCross) {
                isDrawCurrentPrice = true;
                showCross = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                //十字线消失监听
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            } else {
                //判断点击事件
                if (mEventBitmap != null && events != null) {
                    float eventHeight = mEventBitmap.getHeight();
                    if (e.getY() < getDataHeightMian() + axisYtopHeight && e.getY() > getDataHeightMian() + axisYtopHeight - eventHeight) {
                        //在绘图区域
                        List<EventObj> clickEvents = new ArrayList<>();
                        for (int i = 0; i < events.size(); i++) {
                            if (events.get(i).rectF == null) {
                                continue;
                            }
                            if (events.get(i).rectF.contains(e.getX(), e.getY())) {
                                clickEvents.add(events.get(i));
                            }
                        }

                        if (clickEvents != null && !clickEvents.isEmpty()) {
                            if (mEventListener != null) {
                                mEventListener.eventClick(clickEvents);
                            }
                        }
                    }
                }

                // The show-all icon is tested separately, so one tap can report both event icons
                // and show-all.
                if (events != null && events.size() > 0 && rectFAllEvent != null && rectFAllEvent.contains(e.getX(), e.getY())) {
                    if (mEventListener != null) {
                        mEventListener.clickShowAll();
                    }
                }
            }
            // The cross-line view repaints after every tap so the cross appears or disappears
            // immediately.
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener != null) {
                onKChartClickListener.onLongPress();
            }
            // The flag stays set until ACTION_UP, so onTouchEvent treats the following moves as
            // cross movement rather than split dragging or zooming.
            isLongPress = true;
            if (showCross) {
                isDrawCurrentPrice = true;
                showCross = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                //十字线消失监听
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            } else {
                // Showing the cross hides the live-price marker and stops the parent from
                // intercepting, so dragging moves the cross instead of scrolling the container.
                showCross = true;
                isDrawCurrentPrice = false;
                // getX is in view coordinates, the same x the cross line compares it with.
                touchX = e.getX();
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                // A press within 2 px of either view edge returns before the cross view is
                // invalidated.
                if (touchX >= 2f && touchX <= getWidth() - 2f) {
                } else {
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
            KLogUtil.v(TAG, "onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            // Returns false while the cross is hidden, so the scroll is not consumed and the
            // parent can still handle it.
            if (!showCross) {
                return false;
            }

            touchX = e2.getX();

            // Positions within 2 px of the edges are ignored, leaving the cross at its last valid
            // x.
            if (touchX >= 2f && touchX <= getWidth() - 2f) {
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }

                if (crossLineView != null) {
                    crossLineView.postInvalidate();
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }


            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG, "onDown");
            return super.onDown(e);
        }
    };
    /**
     * Fed every touch event first in onTouchEvent, so taps, long presses and scrolls are detected
     * before the manual switch runs.
     */
    GestureDetector gestureDetector = new GestureDetector(mContext, gestureListener);
    int touchMode = 0;
    float startYdouble;
    float stopYdouble;
    /**
     * The chart's scrolling container. It is told to stop intercepting during cross, drag and zoom
     * gestures and released on up or cancel.
     */
    public ViewParent mParentView;
    int zoomCount = 0;
    float mStartDis;
    boolean isLongPress = false;

    /**
     * Every event goes to the gesture detector first. ACTION_DOWN then records which region the
     * touch began in: the drag handle resizes the split, the right margin beside the main chart
     * zooms it, and beside the sub chart zooms that. The method always returns true so it keeps
     * receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        gestureDetector.onTouchEvent(event);


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 3;
                lastX = event.getX();
                lastY = event.getY();
                if (getDragTouchScope().contains(event.getX(), event.getY())) {
                    isTouchDrag = true;
                    if (mParentView != null) {
                        mParentView.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    isTouchDrag = false;
                }
                if (getZoomMainYTouchScope().contains(event.getX(), event.getY())) {
                    isMainZoom = true;
                    if (mParentView != null) {
                        mParentView.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    isMainZoom = false;
                }

                if (getZoomSubYTouchScope().contains(event.getX(), event.getY())) {
                    isSubZoom = true;
                    if (mParentView != null) {
                        mParentView.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    isSubZoom = false;
                }
                break;
            // A second finger cancels split dragging.
            case MotionEvent.ACTION_POINTER_1_DOWN:// 多点触摸
                touchMode = 1;
                isTouchDrag = false;
                KLogUtil.e("RectF", "false");
                mStartDis = distance(event);
                if (mStartDis > MINDIS) {
                    touchMode = 1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                isTouchDrag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float distX = moveX - lastX;
                float distY = event.getY() - lastY;
                touchX = event.getX();
                touchY = event.getY();
                // In long-press mode, moving simply repositions the cross. Points within 2 px of
                // the edges return false without updating it.
                if (isLongPress) {
                    //十字线：
                    touchX = event.getX();

                    if (touchX >= 2f && touchX <= getWidth() - 2f) {

                    } else {
                        return false;
                    }
                    showCross = true;
                    if (crossLineView != null) {
                        crossLineView.postInvalidate();
                    }
                } else {
                    if (event.getPointerCount() > 1) {//两只手指

                    } else {
                        // lastX/lastY are reset on every single-finger move, so each event's own
                        // change in Y is measured. Steps of MINDIS or less per event are dropped
                        // rather than added up.
                        if (Math.abs(distY) > MINDIS) {
                            kLineMoveVerticality(distY);
                        }
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                }

                break;

            // Ends long-press mode but leaves the cross visible; a tap or another long press hides
            // it.
            case MotionEvent.ACTION_UP:
                isLongPress = false;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return true;
    }


    /**
     * Negative distY means the finger moved up. Up shrinks the main chart (floor MIN_MAIN_F) and
     * lowers either zoom scale toward 1, narrowing its range. Down does the opposite (cap
     * MAX_MAIN_F, scale 2). subF is always 1 − mainF, and each active flag is handled
     * independently.
     */
    void kLineMoveVerticality(float distY) {

        if (distY < 0) {
            if (isShowSubChart() && isTouchDrag) {
                mainF = mainF - getFrameChangeRatioByOffsetY(distY);
                //刻度框处理
                if (mainF <= MIN_MAIN_F) {
                    mainF = MIN_MAIN_F;
                }
                //刻度框处理
                this.subF = 1 - mainF;
                postInvalidate();
            }

            if (isMainZoom) {
                zoomScale = zoomScale - getZommChangeRatioByOffsetY(distY, true);
                if (zoomScale <= 1) {
                    zoomScale = 1;
                }
                postInvalidate();
            }

            if (isSubZoom) {
                subZoomScale = subZoomScale - getZommChangeRatioByOffsetY(distY, false);
                if (subZoomScale <= 1) {
                    subZoomScale = 1;
                }
                postInvalidate();
            }
        } else {
            if (isShowSubChart() && isTouchDrag) {
                mainF = mainF + getFrameChangeRatioByOffsetY(distY);
                //刻度框处理
                if (mainF >= MAX_MAIN_F) {
                    mainF = MAX_MAIN_F;
                }
                //刻度框处理
                this.subF = 1 - mainF;
                postInvalidate();
            }


            if (isMainZoom) {
                zoomScale = zoomScale + getZommChangeRatioByOffsetY(distY, true);
                if (zoomScale >= 2) {
                    zoomScale = 2;
                }
                postInvalidate();
            }

            if (isSubZoom) {
                subZoomScale = subZoomScale + getZommChangeRatioByOffsetY(distY, false);
                if (subZoomScale >= 2) {
                    subZoomScale = 2;
                }
                postInvalidate();
            }
        }
    }

    /**
     * Converts a drag in px into a change of mainF: |offset| / (allowed mainF span × plot height),
     * rounded to 2 decimals with a 0.01 minimum. Example: with a span of 0.4 and 1000 px, a 20 px
     * drag changes mainF by 0.05.
     */
    public float getFrameChangeRatioByOffsetY(float offsetY) {

        float changeRatio = (float) KNumberUtil.doubleDecimal(Math.abs(offsetY) / ((MAX_MAIN_F - MIN_MAIN_F)
                * (getHeight() - axisYtopHeight - axisYbottomHeight)), 2);
        if (changeRatio < 0.01f) {
            changeRatio = 0.01f;
        }
        KLogUtil.e(TAG, "changeRatio == " + changeRatio);
        return (float) changeRatio;
    }


    /**
     * Zoom change = |offset| / height of the chart being zoomed, rounded to 2 decimals, at least
     * 0.01. Example: 30 px over a 300 px main plot changes zoomScale by 0.1.
     */
    public float getZommChangeRatioByOffsetY(float offsetY, boolean isMainZoom) {

        float changeRatio = (float) KNumberUtil.doubleDecimal(Math.abs(offsetY) / (isMainZoom ? getDataHeightMian() : getDataHeightSub()), 2);
        if (changeRatio < 0.01f) {
            changeRatio = 0.01f;
        }
        return (float) changeRatio;
    }


    float lastX;
    float lastY;
    // 图片资源
    Bitmap mDragBtimap;
    Bitmap mWatermarkBitmap;


    /**
     * Builds axisYTitles as latitudeLineNumber evenly spaced values from startYdouble to
     * stopYdouble and finds the row equal to zuoClosed. It widens the right margin if needed and
     * sets dataSpace. It then draws the sub horizontal grid and the main rows, dashed at the
     * reference row. drawLatitudeTitle depends on the titles built here.
     */
    protected void drawLatitudeLine(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        this.axisYTitles.clear();
        // 刻度
        float hSpace = (stopYdouble - startYdouble) / (latitudeLineNumber - 1);
        int position = -1;
        for (int i = 0; i < latitudeLineNumber; i++) {
            float temp = (float) (startYdouble + i * hSpace);
            this.axisYTitles.add(KNumberUtil.beautifulDouble(temp, numberScal) + "");
            if (i == 0) {
                startYdouble = temp;
            }
            if (i == latitudeLineNumber - 1) {
                stopYdouble = temp;
            }
            if (temp == zuoClosed) {
                position = i;

            }
        }


        // 主视图绘制

        int hNum = latitudeLineNumber;//横轴线条数

        Paint borderPaint = getPaint();
        borderPaint.setColor(latitudeColor);
        borderPaint.setStrokeWidth(borderStrokeWidth);

        Paint axisTextPaint = getPaint();

        axisTextPaint.setColor(latitudeFontColor);
        axisTextPaint.setTextSize(latitudeFontSize);

        Paint effPaint = getPaint();
        effPaint.setStyle(Paint.Style.STROKE);
        effPaint.setColor(effectColor);
        effPaint.setStrokeWidth(borderStrokeWidth);
        effPaint.setPathEffect(pathEffect);

        // 刻度文字比右侧留白宽时加宽右侧留白
        float tempWidth = axisTextPaint.measureText(this.axisYTitles.get(0));
        if (axisXrightWidth < tempWidth) {
            axisXrightWidth = tempWidth + commonPadding;
        }

        // Example: 720 px of data width over 241 slots is about 2.99 px per slot.
        dataSpace = getDataWidth() / drawCount;

        float startX = axisXleftWidth;
        float endX = getWidth() - axisXrightWidth;
        float startY = axisYtopHeight + getDataHeightMian();

        if (isShowSubChart()) {
            float subBottom = getHeight() - axisYbottomHeight;
            float hSubInterval = getDataHeightSub() / (subLatitudeLineNumber - 1);
            for (int i = 0; i < subLatitudeLineNumber; i++) {
                if (i == 0 || i == subLatitudeLineNumber - 1) {
                    canvas.drawLine(startX, subBottom - i * hSubInterval, endX, subBottom - i * hSubInterval, borderPaint);
                } else {
                    Path path = new Path();
                    path.moveTo(startX, subBottom - i * hSubInterval);
                    path.lineTo(endX, subBottom - i * hSubInterval);
                    canvas.drawPath(path, effPaint);
                }
            }
        }

        float interval = 0;
        if (latitudeLineNumber > 1) {
            interval = getDataHeightMian() / (latitudeLineNumber - 1);
        }
        for (int i = 0; i < hNum; i++) {
            if (position == i) { // 昨收价位置绘制虚线

                Path path = new Path();
                path.moveTo(startX, startY - interval * i);
                path.lineTo(endX, startY - interval * i);
                canvas.drawPath(path, effPaint);
            } else {
                canvas.drawLine(startX, startY - interval * i, endX, startY - interval * i, borderPaint);
            }

        }
    }

    /**
     * Joins consecutive points of each displayed line with straight segments. Zero values and
     * points inside the break, where x is −1, are skipped, so the line bridges across them.
     * startY/stopY hold the previous point's x and y despite their names; (0, 0) means no previous
     * point yet.
     */
    protected void drawSubLine(Canvas canvas) {
        if (subLineData != null) {
            if (subLineData.size() == 0) {
                return;
            }

            Paint linePaint = getPaint();//线的颜色值
            linePaint.setStrokeWidth(normalLineStrokeWidth);

            for (int i = 0; i < subLineData.size(); i++) {
                KLineObj<KCandleObj> subLine = subLineData.get(i);
                if (subLine == null || subLine.getLineData() == null) {
                    continue;
                }
                // The colour is set before the display check, so hidden lines are skipped but the
                // paint still takes their colour.
                linePaint.setColor(subLine.getLineColor());
                if (!subLine.isDisplay()) {
                    continue;
                }
                float startY = 0;
                float stopY = 0;
                for (int j = 0; j < subLine.getLineData().size(); j++) {
                    if (subLine.getLineData() == null) {
                        continue;
                    }
                    KCandleObj candle = subLine.getLineData().get(j);
                    if (candle.getNormValue() == 0) {
                        continue;
                    }
                    float currentKLineWz = getXByTime(candle);

                    if (currentKLineWz < 0) {
                        continue;
                    }

                    float yValue = getSubY(candle.getNormValue());

                    if (startY == 0 && stopY == 0) {

                    } else {
                        float preX = currentKLineWz;
                        float preY = yValue;
                        canvas.drawLine(startY, stopY, preX, preY, linePaint);
                    }
                    startY = currentKLineWz;
                    stopY = yValue;
                }
            }
        }
    }

    /**
     * 绘制附图柱状线
     *
     * @param canvas
     */
    protected void drawMacdStick(Canvas canvas) {

        if (subList != null) {
            if (subList.size() == 0) {
                return;
            }
            Paint sticksPaint = getPaint();
            sticksPaint.setStyle(Paint.Style.FILL);
            sticksPaint.setStrokeWidth(candleStrokeWidth);

            Paint borderPaint = getPaint();
            borderPaint.setColor(longitudeColor);
            borderPaint.setStrokeWidth(borderStrokeWidth);
            float y = getSubY(0);

            RectF oneBar = new RectF();
            oneBar.right = this.getAxisXleftWidth() + dataSpace;//当前位于的前一个长方形的左边
            for (int i = 0; i < subList.size(); i++) {
                KCandleObj obj = subList.get(i);
                float topPos = getXByTime(obj);
                // Example: drawCount 241 gives myCount 80 (integer division) and offSet 1. A
                // vertical grid line is then drawn at i = 2, 82, 162…, limited to the base class's
                // drawIndexStart..drawIndexEnd.
                int myCount = (int) Math.ceil(drawCount / 3);
                int offSet = drawCount % 3;

                if (i < drawIndexEnd && i >= drawIndexStart && (i - 1 - offSet) % myCount == 0) {//虚线坐标
                    canvas.drawLine(topPos, getHeight() - axisYbottomHeight - getDataHeightSub(), topPos, getHeight() - axisYbottomHeight, borderPaint);
                }
                oneBar.left = oneBar.right - dataSpace;
                float columnHeight = obj.getHigh();
                sticksPaint.setColor(candlePostColor);
                if (columnHeight == 0) {
                    columnHeight = obj.getLow();
                    sticksPaint.setColor(candleNegaColor);
                }
                float x = getSubY(columnHeight);
                //首先假设 x < y 此时 x 是矩形的上边 y 是矩形的下边

                RectF recf = new RectF();
                recf.left = oneBar.left;
                recf.right = oneBar.right;
                recf.top = x;
                recf.bottom = y;

                // For values below zero the bar lies under the zero line, so top and bottom are
                // swapped to keep the rectangle's top above its bottom.
                if (x > y) {
                    recf.top = y;
                    recf.bottom = x;
                }
                // Non-zero bars get at least 1 px of height so small values stay visible.
                if (columnHeight != 0 && (recf.bottom - recf.top) < 1) {
                    recf.bottom = recf.top + 1;
                }
                canvas.drawRect(recf, sticksPaint);

                oneBar.right += dataSpace;// advanced
            }
        }
    }


    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }


    /**
     * Blank values are ignored, keeping the previous start. setMiddleTimeStr accepts an empty
     * string, which lets initTradeTime refill the break from the candles.
     */
    public void setStartTimeStr(String startTimeStr) {
        if (startTimeStr != null && startTimeStr.trim().length() > 0) {
            this.startTimeStr = startTimeStr;
        }
    }

    public void setStopTimeStr(String stopTimeStr) {
        if (stopTimeStr != null && stopTimeStr.trim().length() > 0) {
            this.stopTimeStr = stopTimeStr;
        }
    }

    public void setMiddleTimeStr(String middleTimeStr) {
        this.middleTimeStr = middleTimeStr;
    }


    /**
     * Draws the price labels in the right margin. Rows above the reference row use textColorGt,
     * the reference row textColorEq, and rows below textColorLt. If no row equals zuoClosed,
     * position stays −1 and every row uses textColorGt. Sub labels run from subMinValue to
     * subMaxValue, formatted with formartBigNumber.
     */
    protected void drawLatitudeTitle(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        if (axisXtitles != null) {
            if (axisXtitles.size() == 0) {
                return;
            }
        } else {
            return;
        }


        // 主视图绘制
        // 刻度
        float hSpace = (stopYdouble - startYdouble) / (latitudeLineNumber - 1);
        // Recomputes the reference row the same way drawLatitudeLine does, so label colours line
        // up with the dashed row.
        int position = -1;
        for (int i = 0; i < latitudeLineNumber; i++) {
            float temp = (float) (startYdouble + i * hSpace);
            if (i == 0) {
                startYdouble = temp;
            }
            if (i == latitudeLineNumber - 1) {
                stopYdouble = temp;
            }
            if (temp == zuoClosed) {
                position = i;

            }
        }


        // 主视图绘制

        int hNum = latitudeLineNumber;//横轴线条数

        Paint borderPaint = getPaint();
        borderPaint.setColor(latitudeColor);
        borderPaint.setStrokeWidth(borderStrokeWidth);

        Paint axisTextPaint = getPaint();

        axisTextPaint.setColor(latitudeFontColor);
        axisTextPaint.setTextSize(latitudeFontSize);

        // 刻度文字比右侧留白宽时加宽右侧留白
        float tempWidth = axisTextPaint.measureText(this.axisYTitles.get(0));
        if (axisXrightWidth < tempWidth) {
            axisXrightWidth = tempWidth + commonPadding;
        }

        dataSpace = getDataWidth() / drawCount;

        float subBottom = getHeight() - axisYbottomHeight;

        float startX = axisXleftWidth;
        float endX = getWidth() - axisXrightWidth;
        float startY = axisYtopHeight + getDataHeightMian();


        float interval = 0;
        if (latitudeLineNumber > 1) {
            interval = getDataHeightMian() / (latitudeLineNumber - 1);
        }
        for (int i = 0; i < hNum; i++) {
            float lineY = startY - interval * i;

            if (position == i) { // 昨收价位置
                Paint effPaint = getPaint();
                effPaint.setStyle(Paint.Style.STROKE);
                effPaint.setColor(effectColor);
                effPaint.setStrokeWidth(borderStrokeWidth);
                effPaint.setPathEffect(pathEffect);
                Path path = new Path();
                path.moveTo(startX, lineY);
                path.lineTo(endX, lineY);
            }
            // 高于昨收用第一种颜色,等于用第二种,低于用第三种
            if (i > position) {
                axisTextPaint.setColor(textColorGt);
            } else if (i == position) {
                axisTextPaint.setColor(textColorEq);
            } else if (i < position) {
                axisTextPaint.setColor(textColorLt);
            }
            String content = this.axisYTitles.get(i);


            float iSize = axisTextPaint.measureText(content);
            Rect mRect = new Rect();
            Paint.FontMetricsInt fontMetricsInt = axisTextPaint.getFontMetricsInt();
            mRect.left = (int) (endX + commonPadding);
            mRect.top = (int) (lineY - (fontMetricsInt.bottom - fontMetricsInt.top) / 2);

            mRect.right = (int) (endX + commonPadding + iSize);
            mRect.bottom = (int) (lineY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2);

            axisTextPaint.setTextAlign(Paint.Align.CENTER);
            // The bottom row's text is lifted above its line and the top row's text dropped below
            // it, so both stay inside the plot; middle rows are centred on their lines.
            if (i == 0) {
                canvas.drawText(content, mRect.centerX(), lineY - fontMetricsInt.bottom / 2, axisTextPaint);
            } else if (i == hNum - 1) {
                canvas.drawText(content, mRect.centerX(), lineY + latitudeFontSize, axisTextPaint);
            } else {
                drawText(canvas, content, mRect, axisTextPaint);
            }


        }


        if (showSubChart) {
            float subInterval = getDataHeightSub() / (subLatitudeLineNumber - 1);
            float subSpace = (subMaxValue - subMinValue) / (subLatitudeLineNumber - 1);

            axisTextPaint.setColor(latitudeColor);
            for (int i = 0; i < subLatitudeLineNumber; i++) {
                float lineY = subBottom - subInterval * i;
                String content = KNumberUtil.formartBigNumber(subMinValue + (subSpace * i));

                float iSize = axisTextPaint.measureText(content);
                Rect mRect = new Rect();
                Paint.FontMetricsInt fontMetricsInt = axisTextPaint.getFontMetricsInt();
                mRect.left = (int) (endX + commonPadding);
                mRect.top = (int) (lineY - (fontMetricsInt.bottom - fontMetricsInt.top) / 2);

                mRect.right = (int) (endX + commonPadding + iSize);
                mRect.bottom = (int) (lineY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2);


                axisTextPaint.setTextAlign(Paint.Align.CENTER);
                if (i == 0) {
                    canvas.drawText(content, mRect.centerX(), lineY - fontMetricsInt.bottom / 2, axisTextPaint);
                } else if (i == subLatitudeLineNumber - 1) {
                    canvas.drawText(content, mRect.centerX(), lineY + axisTextPaint.getTextSize(), axisTextPaint);
                } else {
                    drawText(canvas, content, mRect, axisTextPaint);
                }
            }
        }


    }

    /**
     * Places the split handle at the horizontal centre of the gap between the main and sub charts;
     * it is drawn only while the sub chart is visible.
     */
    private void drawDrag(Canvas canvas) {
        if (!isShowSubChart()) {//隐藏附图则拖动小圆点也隐藏
            return;
        }
        if (mDragBtimap == null || mDragBtimap.isRecycled()) {
            mDragBtimap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_zoom)).getBitmap();
        }
        float bitmapWidth = mDragBtimap.getWidth();
        float bitmapHeight = mDragBtimap.getHeight();
        canvas.drawBitmap(mDragBtimap, getWidth() / 2f - bitmapWidth / 2,
                axisYtopHeight + getDataHeightMian() + (getAxisYmiddleHeight() - bitmapHeight) / 2, getPaint());
    }

    /**
     * The touch target is a fixed 60 dp square around the handle centre, independent of the
     * bitmap's size.
     */
    public RectF getDragTouchScope() {
        float x = getWidth() / 2f;
        float y = axisYtopHeight + getDataHeightMian() + getAxisYmiddleHeight() / 2f;
        if (mDragBtimap == null || mDragBtimap.isRecycled()) {
            mDragBtimap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_zoom)).getBitmap();
        }
        return new RectF(x - KDisplayUtil.dip2px(mContext, 30),
                y - KDisplayUtil.dip2px(mContext, 30),
                x + KDisplayUtil.dip2px(mContext, 30),
                y + KDisplayUtil.dip2px(mContext, 30));
    }

    /**
     * Right-margin strip beside the main plot; a drag starting here zooms the main price range.
     */
    public RectF getZoomMainYTouchScope() {
        //左上右下
        float left = axisXleftWidth + getDataWidth();
        float top = axisYtopHeight;
        float right = getWidth();
        float bottom = axisYtopHeight + getDataHeightMian();
        return new RectF(left,
                top,
                right,
                bottom);
    }

    /**
     * Right-margin strip from the main plot's bottom to the sub chart's bottom, including the
     * middle gap; a drag starting here zooms the sub range.
     */
    public RectF getZoomSubYTouchScope() {
        //左上右下
        float left = axisXleftWidth + getDataWidth();
        float top = axisYtopHeight + getDataHeightMian();
        float right = getWidth();
        float bottom = getHeight() - axisYbottomHeight;
        return new RectF(left,
                top,
                right,
                bottom);
    }

    /**
     * Anchored 10 px inside the bottom-right corner of the main plot, left of the label margin.
     */
    private void drawWatermark(Canvas canvas) {
        if (mWatermarkBitmap == null || mWatermarkBitmap.isRecycled()) {
            mWatermarkBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_watermark)).getBitmap();
        }
        float bitmapWidth = mWatermarkBitmap.getWidth();
        float bitmapHeight = mWatermarkBitmap.getHeight();
        canvas.drawBitmap(mWatermarkBitmap, getWidth() - bitmapWidth - 10 - axisXrightWidth,
                axisYtopHeight + getDataHeightMian() - bitmapHeight - 10, getPaint());
    }

    /**
     * Draws solid vertical lines for the sub chart and the main plot, with the time titles in the
     * bottom band. The first title is left-aligned, the last right-aligned and the rest centred. A
     * main line is drawn for each index up to the title count, after which the loop stops.
     */
    protected void drawLongitudeLineTitle(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        if (axisXtitles != null) {
            if (axisXtitles.size() == 0) {
                return;
            }
        } else {
            return;
        }

        // 主视图绘制

        int wNum = longitudeLineNumber;//竖轴线条数
        float dataHeight = getDataHeightMian();// 实际绘图高度
        Paint borderPaint = getPaint();
        borderPaint.setColor(longitudeColor);
        borderPaint.setStrokeWidth(borderStrokeWidth);

        Paint axisTextPaint = getPaint();

        axisTextPaint.setColor(longitudeFontColor);
        axisTextPaint.setTextSize(longitudeFontSize);

        float subInterval = getDataWidth() / (subLongitudeLineNumber - 1);

        float startX = axisXleftWidth;
        float startY = axisYtopHeight + getDataHeightMian();

        float topY = axisYtopHeight;
        float bottomY = getHeight() - axisYbottomHeight;

        float leftX = 0;
        if (this.showSubChart) {
            leftX = startX;
            for (int i = 0; i < subLongitudeLineNumber; i++) {

                float lineX = leftX + subInterval * i;

                canvas.drawLine(lineX, startY + axisYmiddleHeight, lineX, bottomY, borderPaint);
            }
        }

        leftX = startX;
        float interval = 0;
        if (longitudeLineNumber > 1) {
            interval = getDataWidth() / (longitudeLineNumber - 1);
        }
        for (int i = 0; i < wNum; i++) {
            float lineX = leftX + interval * i;
            canvas.drawLine(lineX, topY, lineX, topY + dataHeight, borderPaint);
            if (i >= axisXtitles.size()) {
                break;
            }
            String content = axisXtitles.get(i);
            float w = axisTextPaint.measureText(content);

            float leftTitleWidth = lineX - w / 2;
            if (i == 0) {
                leftTitleWidth = lineX;
            }
            if (i == wNum - 1) {
                leftTitleWidth = lineX - w;
            }
            // Titles over 18 characters, such as a long multi-segment break string, are shown
            // blank rather than overlapping their neighbours.
            if (content.length() > 18) {
                content = "";
            }
            canvas.drawText(content,
                    leftTitleWidth,
                    getHeight() - (getAxisYbottomHeight() - axisTextPaint.getTextSize()) / 2,
                    axisTextPaint);
        }
    }


    /**
     * Treated as time-ordered. The first two entries give the slot step, the first gives the
     * session date, and the last seeds the cross position.
     */
    private List<KCandleObj> kCandleObjList;

    public void setkCandleObjList(List<KCandleObj> kCandleObjList) {
        this.kCandleObjList = kCandleObjList;
        postInvalidate();
    }


    /**
     * Linear map from price to y: startYdouble lands on the main plot's bottom edge and
     * stopYdouble on its top. With a sub chart that bottom edge is getHeight() × mainF. Example:
     * height 1000, mainF 0.7, data height 600 and range 9.4..10.6 put 10.0 at 700 − 0.6 × 600 /
     * 1.2 = 400.
     */
    public float getYByPrice(float price) {
        if (isShowSubChart()) {
            return (float) (getHeight() * mainF - (price - startYdouble) * getDataHeightMian() / (stopYdouble - startYdouble));
        } else {
            return (float) (getHeight() - (price - startYdouble) * getDataHeightMian() / (stopYdouble - startYdouble) - axisYbottomHeight);
        }
    }

    /**
     * Same mapping as getYByPrice, under the base class's name; drawCurrentPrice uses this one.
     */
    @Override
    public float getYbyPrice(float price) {
        if (isShowSubChart()) {
            return getHeight() * mainF - (price - startYdouble) * getDataHeightMian() / (stopYdouble - startYdouble);
        } else {
            return getHeight() - axisYbottomHeight - (price - startYdouble) * getDataHeightMian() / (stopYdouble - startYdouble);
        }
    }


    /**
     * Maps a candle's timestamp to x over the data width, with the break removed. Times inside the
     * break return −1, which callers skip, and times after it shift left by the break length.
     * Example: 09:30–15:00 with an 11:30–13:00 break: 13:30 maps to 150 of 240 minutes, so 0.625
     * of the width.
     */
    float getXByTime(KCandleObj obj) {
        //收盘时间不包含间隔的时间
        long takeTime = stopTimeLong - startTimeLong - middleTakeTime;
        //调整后的时间 无间隔
        long ajustTime = obj.getTimeLong();

        if (ajustTime > stopTimeLong) {
            ajustTime = ajustTime - closeTimeLong;
        }

        //数据的时间在中间间隔内
        if (ajustTime > middleStart && ajustTime < middleStop) {
            return -1;
        }
        if (ajustTime >= middleStop) {
            ajustTime -= middleTakeTime;
        }
        float pxTime = (float) (getDataWidth() * (ajustTime - startTimeLong) / takeTime);
        return (float) (axisXleftWidth + pxTime);

    }

    /**
     * Same mapping for a timestamp in seconds, converted to ms first; drawEvents uses it for event
     * times.
     */
    float getXByTime(long ajustTime) {
        //收盘时间不包含间隔的时间
        long takeTime = stopTimeLong - startTimeLong - middleTakeTime;
        //秒转毫秒
        ajustTime *= 1000;

        if (ajustTime > stopTimeLong) {
            ajustTime = ajustTime - closeTimeLong;
        }

        //数据的时间在中间间隔内
        if (ajustTime > middleStart && ajustTime < middleStop) {
            return -1;
        }
        if (ajustTime >= middleStop) {
            ajustTime -= middleTakeTime;
        }
        float pxTime = (float) (getDataWidth() * (ajustTime - startTimeLong) / takeTime);
        return (float) (axisXleftWidth + pxTime);

    }

    /**
     * Seeds the cross at the last candle only while touchX is unset and that candle lies inside
     * the session. Once the user has placed the cross, later redraws leave it where it is.
     */
    public void initLastPosition() {
        if (touchX <= 0) {
            KCandleObj maxObj = kCandleObjList.get(kCandleObjList.size() - 1);
            if (maxObj.getTimeLong() < startTimeLong) {
                return;
            }

            if (maxObj.getTimeLong() > stopTimeLong) {
                return;
            }
            touchX = (float) (asixXByTime ? getXByTime(maxObj) : axisXleftWidth + dataSpace * (kCandleObjList.size() - 1));
        }
    }

    /**
     * Draws each event icon bottom-centred on its time's x along the bottom of the main plot and
     * stores its rect for tap hit-testing. Events outside the plot, including break times that map
     * to −1, are skipped. The show-all icon is always drawn 4 px inside the bottom-left corner
     * when any events exist.
     */
    public void drawEvents(Canvas canvas) {
        if (events == null || events.isEmpty()) {
            return;
        }
        if (mEventBitmap == null || mEventBitmap.isRecycled()) {
            mEventBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_event)).getBitmap();
        }
        if (mShowAllBitmap == null || mShowAllBitmap.isRecycled()) {
            mShowAllBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_show_all_event)).getBitmap();
        }
        float eventWidth = mEventBitmap.getWidth();
        float eventHeight = mEventBitmap.getHeight();
        for (int i = 0; i < events.size(); i++) {
            float x = getXByTime(events.get(i).getTimestamp());  //数据的时间在中间间隔内 返回-1
            //绘制事件
            if (x < axisXleftWidth || x > getWidth() - axisXrightWidth) {
                continue;
            } else {
                //将图标绘制在上面
                RectF rectF = new RectF(x - eventWidth / 2, getDataHeightMian() + axisYtopHeight - eventHeight, x + eventWidth / 2, getDataHeightMian() + axisYtopHeight);
                events.get(i).rectF = rectF;
                canvas.drawBitmap(mEventBitmap, x - eventWidth / 2, getDataHeightMian() + axisYtopHeight - eventHeight, getPaint());
            }
        }
        float showAllLeft = axisXleftWidth + 4;
        rectFAllEvent = new RectF(showAllLeft, getDataHeightMian() + axisYtopHeight - 4 - mShowAllBitmap.getHeight(),
                showAllLeft + mShowAllBitmap.getWidth(), getDataHeightMian() + axisYtopHeight - 4);
        canvas.drawBitmap(mShowAllBitmap, showAllLeft, getDataHeightMian() + axisYtopHeight - 4 - mShowAllBitmap.getHeight(), getPaint());
    }

    /**
     * 区域
     *
     * @param canvas
     * @param isRight
     */
    protected void drawArea(Canvas canvas, boolean isRight) {

        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }

        Path path = new Path();
        Paint areaPaint = getPaint();
        areaPaint.setStyle(Paint.Style.FILL);
        LinearGradient shader = new LinearGradient(axisXleftWidth, axisYtopHeight,
                0, getHeight() - axisYbottomHeight,
                Color.parseColor("#334877e6"),
                Color.parseColor("#024867BD"),
                Shader.TileMode.CLAMP);
        areaPaint.setShader(shader);

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineStrokeWidth);

        Paint aveP = getPaint();
        aveP.setStyle(Paint.Style.FILL);
        aveP.setColor(averageLineColor);
        aveP.setStrokeWidth(aveStrokeWidth);

        Paint volP = getPaint();
        volP.setStyle(Paint.Style.FILL);  //实心
        volP.setStrokeWidth(volW);

        float startX = 0;
        float startY = 0;
        float preX = 0;
        float preY = 0;
        boolean isFirst = true;
        for (int j = 0; j < kCandleObjList.size(); j++) {
            KCandleObj candle = kCandleObjList.get(j);

            if (candle.getTimeLong() < startTimeLong) {
                continue;
            }

            float currentKLineWz = getXByTime(candle);
            if (currentKLineWz < 0) {
                continue;
            }

            float closeValue = candle.getClose();
            float yValue = getYByPrice(closeValue);
            // The fill path starts at the chart baseline under the first bar, so it closes down to
            // the baseline at both ends. The first bar that is drawn starts the path.
            if (isFirst) {
                isFirst = false;
                //开始的地方 需要重新设置开始位置
                path.moveTo(currentKLineWz, axisYtopHeight + getDataHeightMian());
                // With a single candle, an extra point 2 px to the right keeps the fill path from
                // collapsing to zero width.
                if (kCandleObjList.size() == 1) {
                    path.lineTo(currentKLineWz + 2, getHeight() * mainF);
                }
                path.lineTo(currentKLineWz, yValue);
            } else {
                path.lineTo(currentKLineWz, yValue);
                canvas.drawLine(preX, preY, currentKLineWz, yValue, paint);
            }


            preX = startX = currentKLineWz;
            preY = startY = yValue;
        }
        path.lineTo(startX, getDataHeightMian() + axisYtopHeight);
        path.close();
        if (isRight) {
            canvas.drawPath(path, areaPaint);
        }
    }

    @Override
    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
    }

    public void setAreaColor(int areaColor) {
        this.areaColor = areaColor;
    }

    public void setZuoClosed(float zuo) {
        this.zuoClosed = zuo;
    }

    /**
     * Linear map for the sub chart: subMinValue lands on its bottom edge and subMaxValue on its
     * top. Example: 200 px of height with range −36..36 puts 0 at 100 px above the bottom.
     */
    public float getSubY(float value) {
        float subHeight = getDataHeightSub();
        float yValue = (float) (subHeight * (value - subMinValue) / (subMaxValue - subMinValue));
        return (float) (this.getHeight() - this.axisYbottomHeight - yValue);
    }

    @Override
    public void setCrossLineColor(int crossLineColor) {
        this.crossLineColor = crossLineColor;
    }


    @Override
    public float[][] getFramePosition(LineObj obj) {
        return new float[0][];
    }

    public void setSubList(List<KCandleObj> subList) {
        this.subList = subList;
    }

    public void setSubNormal(int normal) {
        this.subNormal = normal;
        postInvalidate();
    }

    private float lastMainF;

    private float lastSubF;

    /**
     * Remembers the current split, then gives the main chart the full height; it does nothing if
     * the sub chart is already hidden.
     */
    public void hideSubChart() {
        if (isShowSubChart()) {
            this.showSubChart = false;
            lastMainF = mainF;
            lastSubF = subF;
            //隐藏时将frame占满
            mainF = 1f;
            subF = 0f;
        }
    }


    /**
     * Restores the remembered split only when the chart is currently full-height and a split was
     * saved earlier by hideSubChart.
     */
    public void resetChartF() {
        if (mainF != 1 || subF != 0) {
            return;
        }
        if (lastMainF > 0 && lastSubF > 0) {
            showSubChart = true;
            mainF = lastMainF;
            subF = lastSubF;
        }

    }

    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }

    public List<EventObj> getEvents() {
        return events;
    }

    /**
     * Does not request a redraw; the new icons and their hit rects appear on the next draw.
     */
    public void setEvents(List<EventObj> events) {
        this.events = events;
    }

}
