/*
 * Draws a scrollable, zoomable candlestick chart onto a Canvas for a KChartView: a main price pane
 * with candles, bamboo bars, a line or a filled area plus indicator lines, an optional sub pane
 * with MACD bars or other indicator lines, a crosshair, buy/sell markers, position price lines and
 * user-drawn tool lines. Each onDraw first fixes decimal places, axis widths and the visible index
 * window, then the padded price ranges that getYbyPrice and getSubY use. The window runs from
 * drawIndexEnd at the right back to drawIndexStart, with blankOffset empty slots on the right, so
 * every later drawing step depends on that order. Touches pass through a GestureDetector and then
 * a manual pointer switch that pans by whole candles, pinch-zooms candleWidth, drags the main/sub
 * split or per-pane vertical zoom, and pulls past index 0 to ask a LoadMoreListener for more data.
 * A ViewFlinger keeps panning after a fling by replaying scroller deltas through the same move
 * methods.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.drawtools.LineObj;
import cn.ixrelor.quote.drawtools.LineType;
import cn.ixrelor.quote.drawtools.PointObj;
import cn.ixrelor.quote.drawtools.Strategy;
import cn.ixrelor.quote.drawtools.ToolsLine;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.entity.KLineShowType;
import cn.ixrelor.quote.listener.LoadMoreListener;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

/**
 * Extends KLineBaseProxy, which supplies the layout state read and rewritten here every frame:
 * axis widths and heights, the mainF/subF split, candleWidth, drawCount, the draw indices and the
 * padded price range fields.
 */
public class KLineProxy extends KLineBaseProxy {

    /**
     * Candles in index order; the last index is the one the window is pinned to whenever
     * blankOffset is positive. Every drawing and range method returns early when this list is null
     * or empty.
     */
    protected List<KCandleObj> kCandleObjList;
    /**
     * Main-pane indicator series; each series' lineData is read with the same indices as
     * kCandleObjList, so it must cover every visible index. A normValue of 0 is treated as no
     * value by both the range scan and the line drawer.
     */
    protected List<KLineObj<KCandleObj>> mainLineData;
    /**
     * Sub-pane indicator series, indexed like kCandleObjList; drawSubLine draws them and
     * initMaxMinValue folds them into subMaxValue and subMinValue.
     */
    protected List<KLineObj<KCandleObj>> subLineData;
    /**
     * Per-candle MACD bar values, read only when subNormal is 102: getHigh holds the bar value,
     * and when it is 0 getLow is used instead and drawn in the falling colour.
     */
    protected List<KCandleObj> subList;
    /**
     * Receives the touched candle each time the crosshair is drawn, and is told when a tap or long
     * press hides the crosshair.
     */
    protected OnKCrossLineMoveListener onKCrossLineMoveListener;
    /**
     * Called from startRelease once for each release that reached MAX_LOAD_MORE_OFFSET.
     */
    private LoadMoreListener loadMoreListener;

    /**
     * Parent that is asked not to intercept touches while the chart pans, zooms, drags the split
     * or shows the crosshair; ACTION_UP and ACTION_CANCEL hand interception back. It may stay
     * null, and every use checks for that.
     */
    public ViewParent mParentView;

    /**
     * 开仓价 止损价 止盈价
     */
    public float openPrice;
    /**
     * Stop-loss and take-profit levels; verdictSlTp draws neither while it is 0 or below.
     */
    public float slPrice;
    public float tpPrice;

    /**
     * Split ratios saved by hideSubChart. Both start at 0, which resetChartF takes to mean that
     * nothing was saved.
     */
    private float lastMainF;
    private float lastSubF;

    String TAG = "KLineView";

    /**
     * 空白占位宽度 不宜过小
     */
    float blankWidth = 100;

    /**
     * Kline右移的阴影占位个数 blankOffset 正数
     */
    int blankOffset = 0;
    /**
     * KLine右移的阴影最多个数
     */
    int maxBlankOffset = 0;

    /**
     * 是否需要初始化blank参数 应该初始化一次 或者拖动间隔
     */
    private boolean isNeedInitBlankOffset = true;


    /**
     * id 均线 macd 0 1 2 mainNormal
     */
    public int mainNormal = 0;
    /**
     * Selects the sub pane. 102 draws MACD bars plus lines and makes the sub range symmetric about
     * zero. 100, 101, 104 and 105 draw lines only, and 100, 101 and 104 also shade a fixed band.
     * 100 additionally holds the sub range within 0..100. Any other value leaves the sub pane
     * without series.
     */
    public int subNormal = 102;


    /**
     * 价格刻度线 显示在左侧
     */
    public boolean isPriceOnLeft = false;


    /**
     * 持单方向 0:买 1:卖
     */
    public int tradeAction = -1;

    /**
     * 显示类型
     */
    private KLineShowType mShowType = KLineShowType.KLine;
    /**
     * 是否画买入卖出点
     */
    private boolean isDrawBs = false;
    /**
     * 缩放的比例
     */

    private float zoomScale = 1.2f;

    /**
     * Sub-pane vertical zoom, which kLineMoveVerticality keeps between 1 and 2. Padding is a
     * quarter of the sub span times (subZoomScale - 1) at each end, so 2 adds 25% of the span
     * above and below, and the default 1.0 adds nothing.
     */
    private float subZoomScale = 1.0f;


    /**
     * Switched off when a long press shows the crosshair and back on when a tap or long press
     * hides it.
     */
    public boolean isDrawCurrentPrice = true;

    /**
     * Width of the pointer triangles beside the current-price box and the crosshair price box;
     * half of it is the triangle's half-height.
     */
    public float mTriangleWidth = 10;
    private float mTextPadding = 5;

    /**
     * Latest price from setCurrentPrice. The initial -1 disables the current-price marker and
     * makes initNumberScal fall back to the first candle's close.
     */
    private float currentPrice = -1;

    /**
     * ACTION_DOWN sets 3 (pan) and a second pointer sets 1 (pinch). ACTION_OUTSIDE or lifting one
     * of several pointers sets 0, which ignores further moves until the next ACTION_DOWN.
     */
    int touchMode = 0; //0无动作 1 缩放 2开始滑动 3滑动中

    /**
     * Counts applied pinch steps. drawIndexEnd shifts only on even counts, so the window recentres
     * at half the step rate. The counter wraps to 0 after 10000 so it cannot overflow.
     */
    int zoomCount = 0;


    /**
     * Field initializers of this class, including the GestureDetector, the marker sizes and the
     * ViewFlinger, run only after this super call returns. They therefore read mContext after the
     * base constructor has finished.
     */
    public KLineProxy(Context context, KChartView chartView) {
        super(context, chartView);
    }


    /**
     * 绘制止盈止损线
     *
     * @param canvas
     */
    public void verdictSlTp(Canvas canvas) {
        // Skips drawing when there is no data or when the visible minimum or maximum is not
        // positive, so no line is placed against an unset range.
        if (kCandleObjList == null || kCandleObjList.isEmpty()
                || minValue <= 0 || maxValue <= 0) {
            return;
        }
        //做多，止盈应大于价格，止损应小于价格
        if (tradeAction == 0) {
            if (tpPrice < stopYdouble && tpPrice > 0) {
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), tpPrice, "tp");
            }
            if (slPrice > startYdouble && slPrice > 0) {
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), slPrice, "sl");
            }
        } else if (tradeAction == 1) {//做空
            if (slPrice < stopYdouble && slPrice > 0) {
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), slPrice, "sl");
            }

            if (tpPrice > startYdouble && tpPrice > 0) {
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), tpPrice, "tp");
            }
        }

    }

    /**
     * 画止盈和止损线
     *
     * @param canvas
     */
    public void drawSlTpLine(Canvas canvas, int lineColor, float slTpPrice, String title) {
        // The dashed line spans the data area between the left and right price axes, at the
        // level's y in the main pane.
        float startX = axisXleftWidth;
        float stopX = getWidth() - axisXrightWidth;

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeWidth);
        paint.setPathEffect(pathEffect);
        paint.setColor(lineColor);
        float y = getYbyPrice(slTpPrice);
        //经纬线 X轴线
        Path pathX = new Path();
        pathX.moveTo(startX, y);
        pathX.lineTo(stopX, y);
        canvas.drawPath(pathX, paint);
        Paint paintX = getSmallTextPaintX();
        paintX.setColor(lineColor);
        paintX.setTextSize(KDisplayUtil.dip2px(mContext, 8));
        // A line within one text height of the main pane's top gets its label below it (baseline y
        // + size + 6) so the text stays in the pane. Otherwise the label baseline sits 6 px above
        // the line.
        if (y < axisYtopHeight + paintX.getTextSize()) {
            canvas.drawText(title,
                    axisXleftWidth + 5,
                    y + paintX.getTextSize() + 6,
                    paintX);
        } else {
            canvas.drawText(title,
                    axisXleftWidth + 5,
                    y - 6,
                    paintX);
        }
    }

    /**
     * 画开仓价格
     *
     * @param canvas
     */
    public void drawOpenPriceLine(Canvas canvas) {
        // Nothing is drawn until an open price above 0 is set.
        if (openPrice <= 0) {
            return;
        }
        float startX = axisXleftWidth;
        float stopX = getWidth() - axisXrightWidth;

        int lineColor = Color.parseColor("#ff0015");
        String sellString = "buy";
        // Among 0, 1 and -1, only 1 satisfies % 2 == 1. In Java -1 % 2 is -1, so the default -1
        // takes the buy label and buy colour.
        if (tradeAction % 2 == 1) {
            //做空
            sellString = "sell";
            lineColor = candleNegaColor;
        }
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeWidth);
        paint.setPathEffect(pathEffect);
        paint.setColor(lineColor);
        float y = getYbyPrice(openPrice);
        //经纬线 X轴线
        Path pathX = new Path();
        pathX.moveTo(startX, y);
        pathX.lineTo(stopX, y);
        canvas.drawPath(pathX, paint);
        Paint paintX = getSmallTextPaintX();
        if (tradeAction % 2 == 1) {
            //做空
            paintX.setColor(candleNegaColor);
        } else {
            paintX.setColor(lineColor);
        }
        paintX.setTextSize(KDisplayUtil.dip2px(mContext, 8));
        // Same label placement rule as drawSlTpLine: below the line near the pane top, above it
        // elsewhere.
        if (y < axisYtopHeight + paintX.getTextSize()) {
            canvas.drawText(sellString,
                    axisXleftWidth + 5,
                    y + paintX.getTextSize() + 6,
                    paintX);
        } else {
            canvas.drawText(sellString,
                    axisXleftWidth + 5,
                    y - 6,
                    paintX);
        }
    }

    /**
     * blankOffset goes negative while the window is scrolled back (see kLineMoveLeft and
     * kLineMoveRight). Drawing only ever shifts candles by the non-negative part.
     */
    public int getBlankOffset() {
        return blankOffset <= 0 ? 0 : blankOffset;
    }

    public KCrossLineView getCrossLineView() {
        return crossLineView;
    }

    /**
     * Hands this proxy to the view through setiDrawCrossLine. A null argument throws
     * NullPointerException on that second statement.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        this.crossLineView.setiDrawCrossLine(this);
    }

    /**
     * Enables the buy/sell markers that drawBs paints over candles or bamboo bars.
     */
    public void setDrawBs(boolean drawBs) {
        isDrawBs = drawBs;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without candles, nothing is drawn beyond the base class's drawing.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        try {
            // initNumberScal must run first because initWidth formats a sample price with
            // numberScal. initWidth then calls initDrawCount, which calls initMaxMinValue, so the
            // window and price range are ready before any y mapping below.
            initNumberScal();
            initWidth();

            // Grid, borders, tool lines, the split handle and the watermark go down first so
            // candles and indicator lines paint over them.
            drawLatitudeLine(canvas);//绘制网格（横向）
            drawLongitudeLineTitle(canvas);//绘制纵向边线


            drawToolLines(canvas);

            drawDrag(canvas);

            drawWatermark(canvas);

            // One main-series style is drawn per frame; a KLineShowType outside these four draws
            // no main series.
            if (mShowType == KLineShowType.KLine) {
                drawMainChart(canvas);
            } else if (mShowType == KLineShowType.Area) {
                drawArea(canvas, true);
            } else if (mShowType == KLineShowType.Line) {
                drawArea(canvas, false);
            } else if (mShowType == KLineShowType.Bamboo) {
                drawBambooChart(canvas);
            }


            // Main indicator lines are drawn only for mainNormal 0 or 1.
            if (mainNormal == 0 || mainNormal == 1) {
                drawMianLine(canvas);//绘制主图线条
            }
            if (subNormal == 102) {
                drawMACD(canvas);
            } else if (subNormal == 101 | subNormal == 105 | subNormal == 104 | subNormal == 100) {
                drawSubLine(canvas);//绘制附图线条
            }
            // While the crosshair shows, drawCrossLine draws the tips for the touched candle, so
            // they are skipped here.
            if (!showCross) {
                drawTips(canvas);//绘制tips
            }
            //Y坐标数字绘制
            drawLatitudeTitle(canvas);//绘制Y坐标
            // The current-price marker is drawn after the Y labels so its box covers the label
            // column at that price.
            if (isDrawCurrentPrice) {
                drawCurrentPrice(canvas);//绘制当前价格
            }
            // Extreme-value labels appear only for the candle and bamboo styles, which show highs
            // and lows.
            if (isMaxMinShowInScreen && mShowType != KLineShowType.Line && mShowType != KLineShowType.Area) {
                drawValueText(canvas);
            }
            // Position lines and the loading text come last so they sit above candles and
            // indicators.
            verdictSlTp(canvas);
            drawOpenPriceLine(canvas);
            drawLoadingView(canvas);
        } catch (Exception e) {
            // Any exception during a frame is printed and the rest of that frame is skipped,
            // leaving whatever was already painted.
            e.printStackTrace();
        }


    }


    /**
     * 隐藏副图表
     */
    public void hideSubChart() {
        // Saves the split only while the sub pane is showing, so a second call cannot overwrite
        // the saved ratios with 1 and 0.
        if (isShowSubChart()) {
            showSubChart = false;
            lastMainF = mainF;
            lastSubF = subF;
            mainF = 1;
            subF = 0;
        }
    }

    /**
     * 重置图表占比
     */
    public void resetChartF() {
        // Restores only when the split is exactly main 1 / sub 0 and hideSubChart saved positive
        // ratios. Calling it before any hide leaves the chart unchanged.
        if (mainF == 1 && subF == 0) {
            if (lastMainF > 0 && lastSubF > 0) {
                showSubChart = true;
                mainF = lastMainF;
                subF = lastSubF;
            }
        }
    }


    /**
     * 绘制标题的时候调用 获取数据的占比
     */
    void initWidth() {

        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }

        Paint paint = getTextPaintX();
        // The first candle's open, formatted with numberScal, is measured as a sample width for a
        // price label.
        String maxPriceStr = "" + KNumberUtil.doubleDecimal(kCandleObjList.get(0).getOpen(), getNumberScal());
        // With titles outside the data area, the axis on the price side only ever grows: when it
        // is narrower than a label it becomes that width plus commonPadding, and it is never
        // shrunk here. Example: a 60 px label against a 50 px axis gives 60 + commonPadding.
        if (!isAxisTitlein) {
            float maxPriceStrW = paint.measureText(maxPriceStr);
            if (isPriceOnLeft) {
                if (axisXleftWidth < maxPriceStrW) {
                    axisXleftWidth = maxPriceStrW + commonPadding;
                }
                // axisYTitles still holds the previous frame's labels, which drawLatitudeLine
                // rebuilds. On the first frame it may be empty, so only the price sample counts.
                if (axisYTitles != null && axisYTitles.size() > 0) {
                    float maxYTitleStrW = paint.measureText(axisYTitles.get(0));
                    if (axisXleftWidth < maxYTitleStrW) {
                        axisXleftWidth = maxYTitleStrW + commonPadding;
                    }
                }
            } else {
                if (axisXrightWidth < maxPriceStrW) {
                    axisXrightWidth = maxPriceStrW + commonPadding;
                }
                if (axisYTitles != null && axisYTitles.size() > 0) {
                    float maxYTitleStrW = paint.measureText(axisYTitles.get(0));
                    if (axisXrightWidth < maxYTitleStrW) {
                        axisXrightWidth = maxYTitleStrW + commonPadding;
                    }
                }
            }
        } else {
            // With titles drawn inside the chart, both axes collapse to commonPadding.
            axisXleftWidth = commonPadding;
            axisXrightWidth = commonPadding;
        }
        // The axis widths must be final before initDrawCount divides the data width into candle
        // slots.
        initDrawCount();
    }


    /**
     * 初始化绘制数据的起止
     */
    void initDrawCount() {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        // loadMoreOffset is taken off the width, so fewer slots fit while the user pulls past
        // index 0, leaving room on the left for the loading text. Example: data width 1000, offset
        // 0 and candleWidth 30 give 33.3, which roundUp turns into drawCount. If that gives 34,
        // candleWidth becomes 1000 / 34 ≈ 29.4, so the slots tile the width exactly.
        drawCount = KNumberUtil.roundUp((getDataWidth() - loadMoreOffset) / candleWidth);
        candleWidth = (float) (getDataWidth() - loadMoreOffset) / (float) drawCount;//根据算法更新蜡烛图的宽度
        // Slots the right-hand blank may take: blankWidth 100 over candleWidth 29.4 is 3.4, which
        // roundUp rounds to a whole count.
        maxBlankOffset = KNumberUtil.roundUp(blankWidth / candleWidth);//最多可以空出的个数
        // An end index of 0 is taken as unset and moved to the last candle.
        if (drawIndexEnd == 0) {
            drawIndexEnd = kCandleObjList.size() - 1;
        }
        // Pans and flings may push drawIndexEnd past the list; it is clamped back to the last
        // index here on every frame.
        if (drawIndexEnd > kCandleObjList.size() - 1) {//移动到最后的时候精度修正
            drawIndexEnd = kCandleObjList.size() - 1;
        }
        //防止drawCount小于kCandleObjList.size()的时候touch 下滑显示不全
        if (drawIndexEnd < (drawCount - 1)) {
            // Example: with drawCount 34 and drawIndexEnd 20, drawIndexEnd becomes 33, so there
            // are always drawCount indices up to and including it.
            drawIndexEnd = drawCount - 1;
        }


        // Runs on the first frame and after every pinch step. Blank slots become maxBlankOffset
        // minus the candles hidden to the right of the window. Example: max 4 and last index 99
        // with drawIndexEnd 97 give 4 - 2 = 2. With drawIndexEnd 90 the result is -5: no blank,
        // and a deficit that kLineMoveRight pays off first.
        if (isNeedInitBlankOffset) {
            isNeedInitBlankOffset = false;
            //得到随后的blankoffset
            blankOffset = maxBlankOffset - (kCandleObjList.size() - 1 - drawIndexEnd);
        }
        // Any positive blank pins the window to the last candle, because blank slots are only
        // shown after it.
        if (blankOffset > 0) {//调整空格数量的时候精度修正
            drawIndexEnd = kCandleObjList.size() - 1;
        }

        // 绘制起始位置更新
        if (blankOffset <= 0) {
            // The start is drawIndexEnd - drawCount, so the inclusive loops below cover drawCount
            // + 1 indices; the leftmost one reaches past the left axis and the chart drawers clip
            // it. Positive blank slots shorten the window by blankOffset. Example: end 99,
            // drawCount 34 and blank 2 give start 67.
            drawIndexStart = drawIndexEnd - drawCount;
        } else {
            drawIndexStart = drawIndexEnd - drawCount + blankOffset;
        }
        // When all candles fit, the end returns to the last index even if the rule above pushed it
        // further.
        if (drawCount >= kCandleObjList.size()) {
            drawIndexEnd = kCandleObjList.size() - 1;
        }
        // The start never goes below 0, so short lists draw from the first candle.
        if (drawIndexStart < 0)
            drawIndexStart = 0; //此处也修正一下

        // The range is computed for exactly this window, so it follows every pan and zoom.
        initMaxMinValue();
    }

    /**
     * 获取最大值和最小值
     * {@link #initDrawCount()}
     */
    void initMaxMinValue() {

        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        // Walks the window from right to left. The rightmost index seeds all running extremes, and
        // every later index can only widen them.
        int start = drawIndexEnd;
        float maxSubValue = 0;
        float minSubValue = 0;

        while (start >= drawIndexStart) {
            // Indices outside the list are stepped over without being read.
            if (start < 0 || start > kCandleObjList.size() - 1) {
                start--;
                continue;
            }
            KCandleObj candleObj = kCandleObjList.get(start);
            // maxValue and minValue cover the candles plus the main indicator values and drive the
            // y scale. maxHigh and minLow cover candle highs and lows only, and they are the
            // values drawValueText labels.
            if (start == drawIndexEnd) {
                maxValue = candleObj.getHigh();
                minValue = candleObj.getLow();
                maxHigh = candleObj.getHigh();
                minLow = candleObj.getLow();

                // For MACD the sub extremes start from this index's bar value (subList high and
                // low) and then take in every sub line. Sub lines whose lineData is null are
                // passed over at this index.
                if (subNormal == 102) {//macd的最大最小矫正
                    if (subList != null && subList.size() > 0) {
                        maxSubValue = subList.get(start).getHigh();
                        minSubValue = subList.get(start).getLow();
                    }
                    if (subLineData != null && subLineData.size() > 0) {
                        for (int i = 0; i < subLineData.size(); i++) {
                            KLineObj<KCandleObj> obj = subLineData.get(i);
                            if (obj != null && obj.getLineData() != null) {
                                if (maxSubValue < obj.getLineData().get(start).getNormValue()) {
                                    maxSubValue = obj.getLineData().get(start).getNormValue();
                                }
                                // A zero line value counts as missing for the minimum, so it never
                                // lowers minSubValue.
                                if (minSubValue > obj.getLineData().get(start).getNormValue() && obj.getLineData().get(start).getNormValue() != 0) {
                                    minSubValue = obj.getLineData().get(start).getNormValue();
                                }
                            }
                        }
                    }
                } else {
                    // Outside MACD, the first sub line's value at the rightmost index seeds both
                    // sub extremes instead of 0.
                    if (subLineData != null && subLineData.size() > 0) {
                        for (int i = 0; i < subLineData.size(); i++) {
                            KLineObj<KCandleObj> obj = subLineData.get(i);
                            if (obj != null && obj.getLineData() != null) {
                                if (i == 0) {
                                    maxSubValue = obj.getLineData().get(start).getNormValue();
                                    minSubValue = obj.getLineData().get(start).getNormValue();
                                }
                                if (maxSubValue < obj.getLineData().get(start).getNormValue()) {
                                    maxSubValue = obj.getLineData().get(start).getNormValue();
                                }
                                if (minSubValue > obj.getLineData().get(start).getNormValue() && obj.getLineData().get(start).getNormValue() != 0) {
                                    minSubValue = obj.getLineData().get(start).getNormValue();
                                }
                            }
                        }
                    }
                }

                // Main indicator values also widen the price range, so those lines stay inside the
                // pane.
                if (mainLineData != null && mainLineData.size() > 0) {
                    for (KLineObj<KCandleObj> obj : mainLineData) {
                        if (obj != null && obj.getLineData() != null) {

                            if (maxValue < obj.getLineData().get(start).getNormValue()) {
                                maxValue = obj.getLineData().get(start).getNormValue();
                            }
                            if (minValue > obj.getLineData().get(start).getNormValue() && obj.getLineData().get(start).getNormValue() != 0) {
                                minValue = obj.getLineData().get(start).getNormValue();
                            }
                        }
                    }
                }

            } else {
                // Every other index widens the running extremes using its own high and low.
                if (maxValue < candleObj.getHigh()) {
                    maxValue = candleObj.getHigh();
                }
                if (minValue > candleObj.getLow()) {
                    minValue = candleObj.getLow();
                }
                if (maxHigh < candleObj.getHigh()) {
                    maxHigh = candleObj.getHigh();
                }
                if (minLow > candleObj.getLow()) {
                    minLow = candleObj.getLow();
                }

                if (subNormal == 102) {//macd的最大最小矫正
                    if (subList != null && subList.size() > 0) {
                        if (maxSubValue < subList.get(start).getHigh()) {
                            maxSubValue = subList.get(start).getHigh();
                        }
                        if (minSubValue > subList.get(start).getLow()) {
                            minSubValue = subList.get(start).getLow();
                        }
                    }
                    if (subLineData != null && subLineData.size() > 0) {
                        for (int i = 0; i < subLineData.size(); i++) {
                            KLineObj<KCandleObj> obj = subLineData.get(i);
                            if (maxSubValue < obj.getLineData().get(start).getNormValue()) {
                                maxSubValue = obj.getLineData().get(start).getNormValue();
                            }
                            if (minSubValue > obj.getLineData().get(start).getNormValue() && obj.getLineData().get(start).getNormValue() != 0) {
                                minSubValue = obj.getLineData().get(start).getNormValue();
                            }
                        }
                    }
                } else {
                    if (subLineData != null && subLineData.size() > 0) {
                        for (KLineObj<KCandleObj> obj : subLineData) {
                            if (obj != null && obj.getLineData() != null) {
                                if (maxSubValue < obj.getLineData().get(start).getNormValue()) {
                                    maxSubValue = obj.getLineData().get(start).getNormValue();
                                }
                                if (minSubValue > obj.getLineData().get(start).getNormValue() && obj.getLineData().get(start).getNormValue() != 0) {
                                    minSubValue = obj.getLineData().get(start).getNormValue();
                                }
                            }
                        }
                    }
                }

                if (mainLineData != null && mainLineData.size() > 0) {
                    for (KLineObj<KCandleObj> obj : mainLineData) {
                        if (obj != null && obj.getLineData() != null) {
                            if (maxValue < obj.getLineData().get(start).getNormValue()) {
                                maxValue = obj.getLineData().get(start).getNormValue();
                            }
                            // At indices other than the rightmost, a main indicator value must be
                            // above 0 to lower the minimum, so negative values are ignored there
                            // as well.
                            if (minValue > obj.getLineData().get(start).getNormValue() && obj.getLineData().get(start).getNormValue() > 0) {
                                minValue = obj.getLineData().get(start).getNormValue();
                            }
                        }
                    }
                }

            }

            start--;
        }

        // The sub range is mirrored about zero only for MACD, and only when it spans zero. Max 3
        // and min -1 become 3 and -3; max 1 and min -4 become 4 and -4. Either way the zero line
        // sits mid-pane.
        isSubLineZero = subNormal == 102 ? true : false;
        if (isSubLineZero) {//0线对称
            if (maxSubValue > 0 && minSubValue < 0) {
                if (maxSubValue > Math.abs(minSubValue)) {
                    minSubValue = -maxSubValue;
                } else {
                    maxSubValue = -minSubValue;
                }
            }
        }
        // A quarter of the sub span, times (subZoomScale - 1), pads both ends. Span 8 with
        // subZoomScale 1.5 adds 1 above and 1 below; the default 1.0 adds nothing.
        float space = (maxSubValue - minSubValue) / 4;
        subMaxValue = maxSubValue + space * (subZoomScale - 1);
        subMinValue = minSubValue - space * (subZoomScale - 1);
        // Sub type 100 is held within 0..100 after padding.
        if (subNormal == 100) {
            if (subMinValue < 0) {
                subMinValue = 0;
            }
            if (subMaxValue > 100) {
                subMaxValue = 100;
            }
        }


        // Main padding is half the span times (zoomScale - 1) at each end. Min 100, max 110 and
        // the default zoomScale 1.2 give 1, so startYdouble is 99 and stopYdouble is 111. These
        // two values, not minValue and maxValue, define the pane's bottom and top.
        float minMainSpace = (maxValue - minValue) / 2 * (zoomScale - 1);
        startYdouble = minValue - minMainSpace;
        stopYdouble = maxValue + minMainSpace;
    }

    /**
     * 获取TouchX索引
     */
    public int getTouchIndex() {
        // Counts candle slots from the data area's right edge to touchX, rounded by roundUp, then
        // removes the blank slots. Right edge 920, touchX 860 and candleWidth 20 give 3 with no
        // blank, which is the third slot from the right.
        int index = KNumberUtil.roundUp((getWidth() - axisXrightWidth - touchX) / candleWidth) - getBlankOffset();


        // The slot number is clamped to 1..drawCount, so a touch in the blank or beyond the left
        // edge maps to the nearest visible slot.
        if (index <= 0) {
            index = 1;
        }

        if (index >= drawCount) {
            index = drawCount;
        }

        // Slot 1 is drawIndexEnd and slot 3 is drawIndexEnd - 2; the result is then clamped into
        // the list.
        int drawIndex = drawIndexEnd - index + 1;
        if (drawIndex <= 0) {
            drawIndex = 0;
        }
        if (drawIndex > kCandleObjList.size() - 1) {
            drawIndex = kCandleObjList.size() - 1;
        }
        return drawIndex;
    }

    /**
     * 当前价格
     *
     * @param canvas
     */
    public void drawCurrentPrice(Canvas canvas) {
        // Drawn only while the price lies within the visible candle and indicator extremes (not
        // the padded range), and never while it is unset (-1) or not positive.
        if (kCandleObjList == null || kCandleObjList.size() == 0
                || currentPrice <= 0 || currentPrice > maxValue || currentPrice < minValue) {
            return;
        }
        Paint paint = getPaint();
        paint.clearShadowLayer();
        // reset clears any earlier settings on the returned paint before it is set up to fill both
        // the triangle and the price box.
        paint.reset();
        paint.setStrokeWidth(crossStrokeWidth);//设置宽度
        paint.setColor(currentPriceBgRectColor);//设置画笔的颜色
        paint.setStyle(Paint.Style.FILL);

        Paint textPaint = getPaint();
        textPaint.setColor(currentPriceTextColor);
        textPaint.setTextSize(crossLatitudeFontSize);
        textPaint.setStyle(Paint.Style.FILL);

        float textY = getYbyPrice(currentPrice);

        String c = KNumberUtil.beautifulDouble(currentPrice, numberScal);
        float textWidth = textPaint.measureText(c) + mTextPadding * 2;

        // The triangle's tip sits mTriangleWidth to the left of the price axis, and its base lies
        // on the axis edge where the box begins.
        float axisRectLeft = getWidth() - axisXrightWidth - mTriangleWidth;

        float startX = axisXleftWidth;

        //绘制三角形
        Path mPath = new Path();
        mPath.moveTo(axisRectLeft + mTriangleWidth, textY + mTriangleWidth / 2);// 此点为多边形的起点
        mPath.lineTo(axisRectLeft, textY);
        mPath.lineTo(axisRectLeft + mTriangleWidth, textY - mTriangleWidth / 2);
        mPath.close(); //封闭图形
        canvas.drawPath(mPath, paint);


        //绘制虚线
        Paint borderPaint = getPaint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(currentPriceBgRectColor); //单独设置颜色
        borderPaint.setStrokeWidth(crossStrokeWidth);
        borderPaint.setPathEffect(pathEffect);
        //经纬线 X轴线
        Path pathX = new Path();

        // The dashed line runs from the left axis to the triangle's tip.
        pathX.moveTo(startX, textY);
        pathX.lineTo(axisRectLeft, textY);
        canvas.drawPath(pathX, borderPaint);

        //绘制当前价格矩形
        RectF priceRect = new RectF(axisRectLeft + mTriangleWidth, textY - latitudeFontSize / 2 - mTextPadding, getWidth(), textY + latitudeFontSize / 2 + mTextPadding);
        // The box runs from the axis edge to the view's right edge. It is latitudeFontSize plus
        // twice mTextPadding tall and centred on the price's y; drawText from the base class
        // places the text inside it.
        canvas.drawRect(priceRect, paint);
        //绘制当前价格
        drawText(canvas, c, priceRect, textPaint);


    }

    /**
     * 绘制十字星
     *
     * @param canvas
     */
    @Override
    public void drawCrossLine(Canvas canvas) {
        // Draws nothing unless the crosshair is shown, crossing is enabled and there is data.
        if (!showCross || !isCrossEnable || kCandleObjList == null || kCandleObjList.isEmpty()) {
            return;
        }

        // Same slot arithmetic and clamping as getTouchIndex, repeated because the slot number is
        // also needed to place x.
        int index = KNumberUtil.roundUp((getWidth() - axisXrightWidth - touchX) / candleWidth) - getBlankOffset();

        KLogUtil.v(TAG, "drawCrossLine index=" + index);
        if (index <= 0) {
            index = 1;
        }

        if (index >= drawCount) {
            index = drawCount;
        }


        // x is the centre of the candle body: the slot's left edge plus the 0.12 gap plus half of
        // the 0.88 body, 0.56 candleWidth in. With right edge 920, blank 0, slot 3 and width 20:
        // 920 - 60 + 2.4 + 8.8 = 871.2.
        float x = getWidth() - axisXrightWidth - (getBlankOffset() + index) * candleWidth +
                ((float) candleWidth * 0.12f) + ((float) candleWidth * 0.88f / 2);


        int drawIndex = drawIndexEnd - index + 1;
        KLogUtil.v(TAG, "drawIndexEnd drawIndexEnd=" + drawIndexEnd);
        KLogUtil.v(TAG, "drawCrossLine touchX=" + touchX);
        if (drawIndex <= 0) {
            drawIndex = 0;
        }
        if (drawIndex > kCandleObjList.size() - 1) {
            drawIndex = kCandleObjList.size() - 1;
        }
        KLogUtil.v(TAG, "index=" + drawIndex);
        KCandleObj candleObj = kCandleObjList.get(drawIndex);

        if (candleObj == null) {
            return;
        }
        //在这里回调
        if (onKCrossLineMoveListener != null) {
            // The listener receives the candle before any drawing, so it is called even if a later
            // drawing step throws.
            onKCrossLineMoveListener.onCrossLineMove(candleObj);
        }


        Paint paint = getPaint();
        paint.clearShadowLayer();
        paint.reset();
        paint.setStrokeWidth(crossStrokeWidth);//设置宽度
        paint.setColor(crossLineColor);//设置画笔的颜色
        paint.setStyle(Paint.Style.STROKE);

        Paint textPaint = getPaint();
        textPaint.setColor(currentPriceTextColor);
        textPaint.setTextSize(crossLatitudeFontSize);
        textPaint.setStyle(Paint.Style.FILL);

        //绘制矩形背景色
        Paint rectPaint = getPaint();
        rectPaint.clearShadowLayer();
        rectPaint.reset();
        rectPaint.setStrokeWidth(crossStrokeWidth);//设置宽度
        rectPaint.setColor(currentPriceBgRectColor);//设置矩形的背景色
        rectPaint.setStyle(Paint.Style.FILL);

        //绘制时间文字

        Paint timePaint = getPaint();
        timePaint.setColor(rectFillColor);
        timePaint.setTextSize(crossLongitudeFontSize);
        timePaint.setStyle(Paint.Style.FILL);

        try {
            if (showSubChart) {
                //绘制竖线
                canvas.drawLine(x, axisYtopHeight, x, getHeight() - axisYbottomHeight, paint);//垂直线
            } else {
                //绘制竖线
                canvas.drawLine(x, axisYtopHeight, x, getHeight() - axisYbottomHeight, paint);//垂直线
            }

            //X轴文字
            float price = candleObj.getClose();
            float textY = getYbyPrice(price);
            // When the cross line view follows the finger vertically, the horizontal line uses
            // lastY clamped into the main pane and shows the price read back at that y. Otherwise
            // the line snaps to the candle's close.
            if (crossLineView != null && crossLineView.isCrossXbyTouch()) {
                textY = lastY;

                if (textY > axisYtopHeight + getDataHeightMian()) {
                    textY = axisYtopHeight + getDataHeightMian();
                }
                if (textY < axisYtopHeight) {
                    textY = axisYtopHeight;
                }
                price = getPriceByY(textY);
            }
            String c = KNumberUtil.beautifulDouble(price, numberScal);
            float textWidth = textPaint.measureText(c);

            //绘制十字线 利用反向坐标制作左右两侧数量提示
            canvas.drawLine(axisXleftWidth, textY, getWidth() - axisXrightWidth, textY, paint);


            // The price box sits in the right axis column, commonPadding taller than the text.
            RectF priceRect = new RectF(getWidth() - axisXrightWidth, textY - latitudeFontSize / 2 - commonPadding / 2, getWidth(), textY + latitudeFontSize / 2 + commonPadding / 2);
            canvas.drawRect(priceRect, rectPaint);

            //绘制文本
            drawText(canvas, c, priceRect, textPaint);

            //绘制三角形
            Path mPath = new Path();
            // The triangle points left from the box's left edge into the data area.
            mPath.moveTo(priceRect.left, textY + mTriangleWidth / 2);// 此点为多边形的起点
            mPath.lineTo(priceRect.left - mTriangleWidth, textY);
            mPath.lineTo(priceRect.left, textY - mTriangleWidth / 2);
            mPath.close(); //封闭图形
            canvas.drawPath(mPath, rectPaint);

            //时间轴
            float timeTextWidth = timePaint.measureText("" + candleObj.getTime());
            // The time box is centred on the crosshair's x and shifted to stay within the data
            // area. If it would start left of the left axis it starts there; if it would end past
            // the right axis it ends there.
            float timeCrossX = x - timeTextWidth / 2;//得到文字起始位置

            float timeRectFLeft = timeCrossX;
            float timeRectFRight = timeTextWidth / 2 + x;//得到文字截止位

            if (timeRectFLeft < axisXleftWidth) {
                timeRectFLeft = axisXleftWidth;
                timeRectFRight = timeRectFLeft + timeTextWidth * 1;
            }

            if (timeRectFRight > (getWidth() - axisXrightWidth)) {
                timeRectFRight = (getWidth() - axisXrightWidth);

                timeRectFLeft = (getWidth() - axisXrightWidth) - timeTextWidth * 1;//得到修正的起始位
            }


            RectF timeRect = new RectF(timeRectFLeft, axisYtopHeight - longitudeFontSize, timeRectFRight, axisYtopHeight);
            // The time box sits in the band above the main pane and is drawn only when that band
            // is taller than the font.
            if (axisYtopHeight > longitudeFontSize) {
                canvas.drawRect(timeRect, timePaint);
            }

            // Text colours switch to crossFontColor after the boxes are filled; the price text was
            // already drawn with currentPriceTextColor.
            textPaint.setColor(crossFontColor);
            timePaint.setColor(crossFontColor);

            if (axisYtopHeight > longitudeFontSize) {
                drawText(canvas, candleObj.getTime(), timeRect, timePaint);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Tips are drawn here for the touched candle because onDraw skips them while the crosshair
        // shows.
        drawTips(canvas);

    }

    public OnKCrossLineMoveListener getOnKCrossLineMoveListener() {
        return onKCrossLineMoveListener;
    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Last handled touch position. The pan branch measures each move from it, and drawCrossLine
     * reads lastY when the cross follows the finger.
     */
    float lastX;
    float lastY;
    /**
     * Finger distance at the start of a pinch, replaced after each applied step. A start below
     * MINDIS disables that pinch.
     */
    float mStartDis;
    /**
     * Copied by the chart drawers and passed to getBSCandleColor; this class never changes it.
     */
    public boolean isStartB;

    /**
     * Recognised gestures: taps and long presses toggle the crosshair, flings start the
     * ViewFlinger, and scrolls move the crosshair while it is shown.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            KLogUtil.v(TAG, "onDoubleTap");
            if (onKChartClickListener != null)
                onKChartClickListener.onDoubleClick();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            KLogUtil.v(TAG, "onSingleTapConfirmed");
            // A confirmed single tap records the touch and hides the crosshair if it is shown,
            // giving interception back to the parent and turning the current-price marker back on.
            touchX = e.getX();
            touchY = e.getY();
            lastX = e.getX();
            lastY = e.getY();
            if (onKChartClickListener != null)
                onKChartClickListener.onSingleClick();

            if (showCross) {
                showCross = false;
                isDrawCurrentPrice = true;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }

            }

            if (crossLineView != null)
                crossLineView.postInvalidate();
            postInvalidate();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener != null)
                onKChartClickListener.onLongPress();
            // A long press toggles the crosshair: it hides it as a tap does, or shows it at the
            // press point and stops the parent from intercepting.
            isLongPress = true;
            touchX = e.getX();
            touchY = e.getY();
            lastX = e.getX();
            lastY = e.getY();
            // 如果已经展开了，就收回去展示全部
            if (showCross) {
                isDrawCurrentPrice = true;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                showCross = false;
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }

            }

            // 否则就展开
            else {
                isDrawCurrentPrice = false;
                showCross = true;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                touchX = e.getX();
                touchY = e.getY();

                // 限制外面触摸区
                if ((touchX < 2) || (touchX > getWidth() - 2)) {
                    // A press within 2 px of either view edge leaves the crosshair flagged on but
                    // returns before the redraw requests.
                    return;
                }
            }
            if (crossLineView != null)
                crossLineView.postInvalidate();
            postInvalidate();

            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            // Flings scroll the chart only while the crosshair is hidden.
            if (!showCross) {
                flinger.fling((int) velocityX, (int) velocityY);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            boolean handled;
            // While the crosshair shows, scrolls move it and report the event handled, so
            // onTouchEvent skips its manual switch. Otherwise the default returns false and the
            // manual pan code runs.
            if (showCross) {
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                touchX = e2.getX();
                touchY = e2.getY();
                lastX = e2.getX();
                lastY = e2.getY();
                if (crossLineView != null)
                    crossLineView.postInvalidate();
                handled = true;
            } else {
                handled = super.onScroll(e1, e2, distanceX, distanceY);
            }
            return handled;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG, "onDown");
            return super.onDown(e);
        }
    };

    /**
     * Built during field initialisation with mContext; onTouchEvent passes it every event first.
     */
    GestureDetector gestureDetector = new GestureDetector(mContext, gestureListener);

    /**
     * Set by a long press and cleared by ACTION_OUTSIDE. While the crosshair shows, ACTION_MOVE
     * redraws the cross line view only when this is set.
     */
    boolean isLongPress = false;

    /**
     * Marker circle radii. drawBs recomputes both from candleWidth for each marked candle, so
     * these dp values are only starting values.
     */
    private float bsFillCircleWidth = KDisplayUtil.dip2px(mContext, 5);
    private float bsDiffuseCircleWidth = KDisplayUtil.dip2px(mContext, 8);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The GestureDetector sees every event first, and the manual switch runs only when it
        // reports the event unhandled. This method always returns true, so the view keeps
        // receiving the rest of the gesture.
        boolean isUp = gestureDetector.onTouchEvent(event);
        if (!isUp) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Every new touch starts in pan mode.
                    touchMode = 3;
                    touchX = event.getX();
                    touchY = event.getY();
                    lastX = event.getX();
                    lastY = event.getY();

                    // Three hit tests decide what a vertical drag will change: the split handle
                    // between the panes, the main pane's right strip (main zoom) or the sub pane's
                    // right strip (sub zoom). Each hit stops the parent from intercepting.
                    if (getDragTouchScope().contains(touchX, touchY)) {
                        if (mParentView != null) {
                            mParentView.requestDisallowInterceptTouchEvent(true);
                        }
                        isTouchDrag = true;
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

                    // A fresh touch returns the load state to Prepare.
                    status = LoadStatus.Prepare;
                    break;
                case MotionEvent.ACTION_MOVE:
                    //这里是x y方向移动的距离
                    float x = event.getX() - lastX;
                    float y = event.getY() - lastY;
                    touchX = event.getX();
                    touchY = event.getY();

                    // With the crosshair shown, moves only redraw the cross line view. After a
                    // long press GestureDetector stops reporting scrolls, so this branch is what
                    // lets the crosshair follow the finger.
                    if (showCross) {//防止和十字线的touch事件冲突
                        KLogUtil.v(TAG, "ACTION_MOVE showCross");
                        if (isLongPress && crossLineView != null)
                            crossLineView.postInvalidate();
                        break;
                    }


                    if (touchMode == 1) {
                        int count = event.getPointerCount();
                        KLogUtil.v(TAG, "ACTION_MOVE TOUCH_ZOOM pointCount=" + count);
                        // A pinch that began with the fingers closer than MINDIS is ignored until
                        // a new pointer goes down.
                        if (mStartDis < MINDIS) return true;
                        KLogUtil.v(TAG, "ACTION_MOVE TOUCH_ZOOM");
                        float dis = distance(event);
                        float scale = dis / mStartDis;//得到缩放比例

                        // Distance changes smaller than MINDIS are ignored, so small finger jitter
                        // does not zoom.
                        if (Math.abs(dis - mStartDis) < MINDIS) return true;

                        //手指放大了
                        if (scale > 1) {
                            // Spreading the fingers widens candles: the new slot count is the data
                            // width over the scaled width, and half the drop in count shifts the
                            // window. Example: width 1000, candleWidth 20, drawCount 50 and scale
                            // 1.1 give newW 22, destDrawCount 45 and diffC 2. candleWidth becomes
                            // 1000 / 45 ≈ 22.2, and on even steps drawIndexEnd moves down by 2.
                            float newW = candleWidth * scale;
                            int destDrawCount = (int) (getDataWidth() / newW);//按公式递推
                            int diffC = (drawCount - destDrawCount) / 2;
                            if (diffC <= 0) diffC = 1;

                            if (diffC == 1) {//放大后需要把右侧第一条线也绘制出来
                                destDrawCount--;
                            }
                            zoomCount++;
                            if (zoomCount > 10000) zoomCount = 0;
                            // Widening stops at three times DEFAULT_CANDLE_WIDTH. Beyond that the
                            // step is dropped through break and mStartDis keeps its old value.
                            if (newW <= DEFAULT_CANDLE_WIDTH * 3) {
                                candleWidth = getDataWidth() / destDrawCount;
                                if (zoomCount % 2 == 0)
                                    drawIndexEnd -= diffC;
                            } else {
                                break;
                            }
                        }
                        //缩小
                        else if (scale < 1) {
                            // Pinching shrinks candles the same way in reverse. Width 1000,
                            // candleWidth 20, drawCount 50 and scale 0.9 give newW 18,
                            // destDrawCount 55 and diffC 2; candleWidth becomes 1000 / 55 ≈ 18.2,
                            // and drawIndexEnd moves up by 2 on even steps.
                            float newW = candleWidth * scale;

                            int destDrawCount = (int) (getDataWidth() / newW);//按公式递推
                            int diffC = (destDrawCount - drawCount) / 2;
                            if (diffC <= 0) diffC = 1;
                            if (diffC == 1) {
                                destDrawCount++;
                            }
                            zoomCount++;
                            if (zoomCount > 10000) zoomCount = 0;

                            // Below a fifth of DEFAULT_CANDLE_WIDTH the width is pinned there
                            // instead of shrinking further.
                            if (newW >= DEFAULT_CANDLE_WIDTH * 0.2f) {
                                candleWidth = getDataWidth() / destDrawCount;
                                if (zoomCount % 2 == 0)
                                    drawIndexEnd += diffC;
                            } else {
                                candleWidth = DEFAULT_CANDLE_WIDTH * 0.2f;
                            }


                        }
                        // The new distance becomes the baseline, so each step scales relative to
                        // the previous one. The blank is recomputed on the next frame because
                        // maxBlankOffset depends on candleWidth.
                        mStartDis = distance(event);
                        isNeedInitBlankOffset = true;//缩放后需要重新计算blankoffset
                        postInvalidate();

                    } else if (touchMode == 3) {
                        if (event.getPointerCount() > 1) {//兼容多手指触摸
                            break;
                        }

                        //左右滑动
                        if (Math.abs(x) > MINDIS) {
                            // The move is converted to whole candles: dx 45 with candleWidth 20 is
                            // 2.25, which roundUp turns into the count passed on.
                            float offsetX = Math.abs(x / candleWidth);
                            int roundUpX = KNumberUtil.roundUp(offsetX);
                            // Only while the window starts at index 0 does horizontal travel
                            // collect in loadMoreOffset, capped at MAX_LOAD_MORE_OFFSET; moving
                            // back the other way subtracts from it. initDrawCount takes this
                            // offset off the data width, which opens the gap for the loading text.
                            if (drawIndexStart == 0) {
                                loadMoreOffset += x;
                                if (loadMoreOffset >= MAX_LOAD_MORE_OFFSET) {
                                    loadMoreOffset = MAX_LOAD_MORE_OFFSET;
                                }
                            }
                            if (roundUpX > 0) {
                                // A finger moving left (dx < 0) shifts the window toward higher
                                // indices through kLineMoveRight; a finger moving right shifts it
                                // toward lower indices through kLineMoveLeft.
                                if (x < 0) {
                                    kLineMoveRight(roundUpX);
                                } else if (x > 0) {
                                    kLineMoveLeft(roundUpX);
                                }
                            }
                        }

                        //上下滑动
                        if (Math.abs(y) > MINDIS) {
                            // Vertical travel beyond MINDIS resizes the panes or zooms them,
                            // depending on which areas ACTION_DOWN hit.
                            kLineMoveVerticality(y);
                        }

                        //下面两个赋值必须有
                        lastX = event.getX();
                        lastY = event.getY();


                    }
                    break;

                case MotionEvent.ACTION_OUTSIDE:
                    // ACTION_OUTSIDE ends both pan and long-press state.
                    touchMode = 0;
                    isLongPress = false;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one of several fingers stops the pinch; the remaining finger does
                    // nothing until the next ACTION_DOWN.
                    touchMode = 0;
                    isTouchDrag = false;
                    KLogUtil.e("RectF", "false");
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger switches to pinch mode and records the starting distance.
                    touchMode = 1;
                    isTouchDrag = false;
                    KLogUtil.e("RectF", "false");
                    mStartDis = distance(event);
                    KLogUtil.v(TAG, "ACTION_POINTER_DOWN");
                    if (mStartDis > MINDIS) {
                        touchMode = 1;
                    } else {
                        KLogUtil.v(TAG, "ACTION_POINTER_DOWN < MINDIS");
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the parent may intercept again. A pull that reached
                    // MAX_LOAD_MORE_OFFSET starts loading; any shorter pull springs back to no
                    // offset.
                    if (mParentView != null) {
                        mParentView.requestDisallowInterceptTouchEvent(false);
                    }
                    isTouchDrag = false;
                    KLogUtil.e("RectF", "false");

                    //判断是否需要刷新
                    if (loadMoreOffset >= MAX_LOAD_MORE_OFFSET) {
                        status = LoadStatus.Release;
                        startRelease();
                    } else {
                        endLoadingAnim();
                    }
                    break;

            }
        }
        return true;
    }


    /**
     * 绘制是不是加载更多中
     *
     * @param canvas
     */
    public void drawLoadingView(Canvas canvas) {
        // Draws the last i characters of the text, picking the largest i whose width (i times the
        // width of one character, plus 10) is below loadMoreOffset. With a four-character text 20
        // px per character, an offset of 55 fails 90 and 70 but passes 50, so the last two
        // characters show.
        if (loadMoreOffset > 0) {

            String text = "加载更多";

            if (status == LoadStatus.Loading) {
                text = "加载中";
            }

            int count = text.length();
            Paint paint = getSmallTextPaintX();
            float x = paint.measureText("多");
            for (int i = count; i > 0; i--) {
                if (loadMoreOffset > (i * x + 10)) {
                    String substr = text.substring(count - i);
                    // The text sits just right of the left axis, at half the main pane's height.
                    canvas.drawText(substr, axisXleftWidth + 10, axisYtopHeight + getDataHeightMian() / 2, paint);
                    break;
                }
            }
        }
    }

    /**
     * 松手后开始加载更多
     */
    public void startRelease() {
        // The Runnable runs when the empty ViewPropertyAnimator starts: status becomes Loading,
        // the fling stops and the listener is asked for more data. loadMoreOffset stays at its
        // maximum, which keeps the gap open until endLoadingAnim clears it.
        if (status == LoadStatus.Release) {
            chartView.animate().withStartAction(new Runnable() {
                @Override
                public void run() {
                    status = LoadStatus.Loading;
                    postInvalidate();
                    flinger.stop();
                    if (loadMoreListener != null) {
                        loadMoreListener.loadMore();
                    }
                }
            }).start();
        }
    }

    /**
     * 执行停止动画
     */
    public void endLoadingAnim() {
        // Closes the pull gap, returns the state to Prepare, requests a redraw and sets the host
        // view to LAYER_TYPE_NONE.
        loadMoreOffset = 0;
        status = LoadStatus.Prepare;
        postInvalidate();
        chartView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /**
     * 得到拖动标识的范围
     *
     * @return
     */
    public RectF getDragTouchScope() {
        // The hit area is a 60 dp square centred on the handle, mid-width in the gap between the
        // panes. Its size does not depend on the bitmap, which is decoded here only if it is not
        // already cached.
        float x = getWidth() / 2f;
        float y = getDataHeightMian() + axisYtopHeight + (getAxisYmiddleHeight() / 2f);
        if (mDragBtimap == null || mDragBtimap.isRecycled()) {
            mDragBtimap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_zoom))
                    .getBitmap();
        }

        float drawLeft = x - KDisplayUtil.dip2px(mContext, 30);
        float drawTop = y - KDisplayUtil.dip2px(mContext, 30);
        float drawRight = x + KDisplayUtil.dip2px(mContext, 30);
        float drawBottom = y + KDisplayUtil.dip2px(mContext, 30);
        return new RectF(drawLeft, drawTop, drawRight, drawBottom);
    }


    /**
     * 主图右侧Y轴缩放区域
     *
     * @return
     */
    public RectF getZoomMainYTouchScope() {
        // A strip right of the data area over the main pane; an ACTION_DOWN inside it makes
        // vertical drags change zoomScale.
        return new RectF(axisXleftWidth + getDataWidth(),
                axisYtopHeight,
                getWidth(),
                axisYtopHeight + getDataHeightMian());
    }

    /**
     * The matching strip for subZoomScale, from the bottom of the main pane (including the gap)
     * down to the bottom axis.
     */
    public RectF getZoomSubYTouchScope() {
        return new RectF(axisXleftWidth + getDataWidth(),
                axisYtopHeight + getDataHeightMian(),
                getWidth(),
                getHeight() - axisYbottomHeight);
    }

    /**
     * K线向左移动count个单位（查看右侧数据）
     *
     * @param count
     */
    void kLineMoveLeft(int count) {
        // Moves the window toward lower indices, using up blank slots first. With blankOffset 2
        // and count 5, blankOffset becomes -3 and count becomes |-3 + 5| = 2, so drawIndexEnd
        // drops by 2. Without blank, both blankOffset and drawIndexEnd drop by count, which is how
        // blankOffset goes negative.
        if (count <= 0) return;
        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }

        if (blankOffset > 0) {//右侧有空白时先减少空白
            blankOffset -= count;
            //这里防止右移的时候越界
            if (blankOffset < 0) {
                count = blankOffset + count;
                count = Math.abs(count);//右移后多余的单位值
            } else {
                count = 0;
            }

        } else {
            blankOffset -= count;
        }


        // drawIndexEnd may fall below drawCount - 1 here; initDrawCount raises it again on the
        // next frame.
        drawIndexEnd = drawIndexEnd - count;

        postInvalidate();
        KLogUtil.e("loadmore", "drawIndexEnd =" + drawIndexEnd);

    }

    /**
     * 上下滑动
     *
     * @param count
     */
    void kLineMoveVerticality(float count) {


        KLogUtil.e(TAG, "offsetY == " + count);

        // Negative dy (finger up) lowers mainF toward MIN_MAIN_F and lowers the zoom scales toward
        // 1. Positive dy does the reverse, up to MAX_MAIN_F and 2. Only the areas flagged on
        // ACTION_DOWN change.
        if (count < 0) {
            //副图高度 滑动
            if (isShowSubChart() && isTouchDrag) {
                mainF -= getFrameChangeRatioByOffsetY(count);
                if (mainF <= MIN_MAIN_F) {//main的最小值
                    mainF = MIN_MAIN_F;
                }

                // subF always takes the rest, so the two ratios sum to 1.
                subF = 1 - mainF;
                postInvalidate();
            }

            //主图放大缩小
            if (isMainZoom) {
                // A smaller zoomScale means less padding around the price range, so the same price
                // moves take more height.
                zoomScale -= getZommChangeRatioByOffsetY(count, true);
                if (zoomScale <= 1) {
                    zoomScale = 1;
                }
                postInvalidate();
            }
            //附图图放大缩小
            if (isSubZoom) {
                subZoomScale -= getZommChangeRatioByOffsetY(count, false);
                if (subZoomScale <= 1) {
                    subZoomScale = 1;
                }
                postInvalidate();
            }
        } else {

            //副图高度 滑动
            if (isShowSubChart() && isTouchDrag) {
                mainF += getFrameChangeRatioByOffsetY(count);
                if (mainF >= MAX_MAIN_F) {
                    mainF = MAX_MAIN_F;
                }
                subF = 1 - mainF;
                postInvalidate();
            }

            //主图放大缩小
            if (isMainZoom) {
                zoomScale += getZommChangeRatioByOffsetY(count, true);
                if (zoomScale >= 2) {
                    zoomScale = 2;
                }
                postInvalidate();
            }
            //附图图放大缩小
            if (isSubZoom) {
                subZoomScale += getZommChangeRatioByOffsetY(count, false);
                if (subZoomScale >= 2) {
                    subZoomScale = 2;
                }
                postInvalidate();
            }
        }

    }

    /**
     * 根据offsetY得到主图和副图的变化比例
     */
    public float getFrameChangeRatioByOffsetY(float offsetY) {

        // Converts drag distance into a split change relative to the split's whole allowed travel.
        // With MAX_MAIN_F - MIN_MAIN_F of 0.5 and an 800 px plot height, dy 20 gives 20 / 400 =
        // 0.05. The result is rounded to two decimals and never drops below 0.01, so any drag past
        // MINDIS still moves the split.
        float ratio = (float) KNumberUtil.doubleDecimal(Math.abs(offsetY) / ((MAX_MAIN_F - MIN_MAIN_F) * (getHeight() - axisYtopHeight - axisYbottomHeight)), 2);
        return ratio < 0.01f ? 0.01f : ratio;

    }

    public float getZommChangeRatioByOffsetY(float offsetY, boolean isMain) {

        // Same idea for zoom, relative to the pane's own height: dy 30 over a 600 px main pane
        // gives 0.05, with a floor of 0.01.
        float ratio = (float) KNumberUtil.doubleDecimal(Math.abs(offsetY) / (isMain ? getDataHeightMian() : getDataHeightSub()), 2);

        return ratio < 0.01f ? 0.01f : ratio;

    }


    /**
     * K线向右移动count个单位（查看左侧数据）
     *
     * @param count
     */
    void kLineMoveRight(int count) {
        // Moves the window toward higher indices or widens the right blank. A negative blankOffset
        // is a deficit that is paid off first. At -5 with count 3 it becomes -2 and drawIndexEnd
        // rises by 3. At -2 with count 3 it becomes 1, count becomes 3 - 1 = 2, and drawIndexEnd
        // rises by 2.
        if (count <= 0) return;
        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }


        if (blankOffset < 0) {
            blankOffset += count;
            if (blankOffset > 0) {
                if (blankOffset - count < 0) {
                    count = count - blankOffset;
                } else {
                    count = 0;
                }
            }

            // The blank never exceeds maxBlankOffset.
            if (blankOffset > maxBlankOffset) {//固定不动
                blankOffset = maxBlankOffset;
            }

        } else if (blankOffset < maxBlankOffset) {
            // From 0 up to the cap the move only adds blank; drawIndexEnd stays where it is,
            // pinned to the last candle by initDrawCount.
            blankOffset += count;
            if (blankOffset > maxBlankOffset) {//固定不动
                blankOffset = maxBlankOffset;
            }
            count = 0;
        }

        // At or above the cap the whole count goes to drawIndexEnd, which initDrawCount clamps to
        // the last index.
        drawIndexEnd = drawIndexEnd + count;
        postInvalidate();
        KLogUtil.e("loadmore", "drawIndexEnd =" + drawIndexEnd);

    }

    /**
     * 绘制可见区域内的最高价和最低价
     *
     * @param canvas 主窗口绘图canvas
     */
    protected void drawValueText(Canvas canvas) {

        if (kCandleObjList == null || kCandleObjList.size() == 0)
            return;

        RectF rectF = new RectF();//自带left/right/bottom/top属性
        // Starts at the right edge of the first non-blank slot and steps one candleWidth left per
        // candle, matching drawMainChart.
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        int start = drawIndexEnd;
        boolean isMinDrawn = false;
        boolean isMaxDrawn = false;
        while (start >= drawIndexStart) {

            KCandleObj candleObj = kCandleObjList.get(start);
            rectF.left = rectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
            // x is the centre of the 0.88-wide body.
            float x = rectF.right - (float) candleWidth * 0.88f / 2;

            int lineLen = KDisplayUtil.dip2px(mContext, 12);

            float maxY = getYbyPrice(candleObj.getHigh());

            Paint valuePaint = getPaint();
            valuePaint.setColor(valueTextFillColor);
            valuePaint.setTextSize(valueTextSize);
            valuePaint.setStrokeWidth(2);
            float line = lineLen + x;
            // Labels point toward the middle: a candle in the right half gets its label 12 dp to
            // the left, any other candle 12 dp to the right.
            if (x > getWidth() / 2f) {
                line = x - lineLen;
            }


            // Only the first candle from the right whose high equals maxHigh is labelled; equal
            // highs further left are ignored. Exact float equality holds because maxHigh was
            // copied from a candle's high in initMaxMinValue.
            if (!isMaxDrawn && maxHigh == candleObj.getHigh()) {
                float textTop = maxY - valueTextSize / 2 - 2;
                float textBottom = valueTextSize / 2 + maxY + 2;
                // A label that would cross the top of the view is moved down to start at y 0, and
                // the leader line follows its centre.
                if (textTop < 0) {
                    textBottom = valueTextSize + 0 + 2;
                    textTop = 0;
                }

                valuePaint.setColor(valueTextFillColor);
                canvas.drawLine(x, maxY, line, (textTop + textBottom) / 2, valuePaint);

                String maxString = KNumberUtil.beautifulDouble(maxHigh, numberScal);
                float length = 4 + valuePaint.measureText(maxString);
                RectF rect = new RectF(line, textTop, line + length, textBottom);
                if (x > getWidth() / 2f) {
                    rect = new RectF(line - length, textTop, line, textBottom);
                }
                canvas.drawRect(rect, valuePaint);
                valuePaint.setColor(valueTextColor);
                drawText(canvas, maxString, rect, valuePaint);
                isMaxDrawn = true;
            }

            // The low label follows the same rules, with a horizontal leader at the low's y.
            if (!isMinDrawn && minLow == candleObj.getLow()) {
                valuePaint.setColor(valueTextFillColor);
                float minY = getYbyPrice(candleObj.getLow());
                canvas.drawLine(x, minY, line, minY, valuePaint);

                String minString = KNumberUtil.beautifulDouble(minLow, numberScal);
                float length = 4 + valuePaint.measureText(minString);
                RectF rect = new RectF(line, minY - valueTextSize / 2 - 2, line + length, valueTextSize / 2 + minY + 2);
                if (x > getWidth() / 2f) {
                    rect = new RectF(line - length, minY - valueTextSize / 2 - 2, line, minY + valueTextSize / 2 + 2);
                }
                canvas.drawRect(rect, valuePaint);
                valuePaint.setColor(valueTextColor);
                drawText(canvas, minString, rect, valuePaint);
                isMinDrawn = true;
            }


            rectF.right -= candleWidth;
            start--;
        }


    }

    public float getBSTextSize() {
        // The marker text size follows candleWidth but is never below 12 dp.
        float textSize = candleWidth;
        if (textSize < KDisplayUtil.dip2px(mContext, 12)) {
            textSize = KDisplayUtil.dip2px(mContext, 12);
        }
        return textSize;
    }

    /**
     * Every candle colour in drawMainChart and drawBambooChart passes through this method, which
     * returns it unchanged in this class.
     */
    public int getBSCandleColor(boolean isStartB, int candleColor) {

        return candleColor;
    }

    /**
     * Empty in this class.
     */
    public void initStartB() {
    }

    /**
     * Marker bitmaps, decoded from resources on first use in drawBs and decoded again if recycled.
     */
    Bitmap mBuyBtimap;
    Bitmap mSellBitmap;
    Bitmap mBuyCloseBitmap;
    Bitmap mSellCloseBitmap;
    Bitmap mCloseBitmap;

    /**
     * 画买卖点信息
     *
     * @param canvas
     */
    protected void drawBs(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0 || !isDrawBs) {
            return;
        }
        Paint candlePaint = getPaint();
        candlePaint.setStyle(Paint.Style.FILL);
        candlePaint.setColor(candlePostColor);
        candlePaint.setStrokeWidth(candleStrokeWidth);

        RectF candleRectF = new RectF();//自带left/right/bottom/top属性
        if (mBuyBtimap == null || mBuyBtimap.isRecycled()) {
            mBuyBtimap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_buy))
                    .getBitmap();
        }
        if (mSellBitmap == null || mSellBitmap.isRecycled()) {
            mSellBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_sell))
                    .getBitmap();
        }

        if (mSellCloseBitmap == null || mSellCloseBitmap.isRecycled()) {
            mSellCloseBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_sell_close))
                    .getBitmap();
        }

        if (mBuyCloseBitmap == null || mBuyCloseBitmap.isRecycled()) {
            mBuyCloseBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_buy_close))
                    .getBitmap();
        }

        if (mCloseBitmap == null || mCloseBitmap.isRecycled()) {
            mCloseBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_close))
                    .getBitmap();
        }

        // Every marker image is offset using the buy bitmap's width and height.
        float bitmapWidth = mBuyBtimap.getWidth();
        float bitmapHeight = mBuyBtimap.getHeight();

        candleRectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
        int start = drawIndexEnd;
        while (start >= drawIndexStart) {

            KCandleObj candleObj = kCandleObjList.get(start);
            candleRectF.left = candleRectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
            // Only candles with a non-empty bsFlag get a marker. The flags handled are c, b, s,
            // bc,s, sc,b, sc and bc; any other text draws nothing.
            if (!TextUtils.isEmpty(candleObj.bsFlag)) {

                // The outer circle's radius is a third of the body width and the inner one 40% of
                // that. candleWidth 30 gives a 26.4 body and radii 8.8 and 3.52.
                bsDiffuseCircleWidth = (float) candleWidth * 0.88f / 3;
                bsFillCircleWidth = bsDiffuseCircleWidth * 0.4f;

                // c, s and bc,s mark the high, with the image 5 px above the outer circle. b, sc,b
                // and sc mark the low, with the image 5 px below it. bc marks the high but places
                // its image below that point.
                if ("c".equals(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getHigh());
                    //画图片
                    canvas.drawBitmap(mCloseBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y - bsDiffuseCircleWidth - 5 - bitmapHeight,
                            getPaint());
                    candlePaint.setColor(diffuseCandleNegaColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candleNegaColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);

                } else if ("b".equals(candleObj.bsFlag)) {


                    float y = getYbyPrice(candleObj.getLow());
                    //画图片
                    canvas.drawBitmap(mBuyBtimap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y + bsDiffuseCircleWidth + 5,
                            getPaint());

                    candlePaint.setColor(diffuseCandlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);

                } else if ("s".equals(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getHigh());
                    //画图片
                    canvas.drawBitmap(mSellBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y - bsDiffuseCircleWidth - 5 - bitmapHeight,
                            getPaint());


                    candlePaint.setColor(diffuseCandleNegaColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candleNegaColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);

                } else if ("bc,s".equals(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getHigh());
                    //画图片
                    canvas.drawBitmap(mSellBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y - bsDiffuseCircleWidth - 5 - bitmapHeight,
                            getPaint());


                    candlePaint.setColor(diffuseCandleNegaColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candleNegaColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);

                    // bc,s stacks a second image one bitmap height above the sell image.
                    canvas.drawBitmap(mBuyCloseBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y - bsDiffuseCircleWidth - bitmapHeight * 2 - 5,
                            getPaint());
                } else if ("sc,b".equals(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getLow());
                    //画图片
                    canvas.drawBitmap(mSellCloseBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y + bsDiffuseCircleWidth + 5,
                            getPaint());


                    candlePaint.setColor(diffuseCandlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);

                    // sc,b stacks the buy image one bitmap height below the first image.
                    canvas.drawBitmap(mBuyBtimap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y + bsDiffuseCircleWidth + 5 + bitmapHeight,
                            getPaint());
                } else if ("sc".equals(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getLow());
                    //画图片
                    canvas.drawBitmap(mSellCloseBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y + bsDiffuseCircleWidth + 5,
                            getPaint());


                    candlePaint.setColor(diffuseCandlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);
                } else if ("bc".equals(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getHigh());
                    //画图片
                    canvas.drawBitmap(mBuyCloseBitmap, (candleRectF.left + candleRectF.right) / 2 - bitmapWidth / 2, y + bsDiffuseCircleWidth + 5,
                            getPaint());


                    candlePaint.setColor(diffuseCandlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsDiffuseCircleWidth, candlePaint);
                    candlePaint.setColor(candlePostColor);
                    canvas.drawCircle((candleRectF.left + candleRectF.right) / 2, y, bsFillCircleWidth, candlePaint);
                }
            }

            candleRectF.right -= candleWidth;
            start--;
        }

    }

    Bitmap mDragBtimap;
    Bitmap mWatermarkBitmap;


    private void drawDrag(Canvas canvas) {
        // The handle is drawn only when the sub pane shows, centred both ways in the gap between
        // the panes; getDragTouchScope uses the same centre.
        if (isShowSubChart()) {
            if (mDragBtimap == null || mDragBtimap.isRecycled()) {
                mDragBtimap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_zoom))
                        .getBitmap();
            }

            float bitmapWidth = mDragBtimap.getWidth();
            float bitmapHeight = mDragBtimap.getHeight();


            Bitmap bitmap = mDragBtimap;

            canvas.drawBitmap(bitmap,
                    getWidth() / 2f - bitmapWidth / 2,
                    axisYtopHeight + getDataHeightMian() + (getAxisYmiddleHeight() - bitmapHeight) / 2,
                    getPaint());
        }
    }

    private void drawWatermark(Canvas canvas) {

        // Drawn at the bottom right of the main pane, 10 px inside the right axis and the pane's
        // bottom.
        if (mWatermarkBitmap == null || mWatermarkBitmap.isRecycled()) {
            mWatermarkBitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_watermark))
                    .getBitmap();
        }

        float bitmapWidth = mWatermarkBitmap.getWidth();
        float bitmapHeight = mWatermarkBitmap.getHeight();


        canvas.drawBitmap(mWatermarkBitmap,
                getWidth() - bitmapWidth - 10 - axisXrightWidth,
                axisYtopHeight + getDataHeightMian() - bitmapHeight - 10,
                getPaint());
    }


    /**
     * 画面积
     */

    protected void drawArea(Canvas canvas, boolean isFillColor) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Path mPath = new Path();
        Paint paint = getPaint();

        paint.setStyle(Paint.Style.FILL);

        // The gradient runs from the top left of the data area to the bottom at x 0, between two
        // fixed colours, and is clamped beyond those points.
        Shader mShader = new LinearGradient(axisXleftWidth, axisYtopHeight, 0, getHeight() - axisYbottomHeight,
                Color.parseColor("#334877e6"), Color.parseColor("#024867BD"), Shader.TileMode.CLAMP);

        paint.setShader(mShader);
        Paint candlePaint = getPaint();
        candlePaint.setStyle(Paint.Style.FILL);
        candlePaint.setColor(lineColor);
        candlePaint.setStrokeWidth(2);

        Paint vtxtPaint = getPaint();
        vtxtPaint.setColor(longitudeColor);
        vtxtPaint.setStrokeWidth(borderStrokeWidth);

        // Unlike the candle drawers, these points sit on slot right edges, starting after the
        // blank.
        float x = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth; // 下个点的x坐标

        float lastX = x;
        float y;
        float lastY = 0;

        int start = drawIndexEnd;
        while (start >= drawIndexStart) {

            KCandleObj candleObj = kCandleObjList.get(start);

            // Time labels need more than 3 candles and skip the two rightmost indices.
            if (start >= drawIndexStart && start < drawIndexEnd - 1 && kCandleObjList.size() > 3) {
                String valuetxt = KDateUtil.getAxisXTimeByCycle(candleObj.getTime(), getCycle(), true);
                // A label goes on each index where (start - 1 - m) is a multiple of k, and k is
                // drawCount / 3 in integer arithmetic. With drawCount 50, k is 16 and m is 2,
                // giving indices 3, 19, 35, 51 and so on, so labels stay on the same candles while
                // panning.
                int k = (int) Math.ceil(drawCount / 3);
                int m = drawCount % 3;
                if (start < drawIndexEnd && start >= drawIndexStart && ((start - 1) - m) % k == 0) {
                    //时间定位线 画在上一个点的位置
                    canvas.drawLine(lastX, getAxisYtopHeight(), lastX, getAxisYtopHeight() + getDataHeightMian(), vtxtPaint);//垂直线
                    //X坐标时间绘制
                    Paint X_Title_Paint = getTextPaintY();
                    float valuetxtW = X_Title_Paint.measureText(valuetxt);
                    float left = lastX - (float) (valuetxtW / 2);

                    // Each label is centred on its line and then kept inside the data area on both
                    // sides.
                    if (left < axisXleftWidth)
                        left = axisXleftWidth;
                    if ((left + valuetxtW) > (getWidth() - axisXrightWidth)) {
                        left = (getWidth() - axisXrightWidth) - valuetxtW;//得到修正的起始位
                    }
                    // The baseline centres the text vertically in the bottom axis band.
                    canvas.drawText(valuetxt, left, getHeight() - ((getAxisYbottomHeight() - (float) X_Title_Paint.getTextSize()) / 2), X_Title_Paint);
                }
            }
            y = getYbyPrice(candleObj.getClose());

            // The fill path starts at the pane bottom under the rightmost point and then follows
            // the closes leftward. Each later point also gets a line segment from the previous
            // point.
            if (start == drawIndexEnd) {
                mPath.moveTo(x, getAxisYtopHeight() + getDataHeightMian());
                mPath.lineTo(x, y);
            } else {
                mPath.lineTo(x, y);
                canvas.drawLine(lastX, lastY, x, y, candlePaint);
            }

            lastY = y;
            lastX = x;
            x = x - candleWidth; // 再向左移一位
            start--;
        }
        // After the loop lastX is the leftmost point. It is clamped to the left axis before the
        // path drops to the pane bottom and closes.
        if (lastX < axisXleftWidth) {
            lastX = axisXleftWidth;
        }
        mPath.lineTo(lastX, getDataHeightMian() + getAxisYtopHeight());
        mPath.close(); //封闭图形

        // The Line style skips the fill but keeps the segments and time labels.
        if (isFillColor) {
            canvas.drawPath(mPath, paint);
        }
    }

    /**
     * 画竹节图
     */

    protected void drawBambooChart(Canvas canvas) {

        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Paint candlePaint = getPaint();
        candlePaint.setStyle(Paint.Style.FILL);
        candlePaint.setColor(candlePostColor); //默认为阳
        candlePaint.setStrokeWidth(candleStrokeWidth);

        Paint vtxtPaint = getPaint();
        vtxtPaint.setColor(longitudeColor);
        vtxtPaint.setStrokeWidth(borderStrokeWidth);

        Paint avxtPaint = getPaint();
        // This blue is replaced before every bar is drawn.
        avxtPaint.setColor(Color.BLUE);
        avxtPaint.setStrokeWidth(4);


        RectF candleRectF = new RectF();//自带left/right/bottom/top属性
        candleRectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        float x;
        boolean isStartB = this.isStartB;
        int startOffset = 0;

        int start = drawIndexEnd;
        while (start >= drawIndexStart) {

            KCandleObj candleObj = kCandleObjList.get(start);
            if (start >= drawIndexStart && start < drawIndexEnd - 1 && kCandleObjList.size() > 3) {
                String valuetxt = KDateUtil.getAxisXTimeByCycle(candleObj.getTime(), getCycle(), true);
                // Time lines and labels sit at the body centre of their candle.
                x = candleRectF.right - (float) candleWidth * 0.88f / 2;
                int k = (int) Math.ceil(drawCount / 3);
                int m = drawCount % 3;
                if (start < drawIndexEnd && start >= drawIndexStart && ((start - 1) - m) % k == 0) {
                    //时间定位线
                    canvas.drawLine(x, getAxisYtopHeight(), x, getAxisYtopHeight() + getDataHeightMian(), vtxtPaint);//垂直线
                    //X坐标时间绘制
                    Paint X_Title_Paint = getTextPaintY();
                    float valuetxtW = X_Title_Paint.measureText(valuetxt);
                    float left = x - (float) (valuetxtW / 2);

                    if (left < axisXleftWidth)
                        left = axisXleftWidth;
                    if ((left + valuetxtW) > (getWidth() - axisXrightWidth)) {
                        left = (getWidth() - axisXrightWidth) - valuetxtW;//得到修正的起始位
                    }
                    canvas.drawText(valuetxt, left, getHeight() - ((getAxisYbottomHeight() - (float) X_Title_Paint.getTextSize()) / 2), X_Title_Paint);
                }
            }
            candleRectF.left = candleRectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
            x = candleRectF.right - (float) candleWidth * 0.88f / 2;


            float highY = getYbyPrice(candleObj.getHigh());
            float lowY = getYbyPrice(candleObj.getLow());
            float closeY = getYbyPrice(candleObj.getClose());
            float openY = getYbyPrice(candleObj.getOpen());

            // Bars with close at or above open use candlePostColor, so an unchanged bar takes the
            // rising colour here.
            if (candleObj.getClose() >= candleObj.getOpen()) {
                avxtPaint.setColor(getBSCandleColor(isStartB, candlePostColor));
            } else {
                avxtPaint.setColor(getBSCandleColor(isStartB, candleNegaColor));
            }

            // Each bar is a high-to-low line, a left tick at the lower of open and close (the
            // larger y) and a right tick at the higher one, each tick half a body wide.
            canvas.drawLine(x, highY, x, lowY, avxtPaint);

            canvas.drawLine(x - (float) candleWidth * 0.88f / 2, Math.max(closeY, openY), x, Math.max(closeY, openY), avxtPaint);

            canvas.drawLine(x, Math.min(closeY, openY), x + (float) candleWidth * 0.88f / 2, Math.min(closeY, openY), avxtPaint);
            //如果矩形框在左侧偏移出去了的 进行修正
            if (candleRectF.left < axisXleftWidth) {
                startOffset++;
                candleRectF.left = axisXleftWidth;
            }

            // Once two bodies have crossed the left axis, candleRectF.right stops moving, so later
            // indices reuse that position.
            if (startOffset <= 1) {//超出左侧后不再左移
                candleRectF.right -= candleWidth; //指定下一个蜡烛图的rect right
            }
            start--;
        }
        // Markers are drawn over the bars; drawBs returns at once unless isDrawBs is set.
        drawBs(canvas);
    }


    /**
     * 画k线
     *
     * @param canvas
     */
    protected void drawMainChart(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Paint candlePaint = getPaint();

        candlePaint.setStyle(Paint.Style.FILL);
        candlePaint.setColor(candlePostColor);
        candlePaint.setStrokeWidth(candleStrokeWidth);

        Paint vtxtPaint = getPaint();
        vtxtPaint.setColor(longitudeColor);
        vtxtPaint.setStrokeWidth(borderStrokeWidth);


        RectF candleRectF = new RectF();//自带left/right/bottom/top属性
        candleRectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        float x;
        boolean isStartB = this.isStartB;
        int startOffset = 0;

        int start = drawIndexEnd;
        while (start >= drawIndexStart) {

            KCandleObj candleObj = kCandleObjList.get(start);
            if (start >= drawIndexStart && start < drawIndexEnd - 1 && kCandleObjList.size() > 3) {
                String valuetxt = KDateUtil.getAxisXTimeByCycle(candleObj.getTime(), getCycle(), true);
                x = candleRectF.right - (float) candleWidth * 0.88f / 2;
                int k = (int) Math.ceil(drawCount / 3);
                int m = drawCount % 3;
                if (start < drawIndexEnd && start >= drawIndexStart && ((start - 1) - m) % k == 0) {
                    //时间定位线
                    canvas.drawLine(x, getAxisYtopHeight(), x, getAxisYtopHeight() + getDataHeightMian(), vtxtPaint);//垂直线
                    //X坐标时间绘制
                    Paint X_Title_Paint = getTextPaintY();
                    float valuetxtW = X_Title_Paint.measureText(valuetxt);
                    float left = x - (float) (valuetxtW / 2);

                    if (left < axisXleftWidth)
                        left = axisXleftWidth;
                    if ((left + valuetxtW) > (getWidth() - axisXrightWidth)) {
                        left = (getWidth() - axisXrightWidth) - valuetxtW;//得到修正的起始位
                    }
                    canvas.drawText(valuetxt, left, getHeight() - ((getAxisYbottomHeight() - (float) X_Title_Paint.getTextSize()) / 2), X_Title_Paint);
                }
            }
            candleRectF.left = candleRectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
            x = candleRectF.right - (float) candleWidth * 0.88f / 2;

            // Rising candle: the body runs from close (top) down to open. The upper wick goes from
            // close to high and the lower wick from low to open, each at least 1 px long. Wicks
            // are skipped once the centre is left of the axis.
            if (candleObj.getClose() > candleObj.getOpen()) {
                candlePaint.setColor(getBSCandleColor(isStartB, candlePostColor));

                candleRectF.top = getYbyPrice(candleObj.getClose());
                candleRectF.bottom = getYbyPrice(candleObj.getOpen());

                //绘制影线
                if (x > axisXleftWidth) {//之外的就不绘制了
                    float close = getYbyPrice(candleObj.getClose());
                    float top = getYbyPrice(candleObj.getHigh());
                    if ((close - top) < 1) {
                        top = close - 1;
                    }
                    canvas.drawLine(x, close, x, top, candlePaint);
                    float open = getYbyPrice(candleObj.getLow());
                    float bottom = getYbyPrice(candleObj.getOpen());
                    if ((open - bottom) < 1) {
                        bottom = open - 1;
                    }
                    canvas.drawLine(x, open, x, bottom, candlePaint);
                }

            } else if (candleObj.getClose() < candleObj.getOpen()) {
                // Falling candle: the body runs from open down to close, with wicks from open up
                // to high and from low up to close.
                candlePaint.setColor(getBSCandleColor(isStartB, candleNegaColor));

                candleRectF.top = getYbyPrice(candleObj.getOpen());
                candleRectF.bottom = getYbyPrice(candleObj.getClose());

                if (x > axisXleftWidth) {//之外的就不绘制了
                    float close = getYbyPrice(candleObj.getOpen());
                    float top = getYbyPrice(candleObj.getHigh());
                    if ((close - top) < 1) {
                        top = close - 1;
                    }
                    canvas.drawLine(x, close, x, top, candlePaint);
                    float open = getYbyPrice(candleObj.getLow());
                    float bottom = getYbyPrice(candleObj.getClose());
                    if ((open - bottom) < 1) {
                        bottom = open - 1;
                    }
                    canvas.drawLine(x, open, x, bottom, candlePaint);
                }
            } else {//等于
                // Unchanged candle: the body has no height of its own, and a single wick runs from
                // low to high in candleCrossColor.
                candlePaint.setColor(getBSCandleColor(isStartB, candleCrossColor));
                candleRectF.top = getYbyPrice(candleObj.getOpen());
                candleRectF.bottom = getYbyPrice(candleObj.getClose());
                if (x > axisXleftWidth) {//之外的就不绘制了
                    float open = getYbyPrice(candleObj.getLow());
                    float bottom = getYbyPrice(candleObj.getHigh());
                    if ((open - bottom) < 1) {
                        bottom = open - 1;
                    }
                    canvas.drawLine(x, open, x, bottom, candlePaint);
                }

            }

            //如果矩形框在左侧偏移出去了的 进行修正
            if (candleRectF.left < axisXleftWidth) {
                startOffset++;
                candleRectF.left = axisXleftWidth;
            }

            // Only the first clipped candle still gets a body; after that, bodies stop and the
            // rect no longer moves left.
            if (startOffset <= 1) {//超出左侧后不再绘制
                // Bodies shorter than 1 px are given 1 px so unchanged candles still show as a
                // line.
                if (candleRectF.bottom - candleRectF.top < 1) {
                    candleRectF.bottom = candleRectF.top + 1;
                }
                canvas.drawRect(candleRectF, candlePaint);
                candleRectF.right -= candleWidth; //指定下一个蜡烛图的rect right
            }
            start--;
        }
        // Markers need isDrawBs, which drawBs checks again itself.
        if (isDrawBs) {
            drawBs(canvas);
        }

    }

    /**
     * 画k线主图的线条
     */
    protected void drawMianLine(Canvas canvas) {
        if (mainLineData == null || mainLineData.size() == 0) {
            return;
        }
        Paint linepaint = getPaint();
        linepaint.setStrokeWidth(normalLineStrokeWidth);

        RectF rectF = new RectF();//自带left/right/bottom/top属性

        PointF startpoint = new PointF();
        for (int j = 0; j < mainLineData.size(); j++) {
            // Each series restarts at the right edge of the first non-blank slot.
            rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
            KLineObj<KCandleObj> obj = mainLineData.get(j);
            if (obj == null) continue;
            linepaint.setColor(obj.getLineColor());


            // Hidden series are skipped after their colour is set.
            if (!obj.isDisplay()) {
                continue;
            }
            int start = drawIndexEnd;
            while (start >= drawIndexStart) {

                KCandleObj candleObj = obj.getLineData().get(start);
                // A 0 value counts as no value: no point is plotted and the x position is not
                // advanced.
                if (candleObj.getNormValue() == 0) {
                    start--;
                    continue;
                }

                rectF.left = rectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
                float x = rectF.right - (float) candleWidth * 0.88f / 2;

                PointF toPoint = new PointF();
                toPoint.set(x, getYbyPrice(candleObj.getNormValue()));
                //如果矩形框在左侧偏移出去了的 进行修正
                if (rectF.left < axisXleftWidth) {
                    rectF.left = axisXleftWidth;
                }
                //绘制折线
                if (x > axisXleftWidth && start < drawIndexEnd) {
                    // The rightmost point only sets startpoint, so no segment joins it to the
                    // previous series' last point. Each later point connects back to the one
                    // before it while x is right of the left axis.
                    canvas.drawLine(startpoint.x, startpoint.y, toPoint.x, toPoint.y, linepaint);
                }
                rectF.right -= candleWidth; //指定下一个点的rect right
                startpoint = toPoint;
                start--;
            }


        }

    }

    /**
     * 画副图的MACD
     */
    protected void drawMACD(Canvas canvas) {
        // Bars are drawn first and the lines on top of them.
        drawMacdStick(canvas);
        drawSubLine(canvas);
    }

    /**
     * 画副图的线条
     */
    protected void drawSubLine(Canvas canvas) {
        if (subLineData == null || subLineData.size() == 0) {
            return;
        }
        Paint linepaint = getPaint();
        linepaint.setStrokeWidth(normalLineStrokeWidth);

        RectF rectF = new RectF();//自带left/right/bottom/top属性

        PointF startpoint = new PointF();
        for (int j = 0; j < subLineData.size(); j++) {
            rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
            KLineObj<KCandleObj> obj = subLineData.get(j);
            if (obj == null) continue;
            if (obj.getLineData() == null) continue;
            linepaint.setColor(obj.getLineColor());


            if (!obj.isDisplay()) {
                continue;
            }
            int start = drawIndexEnd;
            while (start >= drawIndexStart) {

                KCandleObj candleObj = obj.getLineData().get(start);
                if (candleObj.getNormValue() == 0) {
                    start--;
                    continue;
                }

                rectF.left = rectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
                float x = rectF.right - (float) candleWidth * 0.88f / 2;

                PointF toPoint = new PointF();
                // Same walk as drawMianLine, mapped to y with getSubY.
                toPoint.set(x, getSubY(candleObj.getNormValue()));
                //如果矩形框在左侧偏移出去了的 进行修正
                if (rectF.left < axisXleftWidth) {
                    rectF.left = axisXleftWidth;
                }
                //绘制折线
                if (x > axisXleftWidth && start < drawIndexEnd) {
                    canvas.drawLine(startpoint.x, startpoint.y, toPoint.x, toPoint.y, linepaint);
                }
                rectF.right -= candleWidth; //指定下一个点的rect right
                startpoint = toPoint;
                start--;
            }


        }


        float topY = 0;
        float bottomY = 0;
        float startX = axisXleftWidth;
        float stopX = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        // Band limits per sub type: 101 spans values 30 to 70, 100 spans 20 to 80 and 104 spans
        // -100 to 100. topY holds the lower value's y, which is the larger y on screen.
        if (subNormal == 101) {
            topY = getSubY(30);
            bottomY = getSubY(70);
        } else if (subNormal == 100) {
            topY = getSubY(20);
            bottomY = getSubY(80);
        } else if (subNormal == 104) {
            topY = getSubY(-100);
            bottomY = getSubY(100);
        }

        // Other sub types leave both limits at 0 and get no band; a limit that maps exactly to y 0
        // also skips it.
        if (topY == 0 || bottomY == 0) return;
        //超出副图范围的时候修正一下
        if (topY > (getHeight() - axisYbottomHeight)) {
            // The band is clipped to the sub pane: its lower edge no lower than the bottom axis
            // and its upper edge no higher than the pane's top.
            topY = (getHeight() - axisYbottomHeight);
        }
        if (bottomY < ((getHeight() - axisYbottomHeight) - getDataHeightSub())) {
            bottomY = ((getHeight() - axisYbottomHeight) - getDataHeightSub());
        }

        Path mPath = new Path();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        //填充的颜色
        paint.setColor(Color.parseColor("#334877e6"));
        // The band runs from the left axis to the right edge of the last candle slot, so it stops
        // where the blank begins.
        mPath.moveTo(startX, topY);
        mPath.lineTo(startX, bottomY);
        mPath.lineTo(stopX, bottomY);
        mPath.lineTo(stopX, topY);
        mPath.close(); //封闭图形
        canvas.drawPath(mPath, paint);

    }


    /**
     * 画副图的VOL
     */
    protected void drawSubVol(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Paint candlePaint = getPaint();
        candlePaint.setStyle(Paint.Style.FILL);
        candlePaint.setStrokeWidth(candleStrokeWidth);

        Paint vtxtPaint = getPaint();
        vtxtPaint.setColor(longitudeColor);
        vtxtPaint.setStrokeWidth(borderStrokeWidth);

        float x;
        //定位线绘制的起始位
        float vtxtStartY = getHeight() - axisYbottomHeight;


        RectF candleRectF = new RectF();//自带left/right/bottom/top属性
        candleRectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        int start = drawIndexEnd;

        while (start >= drawIndexStart) {

            KCandleObj candleObj = kCandleObjList.get(start);

            candleRectF.left = candleRectF.right - (float) candleWidth * 0.88f;//紧凑型滑动

            x = candleRectF.right - (float) candleWidth * 0.88f / 2;
            //如果矩形框在左侧偏移出去了的 进行修正
            if (candleRectF.left < axisXleftWidth) {
                candleRectF.left = axisXleftWidth;
            }


            // Bars rise from the sub pane's bottom to the volume's y, coloured by close against
            // open, and are at least 1 px tall.
            float topY = getSubY(candleObj.getVol());

            RectF candleRectFVol = new RectF();
            candleRectFVol.left = candleRectF.left;
            candleRectFVol.right = candleRectF.right;
            candleRectFVol.top = topY;
            candleRectFVol.bottom = vtxtStartY;

            if (candleObj.getClose() >= candleObj.getOpen()) {
                candlePaint.setColor(candlePostColor);
            } else {
                candlePaint.setColor(candleNegaColor);
            }

            if (candleRectFVol.bottom - candleRectFVol.top < 1) {
                candleRectFVol.bottom = candleRectFVol.top + 1;
            }

            canvas.drawRect(candleRectFVol, candlePaint);
            candleRectF.right -= candleWidth;
            start--;
        }

    }

    /**
     * 画macd柱
     *
     * @param canvas
     */
    protected void drawMacdStick(Canvas canvas) {
        if (subList == null || subList.size() == 0) {
            return;
        }
        Paint candlePaint = getPaint();
        candlePaint.setStyle(Paint.Style.FILL);
        candlePaint.setStrokeWidth(candleStrokeWidth);

        Paint vtxtPaint = getPaint();
        vtxtPaint.setColor(longitudeColor);
        vtxtPaint.setStrokeWidth(borderStrokeWidth);

        float x;
        //0轴的y坐标
        float vtxtStartY = getSubY(0);


        RectF candleRectF = new RectF();//自带left/right/bottom/top属性
        candleRectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
        int startOffset = 0;

        int start = drawIndexEnd;

        while (start >= drawIndexStart) {

            KCandleObj candleObj = subList.get(start);

            //绘制定位线
            x = candleRectF.right - (float) candleWidth * 0.88f / 2;

            // Vertical grid lines in the sub pane use the same index rule as the main time labels,
            // so the two line up.
            int k = (int) Math.ceil(drawCount / 3);
            int m = drawCount % 3;
            if (start < drawIndexEnd && start >= drawIndexStart && ((start - 1) - m) % k == 0) {
                canvas.drawLine(x, getHeight() - axisYbottomHeight - getDataHeightSub(), x, getHeight() - axisYbottomHeight, vtxtPaint);//垂直线
            }


            candleRectF.left = candleRectF.right - (float) candleWidth * 0.88f;//紧凑型滑动
            x = candleRectF.right - (float) candleWidth * 0.88f / 2;
            //如果矩形框在左侧偏移出去了的 进行修正
            if (candleRectF.left < axisXleftWidth) {
                startOffset++;
                candleRectF.left = axisXleftWidth;
            }

            if (startOffset <= 1) {//超出左侧后不再绘制
                // The bar value is getHigh, or getLow in the falling colour when the high is 0.
                // Bars run between the zero line and the value's y, with top and bottom swapped
                // for values below zero.
                float value = candleObj.getHigh();
                candlePaint.setColor(candlePostColor);
                if (value == 0) {
                    value = candleObj.getLow();
                    candlePaint.setColor(candleNegaColor);
                }
                float vtxtStopY = getSubY(value);

                RectF candleRectFMacd = new RectF();
                candleRectFMacd.left = candleRectF.left;
                candleRectFMacd.right = candleRectF.right;
                candleRectFMacd.top = vtxtStopY;
                candleRectFMacd.bottom = vtxtStartY;
                if (vtxtStopY > vtxtStartY) {
                    candleRectFMacd.top = vtxtStartY;
                    candleRectFMacd.bottom = vtxtStopY;
                }

                // Non-zero bars are at least 1 px tall; a zero bar keeps zero height.
                if (value != 0 && candleRectFMacd.bottom - candleRectFMacd.top < 1) {
                    candleRectFMacd.bottom = candleRectFMacd.top + 1;
                }
                canvas.drawRect(candleRectFMacd, candlePaint);
                candleRectF.right -= candleWidth;
            }
            start--;
        }

    }


    /**
     * 通过价格获取主图y坐标
     */
    @Override
    public float getYbyPrice(float price) {
        // Maps a price linearly between startYdouble at the pane bottom and stopYdouble at the
        // pane top. The bottom is getHeight() * mainF when the sub pane shows, and otherwise the
        // view bottom minus the bottom axis. Example: range 99..111, pane 600 px, bottom 700:
        // price 105 gives 700 - 6 * 600 / 12 = 400.
        float tempW = (float) (price - startYdouble);
        if (isShowSubChart()) {
            return (float) (getHeight() * mainF - tempW * (getDataHeightMian()) / (stopYdouble - startYdouble));
        } else {
            return (float) (getHeight() - axisYbottomHeight - tempW * (getDataHeightMian()) / (stopYdouble - startYdouble));
        }
    }

    /**
     * 通过y坐标获取主图的价格
     */
    public float getPriceByY(float y) {
        // Inverse mapping, with the pane bottom at axisYtopHeight plus the main height and the
        // result clamped to the padded range. Top 50, height 600, y 350 and range 99..111 give 12
        // * 300 / 600 + 99 = 105.
        float value = (float) ((stopYdouble - startYdouble) * ((getDataHeightMian() + getAxisYtopHeight()) - y) / (getDataHeightMian()) + startYdouble);
        if (value < startYdouble) return startYdouble;
        if (value > stopYdouble) {
            return stopYdouble;
        }
        return value;
    }

    /**
     * 通过y坐标获取副图的价格
     */
    public float getSubPriceByY(float y) {
        // Same inversion for the sub pane, whose bottom is the view bottom minus the bottom axis;
        // the result is clamped to subMinValue..subMaxValue.
        float h = (float) ((subMaxValue - subMinValue) * (getHeight() - getAxisYbottomHeight() - y) / (getDataHeightSub()) + subMinValue);
        if (h < subMinValue) return subMinValue;
        if (h > subMaxValue) return subMaxValue;
        return h;
    }


    public float getSubY(float value) {
        // Sub values map linearly from subMinValue at the sub pane's bottom to subMaxValue at its
        // top. Range -3..3, height 200 and bottom 900 put value 0 at 900 - 100 = 800, the zero
        // line drawMacdStick uses.
        float tempY = (float) (getDataHeightSub() * (value - subMinValue) / (subMaxValue - subMinValue));
        float subY = (float) (getHeight() - axisYbottomHeight - tempY);

        return subY;
    }

    /**
     * 画网格横线
     */
    protected void drawLatitudeLine(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        // axisYTitles is rebuilt with latitudeLineNumber evenly spaced prices, starting at the
        // bottom of the padded range: 99 to 111 with 5 lines gives 99, 102, 105, 108, 111.
        // initWidth reads the first entry on the next frame.
        axisYTitles.clear();
        float diff = (float) (stopYdouble - startYdouble) / (latitudeLineNumber - 1);
        for (int i = 0; i < latitudeLineNumber; i++) {
            float v = (float) (startYdouble + i * diff);
            axisYTitles.add(KNumberUtil.beautifulDouble(v, numberScal) + "");
        }
        int latitudeNumber = latitudeLineNumber;
        float height = getDataHeightMian();


        Paint paintXY = getPaint();
        paintXY.setColor(latitudeColor);
        paintXY.setStrokeWidth(borderStrokeWidth);

        //经纬线 X轴线
        float startX = axisXleftWidth;
        float stopX = getWidth() - axisXrightWidth;

        //Y轴线
        float vtxtStartY = getAxisYtopHeight() + getDataHeightMian();
        float averageHeight;
        if (latitudeNumber > 1) {
            averageHeight = height / (latitudeNumber - 1);
        } else {
            averageHeight = 0;
        }

        Paint effectPaint = getPaint();
        effectPaint.setStyle(Paint.Style.STROKE);
        effectPaint.setColor(effectColor);
        effectPaint.setStrokeWidth(borderStrokeWidth);
        effectPaint.setPathEffect(pathEffect);

        //绘制横向线表格
        for (int i = 0; i < latitudeNumber; i++) {
            float h = vtxtStartY - i * averageHeight;
            // The outer lines are solid borders and the inner ones dashed.
            if (i == 0 || i == (latitudeNumber - 1)) {
                canvas.drawLine(startX, h, stopX, h, paintXY); //绘制Y坐标范围
            } else {
                //虚线 经纬线 X轴线
                Path pathX = new Path();
                pathX.moveTo(startX, h);
                pathX.lineTo(stopX, h);
                canvas.drawPath(pathX, effectPaint);
            }

        }

        if (isShowSubChart()) {
            //画副图横线

            float subStartY = getHeight() - axisYbottomHeight;//箱子的坐标

            int subLatitude = subLatitudeLineNumber;
            // Sub grid lines are spaced evenly upward from the sub pane's bottom.
            float subAverageHeight = getDataHeightSub() / (subLatitudeLineNumber - 1);


            for (int i = 0; i < subLatitude; i++) {
                float h = subStartY - i * subAverageHeight;
                if (i == 0 || i == (subLatitude - 1)) {
                    canvas.drawLine(startX, h, stopX, h, paintXY); //绘制Y坐标范围
                } else {
                    //虚线 经纬线 X轴线
                    Path pathX = new Path();
                    pathX.moveTo(startX, h);
                    pathX.lineTo(stopX, h);
                    canvas.drawPath(pathX, effectPaint);
                }

            }

        }
    }


    /**
     * 画Y坐标的数字
     */
    protected void drawLatitudeTitle(Canvas canvas) {

        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        // The titles are computed again from the current range in the same way as in
        // drawLatitudeLine.
        axisYTitles.clear();
        float diff = (float) (stopYdouble - startYdouble) / (latitudeLineNumber - 1);
        for (int i = 0; i < latitudeLineNumber; i++) {
            float v = (float) (startYdouble + i * diff);
            axisYTitles.add(KNumberUtil.beautifulDouble(v, numberScal) + "");
        }
        int latitudeNumber = latitudeLineNumber;
        float height = getDataHeightMian();

        Paint paintY = getSmallTextPaintX();

        //Y轴线
        float vtxtStartY = getAxisYtopHeight() + getDataHeightMian();

        //副图
        float subStartY = getHeight() * mainF + getAxisYtopHeight() + getAxisYmiddleHeight();//箱子的坐标

        int subLatitude = subLatitudeLineNumber;
        float subAverageHeight = getDataHeightSub() / (subLatitudeLineNumber - 1);

        String maxString = KNumberUtil.beautifulDouble(subMaxValue, numberScal);
        String minString = KNumberUtil.beautifulDouble(subMinValue, numberScal);

        float subYGap = (subMaxValue - subMinValue) / (subLatitude - 1);

        float paintYW = Math.max(paintY.measureText(maxString), paintY.measureText(minString));

        //这里计算绘制起始位置 如果不是图标内显示 起始位置需要偏移一个commonPadding
        float axisXleftPannel = 0;
        // Sub labels sit left of the left axis edge when prices are on the left, or just right of
        // the data area otherwise. Inside placement pulls them in by the widest label instead.
        if (isPriceOnLeft) {
            axisXleftPannel = axisXleftWidth - (isAxisTitlein ? 0 : (paintYW + commonPadding / 2));

        } else {
            axisXleftPannel = getWidth() - axisXrightWidth + (isAxisTitlein ? -paintYW : commonPadding / 2);

        }

        if (isShowSubChart()) {
            for (int i = 0; i < subLatitude; i++) {
                float h = subStartY + i * subAverageHeight;
                String text = KNumberUtil.formartBigNumber(subMinValue + i * subYGap);

                paintY.setColor(latitudeFontColorBottom);

                // The top sub row shows subMaxValue and the bottom row subMinValue; middle rows
                // show evenly stepped values formatted with formartBigNumber.
                if (i == 0) {
                    canvas.drawText(maxString, axisXleftPannel, getHeight() * mainF + latitudeFontSize + getAxisYmiddleHeight(), paintY);
                } else if (i == (subLatitude - 1)) {
                    canvas.drawText(minString, axisXleftPannel, getHeight() - axisYbottomHeight - latitudeFontSize / 2, paintY);
                } else {
                    canvas.drawText(text, axisXleftPannel, h + latitudeFontSize / 2 - 2, paintY);
                }

            }
        }


        float averageHeight;
        if (latitudeNumber > 1) {
            averageHeight = height / (latitudeNumber - 1);
        } else {
            averageHeight = 0;
        }

        //绘制横向线表格
        for (int i = 0; i < latitudeNumber; i++) {
            float h = vtxtStartY - i * averageHeight;

            // Main labels are centred in the right axis column whatever isPriceOnLeft says.
            float axisRectLeft = getWidth() - axisXrightWidth;
            float axisRectTop = h - latitudeFontSize / 2;
            float axisRectRight = getWidth();
            float axisRectBottom = h + latitudeFontSize / 2;

            paintY.setColor(latitudeFontColor);
            Rect yRect = new Rect((int) axisRectLeft, (int) axisRectTop, (int) axisRectRight, (int) axisRectBottom);
            paintY.setTextAlign(Paint.Align.CENTER);
            // The bottom label's baseline sits commonPadding / 2 below its line and the top
            // label's baseline one font size below its line; middle labels are centred on their
            // lines.
            if (i == 0) {
                canvas.drawText(axisYTitles.get(i), yRect.centerX(), h + commonPadding / 2, paintY);//添加commonPadding
            } else if (i == (latitudeNumber - 1)) {
                canvas.drawText(axisYTitles.get(i), yRect.centerX(), h + latitudeFontSize, paintY);//添加
            } else {
                drawText(canvas, axisYTitles.get(i), yRect, paintY);
            }


        }
    }

    /**
     * 绘制主图和副图左右两侧的竖边线
     */
    protected void drawLongitudeLineTitle(Canvas canvas) {

        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        float height = getDataHeightMian();

        //返回画笔
        Paint paintXY = getPaint();
        //颜色
        paintXY.setColor(longitudeColor);
        paintXY.setStrokeWidth(borderStrokeWidth);

        //返回画笔
        Paint paintY = getPaint();
        //颜色
        paintY.setColor(longitudeFontColor);
        //字体大小
        paintY.setTextSize(longitudeFontSize);

        //经纬线 X轴线
        float startX = axisXleftWidth;
        // The right border is at the end of the data area, on the left edge of the price axis.
        float stopX = getAxisXleftWidth() + getDataWidth();

        //Y轴线
        float vtxtStartY = getAxisYtopHeight();

        // Sub borders run from below the gap between the panes down to the bottom axis.
        if (showSubChart) {//副图的边线
            float mainStopY = getAxisYtopHeight() + getDataHeightMian();
            float subStopY = mainStopY + getAxisYmiddleHeight();
            float subStartY1 = getHeight() - axisYbottomHeight;
            canvas.drawLine(startX, subStopY, startX, subStartY1, paintXY);
            canvas.drawLine(stopX, subStopY, stopX, subStartY1, paintXY);
        }

        //竖线
        canvas.drawLine(startX, vtxtStartY, startX, getAxisYtopHeight() + height, paintXY);//垂直线
        canvas.drawLine(stopX, vtxtStartY, stopX, getAxisYtopHeight() + height, paintXY);//垂直线
    }


    /**
     * 绘制tips
     */
    public void drawTips(Canvas canvas) {
        Paint paint = getPaint();
        paint.setTextSize(tipsFontSize);//tips字体大小
        // Tips show the rightmost visible candle, or the touched candle while the crosshair shows.
        int touchIndex = drawIndexEnd;
        if (showCross) {
            touchIndex = getTouchIndex();
        }
        if (mainLineData != null && !mainLineData.isEmpty() && mainNormal >= 0) {
            float tx = 0;
            for (int i = 0; i < mainLineData.size(); i++) {
                if (mainLineData.get(i) == null) continue;
                // Series without data, or shorter than touchIndex, are skipped.
                if (mainLineData.get(i).getLineData() == null || mainLineData.get(i).getLineData().size() < touchIndex) {
                    continue;
                }
                KLineObj<KCandleObj> obj = mainLineData.get(i);
                paint.setColor(obj.getLineColor());
                //画主图tips

                String normvalue;
                normvalue = obj.getTitle() + ":" + KNumberUtil.beautifulDouble(obj.getLineData().get(touchIndex).getNormValue(), numberScal);

                float startX = axisXleftWidth;
                // With tipsMove on and the crosshair in the left half, startX right-aligns the
                // row: the right axis minus the row's full width and 10 px for each gap. startX
                // only takes effect when prices are on the left; otherwise the row starts at x 10.
                if (tipsMove) {
                    if (showCross && touchX < getDataWidth() / 2) {
                        //触摸在主图左面 而且是点中十字线的情况下才会右移动
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < mainLineData.size(); j++) {
                            String vs;
                            vs = mainLineData.get(j).getTitle() + ":" + KNumberUtil.beautifulDouble(mainLineData.get(j).getLineData().get(touchIndex).getNormValue(), numberScal);
                            sb.append(vs);
                        }
                        startX = getWidth() - axisXrightWidth - paint.measureText(sb.toString()) - (mainLineData.size() + 1) * 10;
                    }
                }
                // tx is set once per row from the first series drawn and then advances by each
                // text's width plus 10.
                if (tx == 0) {
                    if (isPriceOnLeft) {
                        tx = startX + 10;
                        if (isAxisTitlein) {
                            //显示在数据内侧的情况下tips位置相应右移动
                            tx += getTextPaintX().measureText(KNumberUtil.beautifulDouble(obj.getLineData().get(touchIndex).getNormValue(), numberScal)) + 10;
                        }
                    } else {
                        tx = 10;
                    }
                }
                canvas.drawText(normvalue, tx, axisYtopHeight + tipsFontSize + 2, paint);
                tx += paint.measureText(normvalue) + 10;

            }


        }


        //副图
        if (subLineData != null && !subLineData.isEmpty() && subNormal >= 0) {
            // Sub tips sit just below the gap between the panes, starting at startX + 10 in every
            // layout.
            float tx = 0;
            for (int i = 0; i < subLineData.size(); i++) {
                if (subLineData.get(i).getLineData() == null || subLineData.get(i).getLineData().size() <= touchIndex)
                    continue;
                KLineObj<KCandleObj> obj = subLineData.get(i);
                paint.setColor(obj.getLineColor());
                String normvalue = obj.getTitle() + ":" + KNumberUtil.beautifulDouble(obj.getLineData().get(touchIndex).getNormValue());

                float startX = axisXleftWidth;
                if (tipsMove) {
                    if (showCross && touchX < getDataWidth() / 2) {
                        //触摸在主图左面 而且是点中十字线的情况下才会右移动
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < subLineData.size(); j++) {
                            String vs;
                            sb.append(subLineData.get(j).getTitle() + ":");
                            vs = KNumberUtil.beautifulDouble(subLineData.get(j).getLineData().get(touchIndex).getNormValue());
                            sb.append(vs);
                        }
                        if (subNormal == 102) {
                            float value = subList.get(touchIndex).getHigh();
                            if (value == 0) {
                                value = subList.get(touchIndex).getLow();
                            }
                            sb.append("MACD:" + KNumberUtil.beautifulDouble(value, numberScal));
                        }
                        startX = getWidth() - axisXrightWidth - paint.measureText(sb.toString()) - (subLineData.size() + 1) * 10;
                    }
                }
                if (tx == 0) {
                    tx = startX + 10;
                }
                canvas.drawText(normvalue, tx, getDataHeightMian() + axisYtopHeight + getAxisYmiddleHeight() + tipsFontSize + 2, paint);
                tx += paint.measureText(normvalue) + 10;
                // For MACD the bar value follows the last series: the high in the rising colour,
                // or the low in the falling colour when the high is 0.
                if (subNormal == 102) {
                    if (i == subLineData.size() - 1) {
                        //如果是MACD 绘制MACD数据 绘制在最后一个
                        paint.setColor(candlePostColor);
                        String macdStr;
                        float value = subList.get(touchIndex).getHigh();
                        if (value == 0) {
                            value = subList.get(touchIndex).getLow();
                            paint.setColor(candleNegaColor);
                        }
                        macdStr = "MACD:" + KNumberUtil.beautifulDouble(value, numberScal);
                        canvas.drawText(macdStr, tx, getDataHeightMian() + axisYtopHeight + getAxisYmiddleHeight() + tipsFontSize + 2, paint);
                    }
                }
            }
        }

    }

    public void setkCandleObjList(List<KCandleObj> kCandleObjList) {
        // Keeps the given list itself and requests no redraw, unlike setCurrentPrice.
        this.kCandleObjList = kCandleObjList;
    }

    public void setMainLineData(List<KLineObj<KCandleObj>> mainLineData) {
        this.mainLineData = mainLineData;
    }


    /**
     * 设置subNormal
     */
    public void setSubNormal(int subNormal) {
        // Takes effect on the next frame; the field comment lists the values.
        this.subNormal = subNormal;
    }

    /**
     * 设置mainNormal
     */
    public void setMainNormal(int mainNormal) {
        this.mainNormal = mainNormal;
    }


    /**
     * 设置sublinedata
     */
    public void setSubLineData(List<KLineObj<KCandleObj>> subLineData) {
        this.subLineData = subLineData;
    }

    /**
     * 设置副图实线的集合
     */
    public void setSubList(List<KCandleObj> subList) {
        this.subList = subList;
    }

    public boolean isToucInLeftChart() {
        // True when touchX is at or left of the data area's midpoint.
        float mw = (getWidth() - axisXleftWidth - axisXrightWidth) / 2 + axisXleftWidth;
        if (touchX > mw) {
            return false;
        } else {
            return true;
        }
    }

    public void setCurrentPrice(float price) {
        // Requests a redraw; initNumberScal reads the new price on the next frame.
        this.currentPrice = price;
        postInvalidate();
    }

    /**
     * 先调用
     */
    public void initNumberScal() {
        // Decimal places come from the price's String.valueOf form: 1.2345 gives length 6 minus
        // dot index 1 minus 1, which is 4. The result is kept as the larger of this and the
        // current numberScal, so precision only grows; a string with no dot sets 0.
        if (!TextUtils.isEmpty(String.valueOf(currentPrice)) && !(currentPrice <= 0)) {
            if (String.valueOf(currentPrice).indexOf(".") > 0) {
                try {
                    numberScal = Math.max(String.valueOf(currentPrice).length() - String.valueOf(currentPrice).indexOf(".") - 1, numberScal);
                } catch (Exception e) {
                    numberScal = Math.max(2, numberScal);
                }
            } else {
                numberScal = 0;
            }
        } else {
            // Without a current price, the first candle's close is measured the same way, and at
            // least 2 places are kept.
            if (kCandleObjList != null && !kCandleObjList.isEmpty()) {
                float closePrice = kCandleObjList.get(0).getClose();
                numberScal = Math.max(String.valueOf(closePrice).length() - String.valueOf(closePrice).indexOf(".") - 1, numberScal);
            }
            numberScal = Math.max(2, numberScal);
        }
    }


    /**
     * Clips a segment's endpoints to the main pane along y = k x + b, with x measured from the
     * left axis and y upward from the pane bottom. An endpoint past the right axis moves onto it
     * with y recomputed. One above the top moves to the top with x = (H - b) / k, and one below
     * the bottom moves onto it with x = -b / k; the right-axis check then repeats.
     */
    private float[][] initFramePosition(float[][] position, float k, float b) {
        //修正 如果画线出界了 修正画线
        if (position[0][0] > getWidth() - axisXrightWidth) {//第一个点出界
            position[0][0] = getWidth() - axisXrightWidth;
            // Screen y is H + top - (k x + b), which turns the upward frame back into canvas
            // coordinates.
            position[0][1] = (float) ((getDataHeightMian() - (k * (position[0][0] - axisXleftWidth) + b)) + getAxisYtopHeight());
        }
        if (position[1][0] > getWidth() - axisXrightWidth) {//第二个点出界
            position[1][0] = getWidth() - axisXrightWidth;
            position[1][1] = (float) ((getDataHeightMian() - (k * (position[1][0] - axisXleftWidth) + b)) + getAxisYtopHeight());
        }

        if (position[0][1] < getAxisYtopHeight()) {//第一个点出界
            position[0][1] = getAxisYtopHeight();
            position[0][0] = (float) ((getDataHeightMian() - b) / k + getAxisXleftWidth());
            if (position[0][0] > getWidth() - axisXrightWidth) {//第一个点出界
                position[0][0] = getWidth() - axisXrightWidth;
                position[0][1] = (float) ((getDataHeightMian() - (k * (position[0][0] - axisXleftWidth) + b)) + getAxisYtopHeight());
            }
        } else if (position[0][1] > (getAxisYtopHeight() + getDataHeightMian())) {
            position[0][1] = getAxisYtopHeight() + getDataHeightMian();
            position[0][0] = (float) (-b / k + getAxisXleftWidth());
            if (position[0][0] > getWidth() - axisXrightWidth) {//第一个点出界
                position[0][0] = getWidth() - axisXrightWidth;
                position[0][1] = (float) ((getDataHeightMian() - (k * (position[0][0] - axisXleftWidth) + b)) + getAxisYtopHeight());
            }
        }

        if (position[1][1] < getAxisYtopHeight()) {//第二个点出界
            position[1][1] = getAxisYtopHeight();
            position[1][0] = (float) ((getDataHeightMian() - b) / k + getAxisXleftWidth());
            if (position[1][0] > getWidth() - axisXrightWidth) {//第二个点出界
                position[1][0] = getWidth() - axisXrightWidth;
                position[1][1] = (float) ((getDataHeightMian() - (k * (position[1][0] - axisXleftWidth) + b)) + getAxisYtopHeight());
            }
        } else if (position[1][1] > (getAxisYtopHeight() + getDataHeightMian())) {
            position[1][1] = getAxisYtopHeight() + getDataHeightMian();
            position[1][0] = (float) (-b / k + getAxisXleftWidth());
            if (position[1][0] > getWidth() - axisXrightWidth) {//第二个点出界
                position[1][0] = getWidth() - axisXrightWidth;
                position[1][1] = (float) ((getDataHeightMian() - (k * (position[1][0] - axisXleftWidth) + b)) + getAxisYtopHeight());
            }
        }

        return position;
    }


    /**
     * 在计算坐标的时候 跟踪Y坐标系的算法是必须要保持不变的
     */
    @Override
    public float[][] getFramePosition(LineObj lineObj) {
        // Returns [[x1, y1], [x2, y2]] in screen coordinates for a tool line. It returns null when
        // the line or a point is null, when the type is none of the three, or when a ray's start
        // or a straight line's crossing lies outside the data area.
        if (lineObj != null) {
            // [0][0] x1 [0][1] y1 [1][0] x2 [1][1] y2
            float[][] position = new float[2][2];
            PointObj startPoint = lineObj.getStartPoint();
            PointObj endPoint = lineObj.getEndPoint();

            if (startPoint == null || endPoint == null)
                return null;


            //根据数据索引和偏移量 控制绘制坐标位置
            position[0][0] = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth - (drawIndexEnd - startPoint.getIndex()) * candleWidth - (float) candleWidth / 2;
            position[0][1] = getYbyPrice(startPoint.getValue());
            position[1][0] = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth - (drawIndexEnd - endPoint.getIndex()) * candleWidth - (float) candleWidth / 2;
            position[1][1] = getYbyPrice(endPoint.getValue());
            // Points sit at slot centres by data index, so lines move with panning. Index
            // drawIndexEnd sits half a slot left of the first non-blank slot's right edge, and
            // each index further back is one candleWidth further left.
            float dataHeight = (getDataHeightMian() + getAxisYtopHeight());//画图的y轴坐标系高度
            float y1 = dataHeight - position[0][1];
            float y2 = dataHeight - position[1][1];

            float x1 = position[0][0] - getAxisXleftWidth();
            float x2 = position[1][0] - getAxisXleftWidth();
            // k and b describe the line with x from the left axis and y upward from the pane
            // bottom; dataHeight flips canvas y. Example: points at (100, 300) and (200, 350) in
            // that frame give k 0.5 and b 250.
            float k = (y1 - y2) / (x1 - x2);
            float b = y1 - x1 * k;

            // A segment keeps its own endpoints, clipped to the pane.
            if (lineObj.getLineType() == LineType.Segment) {//线段
                return initFramePosition(position, k, b);

            } else if (lineObj.getLineType() == LineType.Ray) {
                // A ray needs its start inside the pane and extends toward the end point until it
                // leaves the pane.
                float[][] rayPosition = new float[2][2];
                rayPosition[0][0] = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth - (drawIndexEnd - startPoint.getIndex()) * candleWidth - (float) candleWidth / 2;
                rayPosition[0][1] = getYbyPrice(startPoint.getValue());

                //起点不在绘图区域内 不绘制
                if (rayPosition[0][0] < axisXleftWidth || rayPosition[0][0] > getWidth() - axisXrightWidth || rayPosition[0][1] < getAxisYtopHeight()
                        || rayPosition[0][1] > getAxisYtopHeight() + getDataHeightMian())
                    return null;

                // A leftward ray leaves through the left edge at y = b when b is between 0 and H.
                // It leaves through the top when b > H, at x = (H - b) / k, and through the bottom
                // otherwise, at x = -b / k.
                if (endPoint.getIndex() < (startPoint.getIndex())) {//方向向左的射线
                    if (b > getDataHeightMian()) {//y最大侧
                        rayPosition[1][0] = (float) ((getDataHeightMian() - b) / k + getAxisXleftWidth());
                        rayPosition[1][1] = getAxisYtopHeight();
                    } else if (b > 0) { //y最小侧
                        rayPosition[1][0] = getAxisXleftWidth();
                        rayPosition[1][1] = getDataHeightMian() + getAxisYtopHeight() - b;

                    } else {
                        rayPosition[1][0] = getAxisXleftWidth() + (float) (-b / k);
                        rayPosition[1][1] = getDataHeightMian() + getAxisYtopHeight();
                    }
                } else {//方向向右的射线
                    // A rightward ray checks y at the right edge, W k + b. With H 400, W 600, k
                    // 0.5 and b 250 that is 550, above 400, so it leaves through the top at x =
                    // 150 / 0.5 = 300 from the left axis.
                    float rayY1 = getDataWidth() * k + b;
                    if (rayY1 > getDataHeightMian()) {//y最大侧
                        rayPosition[1][0] = (float) ((getDataHeightMian() - b) / k + getAxisXleftWidth());
                        rayPosition[1][1] = getAxisYtopHeight();
                    } else if (rayY1 < 0) { //y最小侧
                        rayPosition[1][0] = getAxisXleftWidth() + (float) (-b / k);
                        rayPosition[1][1] = getDataHeightMian() + getAxisYtopHeight();

                    } else {

                        rayPosition[1][0] = getAxisXleftWidth() + getDataWidth();
                        rayPosition[1][1] = dataHeight - (getDataWidth() * k + b);
                    }

                }

                return rayPosition;
            } else if (lineObj.getLineType() == LineType.Straight) {

                // A straight line takes the left-side exit as its first point and the right-side
                // exit as its second, and returns null if either crossing falls outside the data
                // area's width.
                float[][] straightPosition = new float[2][2];
                if (b > getDataHeightMian()) {//y最大侧
                    straightPosition[0][0] = (float) ((getDataHeightMian() - b) / k + getAxisXleftWidth());
                    if (straightPosition[0][0] < axisXleftWidth || straightPosition[0][0] > axisXleftWidth + getDataWidth()) {
                        return null;
                    }
                    straightPosition[0][1] = getAxisYtopHeight();
                } else if (b > 0) { //y最小侧
                    straightPosition[0][0] = getAxisXleftWidth();
                    straightPosition[0][1] = getDataHeightMian() + getAxisYtopHeight() - b;
                } else {
                    straightPosition[0][0] = getAxisXleftWidth() + (float) (-b / k);
                    if (straightPosition[0][0] < axisXleftWidth || straightPosition[0][0] > axisXleftWidth + getDataWidth()) {
                        return null;
                    }
                    straightPosition[0][1] = getDataHeightMian() + getAxisYtopHeight();
                }

                float rayY1 = getDataWidth() * k + b;
                if (rayY1 > getDataHeightMian()) {//y最大侧
                    straightPosition[1][0] = (float) ((getDataHeightMian() - b) / k + getAxisXleftWidth());
                    if (straightPosition[1][0] < axisXleftWidth || straightPosition[1][0] > axisXleftWidth + getDataWidth()) {
                        return null;
                    }
                    straightPosition[1][1] = getAxisYtopHeight();
                } else if (rayY1 < 0) { //y最小侧
                    straightPosition[1][0] = getAxisXleftWidth() + (float) (-b / k);
                    if (straightPosition[1][0] < axisXleftWidth || straightPosition[1][0] > axisXleftWidth + getDataWidth()) {
                        return null;
                    }
                    straightPosition[1][1] = getDataHeightMian() + getAxisYtopHeight();
                } else {

                    straightPosition[1][0] = getAxisXleftWidth() + getDataWidth();
                    straightPosition[1][1] = dataHeight - (getDataWidth() * k + b);
                }

                return straightPosition;
            } else {
                return null;
            }

        } else {
            return null;
        }
    }


    @Override
    public float getValueByYPosition(float y) {
        // Delegates to getPriceByY, so the result is clamped to the padded range.
        return getPriceByY(y);
    }

    @Override
    public int getIndexByXPosition(float x) {

        // Same slot arithmetic and clamping as getTouchIndex, for any x.
        int index = KNumberUtil.roundUp((getWidth() - axisXrightWidth - x) / candleWidth) - getBlankOffset();


        if (index <= 0) {
            index = 1;
        }

        if (index >= drawCount) {
            index = drawCount;
        }

        int drawIndex = drawIndexEnd - index + 1;
        KLogUtil.v(TAG, "drawIndexEnd drawIndexEnd=" + drawIndexEnd);
        KLogUtil.v(TAG, "drawCrossLine touchX=" + x);
        if (drawIndex <= 0) {
            drawIndex = 0;
        }
        if (drawIndex > kCandleObjList.size() - 1) {
            drawIndex = kCandleObjList.size() - 1;
        }
        return drawIndex;
    }

    @Override
    public float[] getTouchPoint(PointObj point) {
        if (point == null) return null;
        float[] touchPoint = new float[2];
        // The centre of the slot for the point's index; it may lie outside the data area for
        // indices outside the window. y comes from getYbyPrice.
        touchPoint[0] = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth - (drawIndexEnd - point.getIndex()) * candleWidth - (float) candleWidth / 2;
        touchPoint[1] = getYbyPrice(point.getValue());
        return touchPoint;
    }

    @Override
    public KCandleObj getCandleByIndex(int index) {
        KCandleObj candleObj = null;
        // Any exception, such as an out-of-range index or a null list, yields null.
        try {
            candleObj = kCandleObjList.get(index);
        } catch (Exception e) {

        }

        return candleObj;
    }

    /**
     * 获取测量的tips 返回值两个数 点数 比例
     *
     * @param lineObj
     * @return
     */
    @Override
    public float[] getMeasureTips(LineObj lineObj) {
        // Returns [range, range / max] over the candles between the two points. It returns null
        // when a point is missing or the span is not within drawIndexStart..drawIndexEnd. The sign
        // follows direction: highs up to 110 and lows down to 100 give 10 and 0.091 when the start
        // is right of the end, or -10 and -0.091 otherwise.
        if (lineObj != null) {
            if (lineObj.getStartPoint() == null || lineObj.getEndPoint() == null)
                return null;

            float[] tips = null;
            // Start right of end: walks from the start index down to the end index. The end candle
            // itself is included because the loop runs while last >= index.
            if (lineObj.getStartPoint().getIndex() > lineObj.getEndPoint().getIndex() &&
                    lineObj.getStartPoint().getIndex() <= drawIndexEnd && lineObj.getEndPoint().getIndex() >= drawIndexStart) {
                int index = lineObj.getEndPoint().getIndex();
                int last = lineObj.getStartPoint().getIndex();
                float max = kCandleObjList.get(last).getHigh();
                float min = kCandleObjList.get(last).getLow();
                while (last >= index) {
                    max = kCandleObjList.get(last).getHigh() > max ? kCandleObjList.get(last).getHigh() : max;
                    min = kCandleObjList.get(last).getLow() > min ? min : kCandleObjList.get(last).getLow();
                    last--;
                }
                tips = new float[2];
                tips[0] = max - min;
                tips[1] = (max - min) / max;

            } else if (lineObj.getStartPoint().getIndex() <= lineObj.getEndPoint().getIndex() && lineObj.getStartPoint().getIndex() >= drawIndexStart
                    && lineObj.getEndPoint().getIndex() <= drawIndexEnd) {
                // Start left of or on the end: the walk runs upward from the start index to the
                // end index, inclusive.
                int index = lineObj.getStartPoint().getIndex();
                int last = lineObj.getEndPoint().getIndex();
                float max = kCandleObjList.get(index).getHigh();
                float min = kCandleObjList.get(index).getLow();
                while (index <= last) {
                    max = kCandleObjList.get(index).getHigh() > max ? kCandleObjList.get(index).getHigh() : max;
                    min = kCandleObjList.get(index).getLow() > min ? min : kCandleObjList.get(index).getLow();
                    index++;
                }
                tips = new float[2];
                tips[0] = min - max;
                tips[1] = (min - max) / max;

            }

            return tips;
        } else {
            return null;
        }
    }

    /**
     * 设置加载更多的回调
     *
     * @param loadMoreListener
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 产生数据变动的时候才需要调用 这里只计算drawindex的偏移量 在画线的时候 直接利用 偏移量进行补偿值 计算最终坐标值
     */
    public void notityDrawIndex(int offset) {
        // Shifts the window and every tool line point by the same offset, so lines stay on their
        // candles when indices change. For example, after n candles are inserted before the
        // current ones, an offset of n keeps the view and the lines on the same candles.
        this.drawIndexEnd += offset;
        this.drawIndexStart += offset;
        List<ToolsLine> toolsLines = getAllToolLines();

        if (toolsLines != null && !toolsLines.isEmpty()) {
            for (int i = 0; i < toolsLines.size(); i++) {
                ToolsLine toolsLine = toolsLines.get(i);
                if (toolsLine.getLines() == null || toolsLine.getLines().isEmpty()) {
                    continue;
                }
                for (int j = 0; j < toolsLine.getLines().size(); j++) {
                    LineObj lineObj = toolsLine.getLines().get(j);
                    // Null points are left unchanged.
                    if (lineObj.getStartPoint() != null) {
                        lineObj.getStartPoint().setIndex(lineObj.getStartPoint().getIndex() + offset);
                    }
                    if (lineObj.getEndPoint() != null) {
                        lineObj.getEndPoint().setIndex(lineObj.getEndPoint().getIndex() + offset);
                    }
                }
            }
        }

    }

    /**
     * 绘制相关工具线函数
     *
     * @param canvas
     */
    public void drawToolLines(Canvas canvas) {
        // Dispatches each tool by strategy. Trend lines and rays draw all their lines. Vertical,
        // horizontal and measure tools use only the first line, and channels use up to two.
        // Fibonacci tools draw their lines and then the level set from the first line.
        List<ToolsLine> toolsLines = getAllToolLines();
        if (toolsLines != null && !toolsLines.isEmpty()) {

            for (int i = 0; i < toolsLines.size(); i++) {
                ToolsLine toolsLine = toolsLines.get(i);
                if (toolsLine.getStrategy() == Strategy.Trendline || toolsLine.getStrategy() == Strategy.Ray) {
                    if (toolsLine.getLines() == null || toolsLine.getLines().isEmpty()) {
                        continue;
                    }
                    for (int j = 0; j < toolsLine.getLines().size(); j++) {
                        drawToolLine(canvas, toolsLine.getLines().get(j), toolsLine.getStrategy());
                    }

                } else if (toolsLine.getStrategy() == Strategy.Vertical) {
                    //画垂直线
                    drawVerticalLine(canvas, toolsLine.getLines() == null || toolsLine.getLines().isEmpty() ? null : toolsLine.getLines().get(0));
                } else if (toolsLine.getStrategy() == Strategy.Horizontal) {
                    //画水平线
                    drawHoriLine(canvas, toolsLine.getLines() == null || toolsLine.getLines().isEmpty() ? null : toolsLine.getLines().get(0));
                } else if (toolsLine.getStrategy() == Strategy.Aisle) {
                    //画通道线 两个平行线
                    drawAilse(canvas, toolsLine.getLines());

                } else if (toolsLine.getStrategy() == Strategy.FibonacciClose || toolsLine.getStrategy() == Strategy.FibonacciHigh) {
                    //fibonacci 线
                    if (toolsLine.getLines() == null || toolsLine.getLines().isEmpty()) {
                        continue;
                    }
                    for (int j = 0; j < toolsLine.getLines().size(); j++) {
                        drawToolLine(canvas, toolsLine.getLines().get(j), toolsLine.getStrategy());
                    }

                    drawFibonacci(canvas, toolsLine.getLines() == null || toolsLine.getLines().isEmpty() ? null : toolsLine.getLines().get(0));
                } else if (toolsLine.getStrategy() == Strategy.Measure) {
                    //测量
                    drawMeasure(canvas, toolsLine.getLines() == null || toolsLine.getLines().isEmpty() ? null : toolsLine.getLines().get(0));
                }

            }
        }
    }


    /**
     * 画线集合
     *
     * @param canvas
     * @param lineObj
     */
    public void drawToolLine(Canvas canvas, LineObj lineObj, Strategy strategy) {
        // Nothing is drawn when getFramePosition returns null. Trend and Fibonacci lines get
        // handles at both ends and rays only at the start.
        if (lineObj == null) return;
        float[][] position = getFramePosition(lineObj);
        if (position != null && position.length == 2) {
            Paint paint = getPaint();
            paint.setColor(lineObj.getLineColors());
            paint.setStrokeWidth(SegmentLineWidth);
            canvas.drawLine(position[0][0], position[0][1], position[1][0], position[1][1], paint);

            if (strategy == Strategy.Trendline || strategy == Strategy.FibonacciHigh || strategy == Strategy.FibonacciClose) {
                drawPointCircle(canvas, getTouchPoint(lineObj.getStartPoint()));
                drawPointCircle(canvas, getTouchPoint(lineObj.getEndPoint()));
            } else if (strategy == Strategy.Ray) {
                drawPointCircle(canvas, getTouchPoint(lineObj.getStartPoint()));
            }
        }
    }


    /**
     * Empty in this class, so handles appear only where this method is overridden.
     */
    public void drawPointCircle(Canvas canvas, float[] point) {
    }

    //    判断是否在坐标轴的内部
    public boolean isInsideX(float x) {
        // Strictly inside: a point on either axis edge counts as outside.
        if (x < getWidth() - getAxisXrightWidth() && x > getAxisXleftWidth()) {
            return true;
        }
        return false;
    }

    public boolean isInsideY(float y) {
        // Strictly inside the main pane vertically; the borders count as outside.
        if (y < getAxisYtopHeight() + getDataHeightMian() && y > getAxisYtopHeight()) {
            return true;
        } else {
            return false;

        }
    }


    /**
     * 画竖线
     *
     * @param canvas
     * @param lineObj
     */
    public void drawVerticalLine(Canvas canvas, LineObj lineObj) {
        // Spans the main pane at the start point's slot centre; the handle is placed at mid
        // height.
        if (lineObj == null || lineObj.getStartPoint() == null) return;
        Paint paint = getPaint();
        paint.setColor(lineObj.getLineColors());
        paint.setStrokeWidth(SegmentLineWidth);

        float[] point = getTouchPoint(lineObj.getStartPoint());
        if (point != null) {
            canvas.drawLine(point[0], getAxisYtopHeight(), point[0], getAxisYtopHeight() + getDataHeightMian(), paint);
            drawPointCircle(canvas, new float[]{point[0], getAxisYtopHeight() + getDataHeightMian() / 2});
        }
    }

    /**
     * 画水平线
     *
     * @param canvas
     * @param lineObj
     */
    public void drawHoriLine(Canvas canvas, LineObj lineObj) {
        // Spans the data area at the start point's price.
        if (lineObj == null || lineObj.getStartPoint() == null) return;
        Paint paint = getPaint();
        paint.setStrokeWidth(SegmentLineWidth);
        paint.setColor(lineObj.getLineColors());

        float[] point = getTouchPoint(lineObj.getStartPoint());
        if (point != null) {
            canvas.drawLine(getAxisXleftWidth(), point[1], getWidth() - getAxisXrightWidth(), point[1], paint);
        }
    }

    /**
     * 画通道
     *
     * @param canvas
     * @param lineObjs
     */
    public void drawAilse(Canvas canvas, List<LineObj> lineObjs) {
        // With one line, a midpoint handle is added between its ends. With two, both lines are
        // drawn, the first gets end handles and the second a midpoint handle. Lists of any other
        // size draw nothing.
        if (lineObjs == null || lineObjs.isEmpty()) {
            return;
        }

        if (lineObjs.size() == 1) {
            drawToolLine(canvas, lineObjs.get(0), Strategy.Aisle);
            drawPointCircle(canvas, getTouchPoint(lineObjs.get(0).getStartPoint()));
            drawPointCircle(canvas, getTouchPoint(lineObjs.get(0).getEndPoint()));


            float[] point1 = getTouchPoint(lineObjs.get(0).getStartPoint());
            float[] point2 = getTouchPoint(lineObjs.get(0).getEndPoint());
            if (point1 != null && point2 != null) {
                float[] point3 = new float[2];
                point3[0] = (point1[0] + point2[0]) / 2;
                point3[1] = (point1[1] + point2[1]) / 2;
                drawPointCircle(canvas, point3);
            }
        } else if (lineObjs.size() == 2) {
            drawToolLine(canvas, lineObjs.get(0), Strategy.Aisle);
            drawToolLine(canvas, lineObjs.get(1), Strategy.Aisle);

            drawPointCircle(canvas, getTouchPoint(lineObjs.get(0).getStartPoint()));
            drawPointCircle(canvas, getTouchPoint(lineObjs.get(0).getEndPoint()));


            float[] point1 = getTouchPoint(lineObjs.get(1).getStartPoint());
            float[] point2 = getTouchPoint(lineObjs.get(1).getEndPoint());
            if (point1 != null && point2 != null) {
                float[] point3 = new float[2];
                point3[0] = (point1[0] + point2[0]) / 2;
                point3[1] = (point1[1] + point2[1]) / 2;
                drawPointCircle(canvas, point3);
            }
        }


    }

    /**
     * Shared by the Fibonacci levels and the measure text.
     */
    private int FibonacciLineColor = Color.parseColor("#9f9cc5");

    /**
     * 画fibonacci系列
     *
     * @param canvas
     * @param lineObj
     */
    public void drawFibonacci(Canvas canvas, LineObj lineObj) {
        // topValue is the price at the higher index and bottomValue the other one. Each level is
        // topValue - r * (topValue - bottomValue): with top 120 and bottom 100, 0.236 gives
        // 115.28, 0.5 gives 110 and 0.618 gives 107.64.
        if (lineObj == null || lineObj.getStartPoint() == null || lineObj.getEndPoint() == null) {
            return;
        }

        float topValue = 0;
        float bottomValue = 0;
        //几个对照点 0.236 0.382 0.5 0.618 0.786
        if (lineObj.getStartPoint().getIndex() < lineObj.getEndPoint().getIndex()) {
            //x轴方向从左到右  终点值+(起点值-终点值)*[0.236,0.382,0.5,0.618,0.786]
            topValue = lineObj.getEndPoint().getValue();
            bottomValue = lineObj.getStartPoint().getValue();
        } else {
            //x轴方向从右到左  起点值+(终点值-起点值)*[0.236,0.382,0.5,0.618,0.786]
            topValue = lineObj.getStartPoint().getValue();
            bottomValue = lineObj.getEndPoint().getValue();
        }
        float lineY = topValue - 0.236f * (topValue - bottomValue);
        drawFibonacciLine(canvas, FibonacciLineColor, lineY, "0.236(" + KNumberUtil.beautifulDouble(lineY, getNumberScal()) + ")", lineObj);


        lineY = topValue - 0.382f * (topValue - bottomValue);
        drawFibonacciLine(canvas, FibonacciLineColor, lineY, "0.382(" + KNumberUtil.beautifulDouble(lineY, getNumberScal()) + ")", lineObj);

        lineY = topValue - 0.5f * (topValue - bottomValue);
        drawFibonacciLine(canvas, FibonacciLineColor, lineY, "0.5(" + KNumberUtil.beautifulDouble(lineY, getNumberScal()) + ")", lineObj);


        lineY = topValue - 0.618f * (topValue - bottomValue);
        drawFibonacciLine(canvas, FibonacciLineColor, lineY, "0.618(" + KNumberUtil.beautifulDouble(lineY, getNumberScal()) + ")", lineObj);


        lineY = topValue - 0.786f * (topValue - bottomValue);
        drawFibonacciLine(canvas, FibonacciLineColor, lineY, "0.786(" + KNumberUtil.beautifulDouble(lineY, getNumberScal()) + ")", lineObj);
    }

    public void drawFibonacciLine(Canvas canvas, int lineColor, float value, String title, LineObj lineObj) {
        Paint paint = getPaint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(SegmentLineWidth);

        float y = getYbyPrice(value);

        // Levels outside the main pane are skipped.
        if (y < getAxisYtopHeight() || y > (getDataHeightMian() + getAxisYtopHeight())) {
            return;
        }

        float leftX = getTouchPoint(lineObj.getStartPoint())[0];
        float rightX = getTouchPoint(lineObj.getEndPoint())[0];

        Paint paintX = getPaint();
        paintX.setTextSize(KDisplayUtil.dip2px(mContext, 8));
        paintX.setColor(lineColor);
        float textWidth = paintX.measureText(title);
        // The label sits left of the leftmost point, and the level line runs from that point to
        // the right axis.
        canvas.drawText(title,
                Math.min(leftX, rightX) - textWidth - 4,
                y + paintX.getTextSize() / 2 - 4,
                paintX);

        canvas.drawLine(Math.min(leftX, rightX), y, getWidth() - getAxisXrightWidth(), y, paint);
    }

    /**
     * 画测量区域
     *
     * @param canvas
     * @param lineObj
     */
    public void drawMeasure(Canvas canvas, LineObj lineObj) {
        // Fills the rectangle spanned by the two points, draws its diagonal as a tool line, then
        // the tips and the four 3 px edges.
        if (lineObj == null) return;
        float[] point1 = getTouchPoint(lineObj.getStartPoint());
        float[] point2 = getTouchPoint(lineObj.getEndPoint());
        if (point1 == null || point2 == null) return;

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cfd8db"));
        Path mPath = new Path();
        mPath.moveTo(point1[0], point1[1]);
        mPath.lineTo(point2[0], point1[1]);
        mPath.lineTo(point2[0], point2[1]);
        mPath.lineTo(point1[0], point2[1]);
        mPath.close();
        canvas.drawPath(mPath, paint);

        drawPointCircle(canvas, getTouchPoint(lineObj.getStartPoint()));
        drawPointCircle(canvas, getTouchPoint(lineObj.getEndPoint()));
        drawToolLine(canvas, lineObj, Strategy.Measure);
        drawMeasureTips(canvas, lineObj);
        //矩形的四条边
        drawToolLine(canvas, point1, new float[]{point2[0], point1[1]}, lineObj.getLineColors());
        drawToolLine(canvas, point1, new float[]{point1[0], point2[1]}, lineObj.getLineColors());
        drawToolLine(canvas, point2, new float[]{point1[0], point2[1]}, lineObj.getLineColors());
        drawToolLine(canvas, point2, new float[]{point2[0], point1[1]}, lineObj.getLineColors());
    }

    /**
     * 两点之间画线
     */
    public void drawToolLine(Canvas canvas, float[] start, float[] end, int lineColor) {
        if (start == null || end == null) return;
        Paint paint = getPaint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(start[0], start[1], end[0], end[1], paint);
    }

    /**
     * 画测量的提示信息
     */
    private void drawMeasureTips(Canvas canvas, LineObj lineObj) {
        if (lineObj == null) return;
        Paint textPaint = getPaint();
        textPaint.setTextSize(20);
        textPaint.setColor(FibonacciLineColor);

        Paint bgPaint = getPaint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#88eaeaea"));

        // Nothing is drawn when getMeasureTips returns null.
        float[] tips = getMeasureTips(lineObj);
        if (tips == null) return;

        String points = KNumberUtil.beautifulDouble(tips[0], getNumberScal());
        String ratio = KNumberUtil.beautifulDouble(tips[1] * 100) + "%";
        float[] point1 = getTouchPoint(lineObj.getStartPoint());
        float[] point2 = getTouchPoint(lineObj.getEndPoint());
        // The angle is atan(|dx| / |dy|) in degrees, measured from vertical: dx 100 and dy 100
        // give 45. A dy of 0 makes the float division Infinity, which gives 90.
        double degrees = Math.toDegrees(Math.atan(Math.abs(point1[0] - point2[0]) / Math.abs(point1[1] - point2[1])));
        String text = "烛线数: " + Math.abs(lineObj.getStartPoint().getIndex() - lineObj.getEndPoint().getIndex())
                + "条  角度: " + KNumberUtil.beautifulDouble(degrees) + "℃ 点: " + points
                + "( " + ratio + " )";
        float textWidth = textPaint.measureText(text);
        float width = Math.abs(point1[0] - point2[0]);
        float top = Math.max(point1[1], point2[1]) + 10;
        // If the points are further apart than the text is wide, the background spans the two
        // points. Otherwise it is widened by half the overflow plus 5 px on each side and the text
        // is centred on the gap.
        if (width > textWidth) {
            Path mPath = new Path();
            mPath.moveTo(Math.min(point1[0], point2[0]), top);
            mPath.lineTo(Math.min(point1[0], point2[0]), top + textPaint.getTextSize() + 10);
            mPath.lineTo(Math.max(point1[0], point2[0]), top + textPaint.getTextSize() + 10);
            mPath.lineTo(Math.max(point1[0], point2[0]), top);
            mPath.close();
            canvas.drawPath(mPath, bgPaint);
            canvas.drawText(text, Math.min(point1[0], point2[0]) + (width - textWidth) / 2,
                    top + textPaint.getTextSize() + 5, textPaint);
        } else {
            float extend = (textWidth - width) / 2 + 5;
            Path mPath = new Path();
            mPath.moveTo(Math.min(point1[0], point2[0]) - extend, top);
            mPath.lineTo(Math.min(point1[0] - extend, point2[0]), top + textPaint.getTextSize() + 10);
            mPath.lineTo(Math.max(point1[0] + extend, point2[0]), top + textPaint.getTextSize() + 10);
            mPath.lineTo(Math.max(extend + point1[0], point2[0]), top);
            mPath.close();
            canvas.drawPath(mPath, bgPaint);
            canvas.drawText(text, Math.min(point1[0], point2[0]) - (textWidth - width) / 2,
                    top + textPaint.getTextSize() + 5, textPaint);
        }
    }


    /**
     * Requests a redraw; switching style keeps the window and the range.
     */
    public void setShowType(KLineShowType showType) {
        mShowType = showType;
        postInvalidate();
    }

    /**
     * Drives panning after a fling: a ScrollerCompat produces positions on each animation frame,
     * and the change since the previous frame becomes candle moves.
     */
    private class ViewFlinger implements Runnable {

        /**
         * Quintic ease-out, (t - 1)^5 + 1: fast at first, slowing to rest at t = 1.
         */
        private final Interpolator sQuinticInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };

        private ScrollerCompat mScroller;
        private int mLastFlingX;
        private int mLastFlingY;


        public ViewFlinger() {
            mScroller = ScrollerCompat.create(mContext, sQuinticInterpolator);
        }

        @Override
        public void run() {
            final ScrollerCompat scroller = mScroller;
            // Each frame takes the x change since the previous one. dx -45 with candleWidth 20 is
            // 2.25, rounded by roundUp and passed to kLineMoveRight, just like a leftward pan.
            if (scroller.computeScrollOffset()) {
                final int x = scroller.getCurrX();
                final int y = scroller.getCurrY();
                int dx = x - mLastFlingX;
                int dy = y - mLastFlingY;
                mLastFlingX = x;
                mLastFlingY = y;

                float offsetX = Math.abs(dx / candleWidth);
                int count = KNumberUtil.roundUp(offsetX);

                if (dx < 0) {//手指向左边滑动
                    kLineMoveRight(count);
                } else if (dx > 0) {
                    kLineMoveLeft(count);
                }

                // Reposts itself until the scroller finishes, then stops.
                if (!scroller.isFinished()) {
                    postOnAnimation();
                } else {
                    stop();
                }
            }
        }


        void postOnAnimation() {
            // Removing first keeps at most one pending callback.
            chartView.removeCallbacks(this);
            ViewCompat.postOnAnimation(chartView, this);
        }

        public void fling(int velocityX, int velocityY) {

            //数据不足一屏时不滑动
            if (kCandleObjList != null && kCandleObjList.size() > 0 && kCandleObjList.size() <= drawCount) return;

            // Position tracking restarts at 0 because the scroller's fling starts at 0. The bounds
            // are unlimited; the move methods cap the blank, and initDrawCount clamps
            // drawIndexEnd.
            mLastFlingX = mLastFlingY = 0;
            mScroller.fling(0, 0, velocityX, velocityY,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            postOnAnimation();
        }

        /**
         * Cancels pending frames and ends the scroller's animation; startRelease calls this when
         * loading begins.
         */
        public void stop() {
            chartView.removeCallbacks(this);
            mScroller.abortAnimation();
        }
    }

    /**
     * Created during field initialisation, after the base constructor has run.
     */
    ViewFlinger flinger = new ViewFlinger();

}
