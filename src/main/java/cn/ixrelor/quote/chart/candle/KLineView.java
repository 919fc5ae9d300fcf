/*
 * Draws a candlestick chart with a main price pane and a lower indicator pane, and turns touch
 * input into crosshair, drag, pinch-zoom and fling behaviour. Every onDraw first recomputes the
 * decimal scale, the axis widths, the visible window (drawIndexStart..drawIndexEnd, drawCount,
 * blankOffset) and the value ranges. Only then does it paint the grid, candles, main indicator
 * lines, the chosen sub indicator, tips, price labels and trade lines, because all price-to-y
 * mapping depends on the startYdouble/stopYdouble range set in that step. Touch handlers only
 * change shared state such as touchX/touchY, drawIndexEnd, blankOffset, candleWidth and showCross,
 * then post an invalidate so the next frame rebuilds the window from it. A registered
 * KCrossLineView calls drawCrossLine through the IDrawCrossLine interface, and that method maps
 * touchX to a candle with the same slot arithmetic the drawers use.
 */
package cn.ixrelor.quote.chart.candle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.Interpolator;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.listener.OnNormClickListener;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

/**
 * K线图表视图
 */

public class KLineView extends KLineBaseView implements KCrossLineView.IDrawCrossLine {

    public static final long LONG_PRESS_TIME = 500;

    String TAG = "KLineView";

    /**
     * Candle bars indexed by position; every indicator list below is read with the same index i,
     * so each must be at least as long as this list.
     */
    protected List<KCandleObj> kCandleObjList;
    /**
     * Main-pane indicator lines; each lineData entry's normValue is plotted on the price scale,
     * and a value of 0 is skipped when drawing.
     */
    protected List<KLineObj<KCandleObj>> mainLineData;
    protected List<KLineObj<KCandleObj>> subLineData;
    /**
     * Histogram values for the MACD sub chart: a non-zero high is drawn as a positive bar,
     * otherwise low is used as a negative bar.
     */
    protected List<KCandleObj> subList;

    /**
     * Width in pixels that may be left empty to the right of the newest candle; initDrawCount
     * turns it into a slot count. With candleWidth 10 this allows 10 empty slots.
     */
    float blankWidth = 100;//右侧空白处宽度
    /**
     * Empty candle slots shown right of the newest candle. Dragging can push it below zero, and it
     * then counts how far the view has moved back into history. getBlankOffset() clamps it to 0
     * for drawing.
     */
    int blankOffset = 0;
    /**
     * Upper bound for blankOffset, recomputed in initDrawCount from blankWidth / candleWidth.
     */
    int maxBlankOffset = 0;
    /**
     * When true, the next initDrawCount derives blankOffset from drawIndexEnd. Zooming sets it
     * again because a new candleWidth changes the slot count.
     */
    private boolean isNeedInitBlankOffset = true;//是否需要初始化
    public int mainNormal = 0;//主图指标 0:SMA 1:BOLL
    public int subNormal = 102;//副图指标 100:RSI 101:KDJ 102:MACD 103:VOL 104:CCI

    public boolean isPriceOnLeft = false;//当前价格显示在左侧，默认显示在右侧，止损止盈、开仓价跟着走
    /**
     * drawOpenPriceLine tests tradeAction % 2 == 1, so any odd value is labelled as a sell. In
     * Java -1 % 2 is -1, so the default -1 takes the buy branch.
     */
    public int tradeAction = -1;//开仓的操作类型 买0 卖1
    public boolean isDrawCurrentPrice = true;//是否绘制当前价格
    /**
     * A value of 0 or less means no open price; drawOpenPriceLine then draws nothing. slPrice and
     * tpPrice follow the same rule in verdictSlTp.
     */
    public float openPrice;//开仓价格
    public float slPrice;//止损价格
    public float tpPrice;//止盈价格

    public float mTriangleWidth = 10;//当前价格锁定的倒三角大小
    private float mTextPadding = 5;//当前价格左右空间

    /**
     * Values of 0 or less mean no quote yet: drawCurrentPrice skips drawing, and initNumberScal
     * falls back to at least 2 decimals.
     */
    private float currentPrice = -1;//当前商品的最新报价
    public boolean isDrawPriceByTouchPoint = false;//绘制价格是否跟随十字线交点移动，默认有一个固定位置绘制

    /**
     * Switches drawNormRect between a five-button strip that starts with VOL and a four-button
     * strip. volRect is only created in the first layout.
     */
    public boolean isDrawVol = false;//是否显示VOL指标按钮

    public KLineView(Context context) {
        super(context);
        init(context);
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public KLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
    }

    /**
     * 是否需要绘制止盈和止损线
     *
     * @param canvas
     */
    public void verdictSlTp(Canvas canvas) {
        // The lines need candles and a computed positive range, since their y comes from
        // getYbyPrice.
        if (kCandleObjList == null || kCandleObjList.isEmpty())
            return;
        if (minValue <= 0 || maxValue <= 0)
            return;
        // For a buy, take-profit is drawn only while below stopYdouble and stop-loss only while
        // above startYdouble. For a sell (1) the two checks swap. Each line is tested against one
        // bound only, and a price of 0 or less means unset. Example: range 95..105, buy with tp
        // 110, gives no tp line.
        if (tradeAction == 0) {
            if (tpPrice < stopYdouble && tpPrice > 0) {//tp绘制位置
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), tpPrice, "tp");
            }
            if (slPrice > startYdouble && slPrice > 0) {//sl绘制位置
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), slPrice, "sl");
            }
        } else if (tradeAction == 1) {
            if (slPrice < stopYdouble && slPrice > 0) {//sl绘制位置{价格、绘制颜色、绘制标注}
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), slPrice, "sl");
            }
            if (tpPrice > startYdouble && tpPrice > 0) {//tp绘制位置
                drawSlTpLine(canvas, Color.parseColor("#ff9126"), tpPrice, "tp");
            }
        }
    }

    /**
     * 绘制止盈和止损的线
     *
     * @param canvas
     * @param color：线的颜色
     * @param price：是价格，y轴方向的具体位置价格
     * @param text：线旁标注文字
     */
    public void drawSlTpLine(Canvas canvas, int color, float price, String text) {
        // The dashed line runs across the data area between the two axis strips. Its label sits at
        // the left edge.
        float l = axisXleftWidth;
        float r = getWidth() - axisXrightWidth;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeWidth);
        paint.setPathEffect(pathEffect);
        paint.setColor(color);
        float y = getYbyPrice(price);
        Path tipsColorPath = new Path();
        tipsColorPath.moveTo(l, y);
        tipsColorPath.lineTo(r, y);
        canvas.drawPath(tipsColorPath, paint);
        Paint paintX = getSmallTextPaintX();
        paintX.setColor(color);
        paintX.setTextSize(KDisplayUtil.dip2px(getContext(), 8));
        // Near the top edge the label goes below the line instead of above it, so it is not cut
        // off by the top margin.
        if (y < axisYtopHeight + paintX.getTextSize()) {
            canvas.drawText(text, l + 5, y + paintX.getTextSize() + 6, paintX);
        } else {
            canvas.drawText(text, l + 5, y - 6, paintX);
        }

    }

    /**
     * 绘制开仓价格线
     *
     * @param canvas
     */

    public void drawOpenPriceLine(Canvas canvas) {
        // No line without an open price.
        if (openPrice <= 0)
            return;
        float l = axisXleftWidth;
        float r = getWidth() - axisXrightWidth;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderStrokeWidth);
        paint.setPathEffect(pathEffect);
        String openText = "";
        int openColor = 0;
        // Odd tradeAction values give a "sell" label in candleNegaColor. Every other value, -1
        // included, gives "buy".
        if (tradeAction % 2 == 1) {//卖出
            openText = "sell";
            openColor = candleNegaColor;
        } else {
            openText = "buy";
            openColor = Color.parseColor("#ff0015");
        }
        paint.setColor(openColor);
        float y = getYbyPrice(openPrice);
        Path tipsColorPath = new Path();
        tipsColorPath.moveTo(l, y);
        tipsColorPath.lineTo(r, y);
        canvas.drawPath(tipsColorPath, paint);
        Paint paintX = getSmallTextPaintX();
        // The label colour repeats the same parity test as the line colour above.
        paintX.setColor(tradeAction % 2 == 1 ? candleNegaColor : Color.parseColor("#ff0015"));

        paintX.setTextSize(KDisplayUtil.dip2px(getContext(), 8));
        // Like drawSlTpLine, the label moves below the line when the line is within one text
        // height of the top margin.
        if (y < axisYtopHeight + paintX.getTextSize()) {
            canvas.drawText(openText, l + 5, y + paintX.getTextSize() + 6, paintX);
        } else {
            canvas.drawText(openText, l + 5, y - 6, paintX);
        }
    }


    /**
     * 副图指标切换按钮的区域
     */
    private RectF macdRect;
    /**
     * Hit areas for the indicator buttons. They stay null until drawNormRect has run with
     * isDrawNormRect set, and the tap handler checks them for null.
     */
    private RectF kdjRect;
    private RectF rsiRect;
    private RectF cciRect;


    /**
     * Negative offsets are kept in the field to track scrolling but are drawn as zero. Every
     * drawer places its rightmost slot at the right data edge minus this many candle widths.
     */
    public int getBlankOffset() {
        if (blankOffset <= 0) {
            return 0;
        }
        return blankOffset;
    }

    public KCrossLineView getCrossLineView() {
        return crossLineView;
    }

    /**
     * Registers this view as the cross view's drawing callback. The argument must not be null
     * because it is dereferenced at once.
     */
    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;
        this.crossLineView.setiDrawCrossLine(this);
    }


    /**
     * 绘制视图
     * 1.绘制经纬度线
     * 2.绘制指标和走势数据
     */
    @Override
    protected void onDraw(Canvas canvas) {
        KLogUtil.v(TAG, "onDraw");
        // The base class draws first; with no candles nothing more is painted.
        super.onDraw(canvas);
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        try {
            // Decimal places must be settled before any label is formatted in this frame.
            initNumberScal();
            // initWidth chains into initDrawCount and initMaxMinValue. It must run before every
            // drawer, because they all read the visible window and the y range it sets. It
            // measures axisYleftTitles, which the title drawers below rebuild, so a width change
            // from new titles takes effect one frame later.
            initWidth();
            //绘制指标线
            drawLatitudeLine(canvas);
            drawLongitudeLineTitle(canvas);
            drawNormRect(canvas);

            drawFlag(canvas);
            // Both main modes draw the candles plus the main lines; they differ only in what
            // mainLineData holds. Any other value leaves the main pane without candles.
            if (mainNormal == 0) {//MainNormal-》SMA
                drawSMA(canvas);
            } else if (mainNormal == 1) {//-》BOLL
                drawBOLL(canvas);
            }

            // Sub indicator codes: 100 RSI, 101 KDJ, 102 MACD (histogram plus lines), 103 volume
            // bars, 104 CCI. Unknown codes draw nothing in the lower pane.
            if (subNormal == 102) {//副图指标：MACD KDJ RSI VOL CCI
                drawMACD(canvas);
            } else if (subNormal == 101) {
                drawKDJ(canvas);
            } else if (subNormal == 100) {
                drawRSI(canvas);
            } else if (subNormal == 103) {
                drawSubVol(canvas);
            } else if (subNormal == 104) {
                drawCCI(canvas);
            }

            // While the crosshair is shown, drawCrossLine draws the tips for the touched candle
            // instead.
            if (!showCross) {//十字线不显示时候绘制顶部的指标参数
                drawTips(canvas);
            }
            drawLatitudeTitle(canvas);
            // The long-press handler clears this flag while the crosshair is visible, so the
            // floating price label does not overlap the crosshair label.
            if (isDrawCurrentPrice)
                drawCurrentPrice(canvas);//当前报价
            if (isMaxMinShowInScreen)
                drawValueText(canvas);//绘制可见区域的最高最低价
            //是否绘制止盈和止损线
            verdictSlTp(canvas);
            //绘制开仓线
            drawOpenPriceLine(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes the price axis strip so its labels fit, then rebuilds the visible window.
     */
    void initWidth() {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Paint paintX = getTextPaintX();
        // The first candle's open price, formatted with the current decimals, is the sample label
        // whose width is measured.
        String lastoneTitle = "" + KNumberUtil.doubleDecimal(kCandleObjList.get(0).getOpen(), getNumberScal());
        // The axis strip can only grow here. Example: the sample measures 48 px and
        // axisXrightWidth is 40, so it becomes 48 + commonPadding. A later narrower label does not
        // shrink it.
        if (!isAxisTitlein) {//坐标不在图表里面的模式
            float w = paintX.measureText(lastoneTitle);
            if (isPriceOnLeft) {//兼容左右两侧的价格显示
                if (axisXleftWidth < w) {
                    axisXleftWidth = w + commonPadding;
                }
                // The widest grid title from the previous frame is checked too, so prices far from
                // the first open still fit.
                if (axisYleftTitles != null && axisYleftTitles.size() > 0) {
                    float w2 = paintX.measureText(axisYleftTitles.get(0));
                    if (axisXleftWidth < w2) {//更新左侧的y轴的宽度，防止价格文字显示不全
                        axisXleftWidth = w2 + commonPadding;
                    }
                }
            } else {
                if (axisXrightWidth < w) {
                    axisXrightWidth = w + commonPadding;
                }
                if (axisYleftTitles != null && axisYleftTitles.size() > 0) {
                    float w2 = paintX.measureText(axisYleftTitles.get(0));
                    if (axisXrightWidth < w2) {//更新右侧的y轴的宽度，防止右侧价格文字显示不全
                        axisXrightWidth = w2 + commonPadding;
                    }
                }
            }
        } else {//isAxisTtilein为真 则左右两边都取一样的
            axisXleftWidth = commonPadding;
            axisXrightWidth = commonPadding;
        }
        // The window depends on getDataWidth(), which changes with the strip widths just set, so
        // it is computed afterwards.
        initDrawCount();
    }

    /**
     * Derives from candleWidth and the data width how many slots fit, which candle is at the right
     * edge, how many empty slots follow it and the leftmost index. It then hands the window to
     * initMaxMinValue.
     */
    void initDrawCount() {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        // Slot count from the current candle width, rounded by KNumberUtil.roundUp.
        drawCount = KNumberUtil.roundUp(getDataWidth() / candleWidth);
        // candleWidth is recomputed so the whole number of slots fills the data width exactly.
        // Example: width 600 with 86 slots gives about 6.98 px each.
        candleWidth = getDataWidth() / drawCount;
        // Slots available in blankWidth. Example: 100 px / 10 px gives 10.
        maxBlankOffset = KNumberUtil.roundUp(blankWidth / candleWidth);//意思是最大可空出几个位置
        // A drawIndexEnd of 0 is taken as unset and starts the view at the newest candle.
        if (drawIndexEnd == 0)
            drawIndexEnd = kCandleObjList.size() - 1;//默认从最后一根开始绘制
        if (drawIndexEnd > kCandleObjList.size() - 1) {
            drawIndexEnd = kCandleObjList.size() - 1;
        }
        // The right-edge index is kept far enough from the start that a full screen of candles
        // lies to its left.
        if (drawIndexEnd < drawCount - 1) {
            drawIndexEnd = drawCount - 1;
        }
        // Done only once, or again after a zoom: the blank slots equal the allowance minus the
        // candles hidden right of drawIndexEnd. Example: allowance 10, 200 candles, drawIndexEnd
        // 195, gives 10 - 4 = 6.
        if (isNeedInitBlankOffset) {
            isNeedInitBlankOffset = false;
            blankOffset = maxBlankOffset - (kCandleObjList.size() - 1 - drawIndexEnd);
        }
        // Empty slots can only follow the newest candle, so any positive offset pins the right
        // edge to the last index.
        if (blankOffset > 0) {
            drawIndexEnd = kCandleObjList.size() - 1;
        }
        // The range end - start spans drawCount + 1 indices, so the leftmost slot is also filled
        // and the drawers clip it at the left axis. Blank slots take room from candles. Example:
        // end 199, drawCount 86, blank 10, gives start 123.
        drawIndexStart = blankOffset <= 0 ? drawIndexEnd - drawCount : (drawIndexEnd - drawCount + blankOffset);
        // When all candles fit on screen the last candle is always the right edge.
        if (drawCount >= kCandleObjList.size()) {
            drawIndexEnd = kCandleObjList.size() - 1;
        }
        if (drawIndexStart < 0) {
            drawIndexStart = 0;
        }
        //计算最大最小值，用以缩放
        KLogUtil.e(TAG, "blankOffset == " + blankOffset);
        // The range must follow the window, because it scales only the visible candles.
        initMaxMinValue();
    }

    /**
     * 获取最大最小值
     */
    void initMaxMinValue() {
        // Scans the visible candles from right to left. The first one visited seeds the price
        // range, the sub-pane range and the high/low marks, and each later one widens them. It
        // then makes the MACD range symmetric and pads the price range to give
        // startYdouble/stopYdouble.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            if (i < 0 || i > kCandleObjList.size() - 1) {
                continue;
            }
            KCandleObj obj = kCandleObjList.get(i);
            // Seeding happens at the right-edge candle, so values left over from the previous
            // frame are discarded.
            if (i == drawIndexEnd) {
                maxValue = obj.getHigh();//最高价
                minValue = obj.getLow();
                maxHigh = obj.getHigh();
                minLow = obj.getLow();
                // Volume bars grow from the pane bottom, so the lower bound is pinned to 0.
                if (subNormal == 103) {
                    subMaxValue = obj.getVol();//成交量
                    subMinValue = 0;
                } else if (subNormal == 102) {
                    if (subList != null && subList.size() > 0) {
                        subMaxValue = subList.get(i).getHigh();
                        subMinValue = subList.get(i).getLow();
                    }
                    if (subLineData != null && subLineData.size() > 0) {
                        for (int j = 0; j < subLineData.size(); j++) {
                            KLineObj<KCandleObj> subData = subLineData.get(j);
                            if (subData != null && subData.getLineData() != null) {
                                if (subMaxValue < subData.getLineData().get(i).getNormValue()) {
                                    subMaxValue = subData.getLineData().get(i).getNormValue();//dif与dea比较
                                }
                                if (subMinValue > subData.getLineData().get(i).getNormValue() && subData.getLineData().get(i).getNormValue() != 0) {
                                    subMinValue = subData.getLineData().get(i).getNormValue();//dif与dea比较
                                }
                            }

                        }
                    }

                } else {//其他副图指标最大最小值
                    if (subLineData != null && subLineData.size() > 0) {
                        for (int j = 0; j < subLineData.size(); j++) {
                            KLineObj<KCandleObj> subData = subLineData.get(j);
                            if (subData != null && subData.getLineData() != null) {
                                // For other sub indicators the first line's value seeds both
                                // bounds and the remaining lines widen them.
                                if (j == 0) {
                                    subMaxValue = subData.getLineData().get(i).getNormValue();
                                    subMinValue = subData.getLineData().get(i).getNormValue();
                                }
                                if (subMaxValue < subData.getLineData().get(i).getNormValue()) {
                                    subMaxValue = subData.getLineData().get(i).getNormValue();
                                }
                                if (subMinValue > subData.getLineData().get(i).getNormValue() && subData.getLineData().get(i).getNormValue() != 0) {
                                    subMinValue = subData.getLineData().get(i).getNormValue();
                                }
                            }
                        }
                    }
                }
                //求主指标的最大最小值
                if (mainLineData != null && mainLineData.size() > 0) {
                    for (KLineObj<KCandleObj> mainDataobj : mainLineData) {
                        if (mainDataobj != null && mainDataobj.getLineData() != null) {
                            if (maxValue < mainDataobj.getLineData().get(i).getNormValue()) {
                                maxValue = mainDataobj.getLineData().get(i).getNormValue();
                            }
                            if (minValue > mainDataobj.getLineData().get(i).getNormValue() && mainDataobj.getLineData().get(i).getNormValue() != 0) {
                                minValue = mainDataobj.getLineData().get(i).getNormValue();
                            }
                        }
                    }
                }
            } else {
                if (maxValue < obj.getHigh()) {
                    maxValue = obj.getHigh();//最高价
                }
                if (minValue > obj.getLow()) {
                    minValue = obj.getLow();
                }
                if (maxHigh < obj.getHigh()) {
                    maxHigh = obj.getHigh();
                }
                if (minLow > obj.getLow()) {
                    minLow = obj.getLow();
                }
                // In the widening pass volume only raises the maximum; the minimum stays 0.
                if (subNormal == 103) {
                    if (subMaxValue < obj.getVol()) {
                        subMaxValue = obj.getVol();//成交量
                    }
                    subMinValue = 0;
                } else if (subNormal == 102) {
                    if (subList != null && subList.size() > 0) {
                        if (subMaxValue < subList.get(i).getHigh()) {
                            subMaxValue = subList.get(i).getHigh();
                        }
                        if (subMinValue > subList.get(i).getLow()) {
                            subMinValue = subList.get(i).getLow();
                        }
                    }
                    if (subLineData != null && subLineData.size() > 0) {
                        for (int j = 0; j < subLineData.size(); j++) {
                            KLineObj<KCandleObj> subData = subLineData.get(j);
                            if (subMaxValue < subData.getLineData().get(i).getNormValue()) {
                                subMaxValue = subData.getLineData().get(i).getNormValue();//dif与dea比较
                            }
                            if (subMinValue > subData.getLineData().get(i).getNormValue() && subData.getLineData().get(i).getNormValue() != 0) {
                                subMinValue = subData.getLineData().get(i).getNormValue();//dif与dea比较
                            }
                        }
                    }
                } else {//其他副图指标最大最小值
                    if (subLineData != null && subLineData.size() > 0) {
                        for (KLineObj<KCandleObj> subData : subLineData) {
                            if (subData != null && subData.getLineData() != null) {
                                if (subMaxValue < subData.getLineData().get(i).getNormValue()) {
                                    subMaxValue = subData.getLineData().get(i).getNormValue();
                                }
                                if (subMinValue > subData.getLineData().get(i).getNormValue() && subData.getLineData().get(i).getNormValue() != 0) {
                                    subMinValue = subData.getLineData().get(i).getNormValue();
                                }
                            }
                        }
                    }
                }
                //求主指标的最大最小值
                if (mainLineData != null && mainLineData.size() > 0) {
                    for (KLineObj<KCandleObj> mainDataobj : mainLineData) {
                        if (mainDataobj != null && mainDataobj.getLineData() != null) {
                            if (maxValue < mainDataobj.getLineData().get(i).getNormValue()) {
                                maxValue = mainDataobj.getLineData().get(i).getNormValue();
                            }
                            // In the widening pass only positive main-line values can lower
                            // minValue; the seeding pass above accepts any non-zero value.
                            if (minValue > mainDataobj.getLineData().get(i).getNormValue() && mainDataobj.getLineData().get(i).getNormValue() > 0) {
                                minValue = mainDataobj.getLineData().get(i).getNormValue();
                            }
                        }
                    }
                }
            }

        }

        // Only MACD gets a centred zero axis.
        if (subNormal == 102) {//macd的零轴是否显示的设置
            isSubLineZero = true;
        } else {
            isSubLineZero = false;
        }
        // A range that crosses zero is made symmetric, so zero sits in the middle of the pane.
        // Example: max 3, min -1 gives -3..3; max 1, min -4 gives -4..4.
        if (isSubLineZero) {//如果零轴显示并且最大值大于零最小值小于零，则取最大绝对值为最大值和最小值
            if (subMaxValue > 0 && subMinValue < 0) {
                if (subMaxValue > Math.abs(subMinValue)) {
                    subMinValue = -subMaxValue;
                } else {
                    subMaxValue = -subMinValue;
                }
            }
        }

        // Half a grid step of padding is added above and below the visible extremes. Example: min
        // 100, max 110, latitudeLineNumber 5: step 10/5/2 = 1, giving 99..111.
        startYdouble = minValue - (maxValue - minValue) / latitudeLineNumber / 2f;
        stopYdouble = maxValue + (maxValue - minValue) / latitudeLineNumber / 2f;

        KLogUtil.v(TAG, "maxValue=" + maxValue + " minValue=" + minValue + " maxVol=" + subMaxValue);

    }

    /**
     * 获取索引值
     */
    public int getTouchIndex() {
        // The touch X is converted into a slot count from the right edge, with getBlankOffset()
        // slots subtracted, the same way drawCrossLine picks its candle.
        int index = KNumberUtil.roundUp((getWidth() - axisXrightWidth - touchX) / candleWidth) - getBlankOffset();
        // index counts slots from the right data edge, with 1 being the rightmost candle slot. It
        // is clamped to 1..drawCount, so touches in the blank area pick the newest visible candle.
        // Example: width 700, right strip 50, touchX 640, candleWidth 10: (700-50-640)/10 = 1, so
        // index 1.
        if (index <= 0) {
            index = 1;
        }
        if (index >= drawCount) {
            index = drawCount;
        }
        getWidth();
        //检测边界处的索引值
        int iindezd = drawIndexEnd - index + 1;
        KLogUtil.v(TAG, "drawIndexEnd drawIndexEnd=" + drawIndexEnd);
        KLogUtil.v(TAG, "drawCrossLine touchX=" + touchX);
        if (iindezd <= 0) {
            iindezd = 0;
        }
        if (iindezd > kCandleObjList.size() - 1) {
            iindezd = kCandleObjList.size() - 1;
        }
        return iindezd;
    }

    /**
     * 绘制当前最新价格
     */
    public void drawCurrentPrice(Canvas canvas) {//定义矩形、倒三角、最新价格
        // Draws the latest quote as a horizontal line with a triangle pointer and a filled price
        // box on the axis side.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        // Nothing is drawn when the quote is unset or lies outside the unpadded visible range
        // minValue..maxValue.
        if (currentPrice <= 0 || currentPrice > maxValue || currentPrice < minValue) {
            return;
        }
        Paint paint = getPaint();
        paint.clearShadowLayer();
        paint.reset();
        paint.setStrokeWidth(crossStrokeWidth);
        paint.setColor(currentPriceBgRectColor);
        paint.setStyle(Paint.Style.FILL);

        Paint paintTime = getPaint();
        paintTime.setColor(currentPriceTextColor);
        paintTime.setTextSize(crossLatitudeFontSize);
        paintTime.setStyle(Paint.Style.FILL);

        float y = getYbyPrice(currentPrice);
        /**
         * 绘制倒三角和最新价格
         */
        String titile = KNumberUtil.beautifulDouble(currentPrice, numberScal);
        // Box width for the in-chart layouts: text width plus mTextPadding on both sides.
        float curWidth = paintTime.measureText(titile) + mTextPadding * 2;
        // Four layouts: titles outside or inside the chart, each with the price on the left or the
        // right. Each places the box on the price side, the triangle next to it pointing into the
        // data, and the line across to the far edge.
        if (!isAxisTitlein) {
            if (isPriceOnLeft) {//兼容左右两侧的价格显示
                // Here l is the right data edge and r the triangle tip. The triangle's base sits
                // on the left axis line and its tip points right by mTriangleWidth.
                float l = getWidth() - axisXrightWidth;
                float r = axisXleftWidth + mTriangleWidth;

                Path tipsColorPath = new Path();
                tipsColorPath.moveTo(r - mTriangleWidth, y + mTriangleWidth / 2);
                tipsColorPath.lineTo(r, y);
                tipsColorPath.lineTo(r - mTriangleWidth, y - mTriangleWidth / 2);
                tipsColorPath.close();
                canvas.drawPath(tipsColorPath, paint);
                canvas.drawLine(r, y, l, y, paint);

                /**
                 * 绘制最新价格的背景和文字
                 */
                RectF rectFS = new RectF(commonPadding, y - latitudeFontSize / 2 - mTextPadding, axisXleftWidth, y + latitudeFontSize / 2 + mTextPadding);
                canvas.drawRect(rectFS, paint);
                drawText(canvas, titile, rectFS, paintTime);
                return;
            } else {
                // The triangle's base is on the right axis line and its tip points left to l. The
                // line then runs from the left data edge to that tip.
                float l = getWidth() - axisXrightWidth - mTriangleWidth;//从右边开始定义三角区域
                float r = axisXleftWidth;

                Path tipsColorPath = new Path();
                tipsColorPath.moveTo(l + mTriangleWidth, y + mTriangleWidth / 2);
                tipsColorPath.lineTo(l, y);
                tipsColorPath.lineTo(l + mTriangleWidth, y - mTriangleWidth / 2);
                tipsColorPath.close();
                canvas.drawPath(tipsColorPath, paint);
                canvas.drawLine(r, y, l, y, paint);

                /**
                 * 绘制最新价格的背景和文字
                 */
                RectF rectFS = new RectF(l + mTriangleWidth, y - latitudeFontSize / 2 - mTextPadding, getWidth() - commonPadding, y + latitudeFontSize / 2 + mTextPadding);
                canvas.drawRect(rectFS, paint);
                drawText(canvas, titile, rectFS, paintTime);
                return;
            }
        } else {
            // The box sits inside the data area, so the triangle and line start after it. Example:
            // axisXleftWidth 10, mTriangleWidth 10, curWidth 50, commonPadding 10: r = 70, tip r2
            // = 80, box 10..70.
            if (isPriceOnLeft) {//兼容左右两侧的价格显示
                float l = getWidth() - axisXrightWidth;
                float r = axisXleftWidth + mTriangleWidth + curWidth;
                float r2 = r + commonPadding;

                Path tipsColorPath = new Path();
                tipsColorPath.moveTo(r2 - mTriangleWidth, y + mTriangleWidth / 2);
                tipsColorPath.lineTo(r2, y);
                tipsColorPath.lineTo(r2 - mTriangleWidth, y - mTriangleWidth / 2);
                tipsColorPath.close();
                canvas.drawPath(tipsColorPath, paint);
                canvas.drawLine(r2, y, l, y, paint);

                /**
                 * 绘制最新价格的背景和文字
                 */
                RectF rectFS = new RectF(axisXleftWidth, y - latitudeFontSize / 2 - mTextPadding, axisXleftWidth + curWidth + commonPadding, y + latitudeFontSize / 2 + mTextPadding);
                canvas.drawRect(rectFS, paint);
                drawText(canvas, titile, rectFS, paintTime);
                return;
            } else {
                // Mirror of the left case: l is the triangle tip, set back from the right data
                // edge by the triangle, the box width and the padding. The box spans from the
                // triangle base to that edge.
                float l = getWidth() - axisXrightWidth - mTriangleWidth - curWidth - commonPadding;//从右边开始定义三角区域
                float r = axisXleftWidth;

                Path tipsColorPath = new Path();
                tipsColorPath.moveTo(l + mTriangleWidth, y + mTriangleWidth / 2);
                tipsColorPath.lineTo(l, y);
                tipsColorPath.lineTo(l + mTriangleWidth, y - mTriangleWidth / 2);
                tipsColorPath.close();
                canvas.drawPath(tipsColorPath, paint);
                canvas.drawLine(r, y, l, y, paint);


                /**
                 * 绘制最新价格的背景和文字
                 */
                RectF rectFS = new RectF(l + mTriangleWidth, y - latitudeFontSize / 2 - mTextPadding, getWidth() - axisXrightWidth, y + latitudeFontSize / 2 + mTextPadding);
                canvas.drawRect(rectFS, paint);
                drawText(canvas, titile, rectFS, paintTime);
                return;
            }
        }
    }

    /**
     * Called back by the registered cross-line view. It maps touchX to a candle, reports it to the
     * listener, and draws the vertical and horizontal crosshair lines, a price label with a
     * pointer, the candle's time at the top, and the tips.
     */
    @Override
    public void drawCrossLine(Canvas canvas) {
        KLogUtil.v(TAG, "drawCrossLine");
        // Both the visibility flag (toggled by long press) and the enable flag must be set.
        if (!showCross) return;
        if (!isCrossEnable) return;
        if (kCandleObjList == null || kCandleObjList.isEmpty()) {
            return;
        }
        // Same slot mapping as getTouchIndex: slots counted from the right data edge, minus the
        // empty ones.
        int index = KNumberUtil.roundUp((getWidth() - axisXrightWidth - touchX) / candleWidth) - getBlankOffset();
        KLogUtil.v(TAG, "drawCrossLine index=" + index);
        if (index <= 0) {
            index = 1;
        }
        if (index >= drawCount) {
            index = drawCount;
        }

        // x centre of the chosen slot. The slot's left edge is the right edge minus (blank +
        // index) widths, and the body fills the right 88% of a slot. So the centre is left + 0.12w
        // + 0.44w, which equals the x the candle drawers use. Example: edge 650, index 1, w 10:
        // 640 + 4.4 + 1.2 = 645.6.
        float pos = getWidth() - axisXrightWidth - (getBlankOffset() + index) * candleWidth + candleWidth * (1 - 0.12f) / 2 + candleWidth * 0.12f;
        int iindezd = drawIndexEnd - index + 1;
        KLogUtil.v(TAG, "drawIndexEnd drawIndexEnd=" + drawIndexEnd);
        KLogUtil.v(TAG, "drawCrossLine touchX=" + touchX);

        /**
         * 用于防止在最后的时候出现崩溃的情况
         */
        if (iindezd <= 0) {
            iindezd = 0;
        }
        if (iindezd > kCandleObjList.size() - 1) {
            iindezd = kCandleObjList.size() - 1;
        }
        KLogUtil.v(TAG, "index=" + iindezd);
        final KCandleObj obj = kCandleObjList.get(iindezd);
        if (obj == null)
            return;
        // The listener hears about the picked candle on every crosshair redraw, before anything is
        // painted.
        if (onKCrossLineMoveListener != null) {
            onKCrossLineMoveListener.onCrossLineMove(obj);
        }
        Paint paint = getPaint();
        paint.clearShadowLayer();
        paint.reset();
        paint.setStrokeWidth(crossStrokeWidth);
        paint.setColor(crossLineColor);
        paint.setStyle(Paint.Style.STROKE);

        Paint paintTime = getPaint();
        paintTime.setColor(currentPriceTextColor);
        paintTime.setTextSize(crossLatitudeFontSize);
        paintTime.setStyle(Paint.Style.FILL);

        Paint paintRect = getPaint();
        paintRect.clearShadowLayer();
        paintRect.reset();
        paintRect.setStrokeWidth(crossStrokeWidth);
        paintRect.setColor(currentPriceBgRectColor);
        paintRect.setStyle(Paint.Style.FILL);

        Paint paintLongfont = getPaint();
        paintLongfont.setColor(rectFillColor);
        paintLongfont.setTextSize(crossLongitudeFontSize);
        paintLongfont.setStyle(Paint.Style.FILL);
        // Two modes: the horizontal line follows the finger's Y, or, in the else branch, sits at
        // the candle's close price.
        if (isDrawPriceByTouchPoint) {//跟随移动绘制模式
            try {
                //绘制竖线的位置
                float l = 0;
                float r = 0;
                // With the sub chart shown the vertical line spans both panes; otherwise it stops
                // above the middle gap.
                if (showSubChart) {
                    l = this.axisYtopHeight;
                    r = getHeight() - this.axisYbottomHeight;
                } else {
                    l = this.axisYtopHeight;
                    r = getHeight() - this.axisYbottomHeight - axisYmiddleHeight;
                }
                float X = pos;
                canvas.drawLine(X, l, X, r, paint);
                float Y = touchY;
                canvas.drawLine(axisXleftWidth, Y, getWidth() - axisXrightWidth, Y, paint);

                // Inside the main pane the label shows the price at the finger, converted back
                // from Y by getPriceByY.
                if (Y > axisYtopHeight && Y < axisYtopHeight + getDataHeightMian()) {
                    String text4X = KNumberUtil.beautifulDouble(getPriceByY(Y), numberScal);
                    float wtext4X = paintTime.measureText(text4X);
                    RectF rectX;
                    // The label box follows the same side rules as the current price. With titles
                    // inside it jumps to the half of the chart away from the finger; with titles
                    // outside it sits in the axis strip on the price side.
                    if (isAxisTitlein) {
                        if (isToucInLeftChart()) {
                            rectX = new RectF(axisXleftWidth, Y - latitudeFontSize / 2 - commonPadding / 2, wtext4X + axisXleftWidth + commonPadding, Y + latitudeFontSize / 2 + commonPadding / 2);
                        } else {
                            rectX = new RectF(getWidth() - axisXrightWidth - wtext4X - commonPadding, Y - latitudeFontSize / 2 - commonPadding / 2, getWidth() - axisXrightWidth, Y + latitudeFontSize / 2 + commonPadding / 2);
                        }
                    } else {
                        if (isPriceOnLeft) {//兼容左右两侧的价格显示
                            rectX = new RectF(axisXleftWidth - wtext4X - commonPadding, Y - latitudeFontSize / 2 - commonPadding / 2, axisXleftWidth, Y + latitudeFontSize / 2 + commonPadding / 2);
                        } else {
                            rectX = new RectF(getWidth() - axisXrightWidth, Y - latitudeFontSize / 2 - commonPadding / 2, getWidth(), Y + latitudeFontSize / 2 + commonPadding / 2);
                        }
                    }

                    canvas.drawRect(rectX, paintRect);
                    drawText(canvas, text4X, rectX, paintTime);
                    // The pointer triangle is attached to the box edge that faces the data area.
                    if (isAxisTitlein) {
                        if (isToucInLeftChart()) {//属于左图
                            /**
                             * 绘制价格框旁的三角
                             */
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.right, touchY + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.right + mTriangleWidth, touchY);
                            tipsColorPath.lineTo(rectX.right, touchY - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        } else {
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.left, touchY + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.left - mTriangleWidth, touchY);
                            tipsColorPath.lineTo(rectX.left, touchY - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        }
                    } else {
                        if (isPriceOnLeft) {//兼容左右两侧的价格显示
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.right, touchY + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.right + mTriangleWidth, touchY);
                            tipsColorPath.lineTo(rectX.right, touchY - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        } else {
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.left, touchY + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.left - mTriangleWidth, touchY);
                            tipsColorPath.lineTo(rectX.left, touchY - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        }
                    }
                } else if (Y > super.getHeight() * mainF && Y < getHeight() - this.axisYbottomHeight && this.isShowSubChart() && (subNormal == 102 || subNormal == 103)) {
                    //副图指标绘制
                    float subPrice = getSubPriceByY(Y);
                    String text4X = KNumberUtil.beautifulDouble(getSubPriceByY(Y), numberScal);
                    float wtext4X = paintTime.measureText(text4X);
                    RectF rectX;
                    float yX = getSubY(subPrice);
                    if (isAxisTitlein) {
                        if (isToucInLeftChart()) {
                            rectX = new RectF(axisXleftWidth, yX - latitudeFontSize / 2 - commonPadding / 2, wtext4X + axisXleftWidth + commonPadding, yX + latitudeFontSize / 2 + commonPadding / 2);
                        } else {
                            rectX = new RectF(getWidth() - axisXrightWidth - wtext4X - commonPadding, yX - latitudeFontSize / 2 - commonPadding / 2, getWidth() - axisXrightWidth, yX + latitudeFontSize / 2 + commonPadding / 2);
                        }
                    } else {
                        if (isPriceOnLeft) {//兼容左右两侧的价格显示
                            rectX = new RectF(axisXleftWidth - wtext4X - commonPadding, yX - latitudeFontSize / 2 - commonPadding / 2, axisXleftWidth, yX + latitudeFontSize / 2 + commonPadding / 2);
                        } else {
                            rectX = new RectF(getWidth() - axisXrightWidth, yX - latitudeFontSize / 2 - commonPadding / 2, getWidth(), yX + latitudeFontSize / 2 + commonPadding / 2);
                        }
                    }
                    canvas.drawRect(rectX, paintRect);
                    drawText(canvas, text4X, rectX, paintTime);
                    if (isAxisTitlein) {
                        if (isToucInLeftChart()) {//属于左图
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.right, yX + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.right + mTriangleWidth, yX);
                            tipsColorPath.lineTo(rectX.right, yX - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        } else {
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.left, yX + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.left - mTriangleWidth, yX);
                            tipsColorPath.lineTo(rectX.left, yX - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        }
                    } else {
                        if (isPriceOnLeft) {//兼容左右两侧的价格显示
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.right, yX + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.right + mTriangleWidth, yX);
                            tipsColorPath.lineTo(rectX.right, yX - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        } else {
                            Path tipsColorPath = new Path();
                            tipsColorPath.moveTo(rectX.left, yX + mTriangleWidth / 2);
                            tipsColorPath.lineTo(rectX.left - mTriangleWidth, yX);
                            tipsColorPath.lineTo(rectX.left, yX - mTriangleWidth / 2);
                            tipsColorPath.close();
                            canvas.drawPath(tipsColorPath, paintRect);
                        }
                    }
                }
                //顶部日期格式

                float wY = pos;
                float wTimeText = paintLongfont.measureText("" + obj.getTime());
                float startX = wY - wTimeText / 2;
                float endX = wY + wTimeText / 2;
                if (startX < axisXleftWidth) {
                    startX = axisXleftWidth;
                    endX = 1 * wTimeText + startX;
                }
                if (endX > getWidth() - axisXrightWidth) {
                    endX = getWidth() - axisXrightWidth;
                    startX = endX - 1 * wTimeText;
                }
                RectF rectT = new RectF(startX, this.axisYtopHeight - longitudeFontSize, endX, this.axisYtopHeight);
                // The time box is drawn only when the top margin is taller than the font, since it
                // is placed in that margin.
                if (this.axisYtopHeight > longitudeFontSize) {
                    canvas.drawRect(rectT, paintLongfont);
                }
                paintTime.setColor(crossFontColor);
                paintLongfont.setColor(crossFontColor);
                if (this.axisYtopHeight > longitudeFontSize) {
                    drawText(canvas, obj.getTime(), rectT, paintLongfont);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//默认模式：横线位于收盘价处
            try {
                //绘制竖线的位置
                float l = 0;
                float r = 0;
                if (showSubChart) {
                    l = this.axisYtopHeight;
                    r = getHeight() - this.axisYbottomHeight;
                } else {//判断是否界面设置了subChart
                    l = this.axisYtopHeight;
                    r = getHeight() - this.axisYbottomHeight - axisYmiddleHeight;
                }
                float X = pos;
                canvas.drawLine(X, l, X, r, paint);

                float closeValue = obj.getClose();
                float Y = getYbyPrice(closeValue);
                // When the cross view reports that X follows the touch, Y comes from the last
                // finger position instead, clamped to the main pane. The label then shows the
                // price at that Y.
                if (crossLineView != null && crossLineView.isCrossXbyTouch()) {
                    Y = lastY;
                    if (lastY > axisYtopHeight + getDataHeightMian()) {
                        Y = axisYtopHeight + getDataHeightMian();
                    }
                    if (lastY < axisYtopHeight) {
                        Y = axisYtopHeight;
                    }
                    closeValue = getPriceByY(Y);
                }

                String text4X = KNumberUtil.beautifulDouble(closeValue, numberScal);
                float wtext4X = paintTime.measureText(text4X);
                float xX = axisXleftWidth;
                RectF rectX;
                if (isAxisTitlein) {
                    xX = axisXleftWidth;
                }
                canvas.drawLine(axisXleftWidth, Y, getWidth() - axisXrightWidth, Y, paint);
                if (isAxisTitlein) {
                    if (isToucInLeftChart()) {
                        rectX = new RectF(xX, Y - latitudeFontSize / 2 - commonPadding / 2, wtext4X + xX + commonPadding, Y + latitudeFontSize / 2 + commonPadding / 2);
                    } else {
                        rectX = new RectF(getWidth() - axisXrightWidth - wtext4X - commonPadding, Y - latitudeFontSize / 2 - commonPadding / 2, getWidth() - axisXrightWidth, Y + latitudeFontSize / 2 + commonPadding / 2);
                    }
                } else {
                    if (isPriceOnLeft) {//兼容左右两侧的价格显示
                        rectX = new RectF(axisXleftWidth - wtext4X - commonPadding, Y - latitudeFontSize / 2 - commonPadding / 2, axisXleftWidth, Y + latitudeFontSize / 2 + commonPadding / 2);
                    } else {
                        rectX = new RectF(getWidth() - axisXrightWidth, Y - latitudeFontSize / 2 - commonPadding / 2, getWidth(), Y + latitudeFontSize / 2 + commonPadding / 2);
                    }
                }
                canvas.drawRect(rectX, paintRect);
                drawText(canvas, text4X, rectX, paintTime);
                if (isAxisTitlein) {
                    if (isToucInLeftChart()) {//属于左图
                        /**
                         * 绘制价格框旁的三角
                         */
                        Path tipsColorPath = new Path();
                        tipsColorPath.moveTo(rectX.right, Y + mTriangleWidth / 2);
                        tipsColorPath.lineTo(rectX.right + mTriangleWidth, Y);
                        tipsColorPath.lineTo(rectX.right, Y - mTriangleWidth / 2);
                        tipsColorPath.close();
                        canvas.drawPath(tipsColorPath, paintRect);
                    } else {
                        Path tipsColorPath = new Path();
                        tipsColorPath.moveTo(rectX.left, Y + mTriangleWidth / 2);
                        tipsColorPath.lineTo(rectX.left - mTriangleWidth, Y);
                        tipsColorPath.lineTo(rectX.left, Y - mTriangleWidth / 2);
                        tipsColorPath.close();
                        canvas.drawPath(tipsColorPath, paintRect);
                    }
                } else {
                    if (isPriceOnLeft) {//兼容左右两侧的价格显示
                        Path tipsColorPath = new Path();
                        tipsColorPath.moveTo(rectX.right, Y + mTriangleWidth / 2);
                        tipsColorPath.lineTo(rectX.right + mTriangleWidth, Y);
                        tipsColorPath.lineTo(rectX.right, Y - mTriangleWidth / 2);
                        tipsColorPath.close();
                        canvas.drawPath(tipsColorPath, paintRect);
                    } else {
                        Path tipsColorPath = new Path();
                        tipsColorPath.moveTo(rectX.left, Y + mTriangleWidth / 2);
                        tipsColorPath.lineTo(rectX.left - mTriangleWidth, Y);
                        tipsColorPath.lineTo(rectX.left, Y - mTriangleWidth / 2);
                        tipsColorPath.close();
                        canvas.drawPath(tipsColorPath, paintRect);
                    }
                }
                //顶部日期格式

                float wY = pos;
                float wTimeText = paintLongfont.measureText("" + obj.getTime());
                float startX = wY - wTimeText / 2;
                float endX = wY + wTimeText / 2;
                if (startX < axisXleftWidth) {
                    startX = axisXleftWidth;
                    endX = 1 * wTimeText + startX;
                }
                if (endX > getWidth() - axisXrightWidth) {
                    endX = getWidth() - axisXrightWidth;
                    startX = endX - 1 * wTimeText;
                }
                RectF rectT = new RectF(startX, this.axisYtopHeight - longitudeFontSize, endX, this.axisYtopHeight);
                if (this.axisYtopHeight > longitudeFontSize) {
                    canvas.drawRect(rectT, paintLongfont);
                }
                paintTime.setColor(crossFontColor);
                paintLongfont.setColor(crossFontColor);
                if (this.axisYtopHeight > longitudeFontSize) {
                    drawText(canvas, obj.getTime(), rectT, paintLongfont);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tips are drawn here for the touched candle; onDraw skips them while the crosshair is up.
        drawTips(canvas);

    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Receives the touched candle on each crosshair redraw and a hide event when the crosshair is
     * dismissed.
     */
    protected OnKCrossLineMoveListener onKCrossLineMoveListener;


    private OnNormClickListener onNormClickListener;

    public void setOnNormClickListener(OnNormClickListener onNormClickListener) {
        this.onNormClickListener = onNormClickListener;
    }

    public OnKCrossLineMoveListener getOnKCrossLineMoveListener() {
        return onKCrossLineMoveListener;
    }

    /**
     * Set by the first long press and cleared only by ACTION_OUTSIDE. ACTION_MOVE redraws the
     * cross view only while it is set.
     */
    boolean isLongPress = false;

    /**
     * Gets every event first, from onTouchEvent. Its handlers decide whether the manual drag and
     * zoom code there still runs.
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

        // A tap first hit-tests the indicator buttons; tapping the button of the indicator already
        // shown falls through to a normal tap. Returning false after a button hit lets
        // onTouchEvent continue into its switch.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            KLogUtil.v(TAG, "onSingleTapConfirmed");
            touchX = e.getX();
            touchY = e.getY();
            lastX = e.getX();
            lastY = e.getY();
            if (macdRect != null && macdRect.contains(lastX, lastY) && subNormal != 102) {
                if (onNormClickListener != null) {
                    onNormClickListener.event4MACD();
                }
                return false;
            } else if (kdjRect != null && kdjRect.contains(lastX, lastY) && subNormal != 101) {
                if (onNormClickListener != null) {
                    onNormClickListener.event4KDJ();
                }
                return false;
            } else if (rsiRect != null && rsiRect.contains(lastX, lastY) && subNormal != 100) {
                if (onNormClickListener != null) {
                    onNormClickListener.event4RSI();
                }
                return false;
            } else if (volRect != null && volRect.contains(lastX, lastY) && subNormal != 103) {
                if (onNormClickListener != null) {
                    onNormClickListener.event4VOL();
                }
                return false;
            } else if (cciRect != null && cciRect.contains(lastX, lastY) && subNormal != 104) {
                if (onNormClickListener != null) {
                    onNormClickListener.event4CCI();
                }
                return false;
            }
            if (onKChartClickListener != null) {
                onKChartClickListener.onSingleClick();
            }


            // A plain tap dismisses the crosshair. It restores the floating current price, lets
            // the parent intercept touches again and tells the listener.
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
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            // Both views must redraw: the crosshair lives on the overlay and the tips here.
            postInvalidate();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            KLogUtil.v(TAG, "onLongPress");
            if (onKChartClickListener != null) {
                onKChartClickListener.onLongPress();
            }
            isLongPress = true;
            touchX = e.getX();
            touchY = e.getY();
            lastX = e.getX();
            lastY = e.getY();
            // Long press toggles the crosshair.
            if (showCross) {
                isDrawCurrentPrice = true;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                showCross = false;
                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            } else {
                // Showing the crosshair hides the current-price label and stops the parent from
                // stealing the following horizontal moves.
                isDrawCurrentPrice = false;
                showCross = true;
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                // touchX is taken from the view's own X, as in the other handlers. Presses
                // within 2 px of either edge return before anything is redrawn.
                touchX = e.getX();
                touchY = e.getY();

                if (touchX < 2) return;

                if (touchX > getWidth() - 2) return;
            }
            if (crossLineView != null) {
                crossLineView.postInvalidate();
            }
            postInvalidate();
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            // Flinging scrolls candles only while the crosshair is hidden.
            if (!showCross) {
                flinger.fling((int) velocityX, (int) velocityY);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            KLogUtil.v(TAG, "onScroll");
            boolean result = true;
            // With the crosshair shown, scrolling moves it and returns true, so onTouchEvent stops
            // there. Otherwise the base listener returns false and the drag code in onTouchEvent
            // handles the move.
            if (showCross) {
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                touchX = e2.getX();
                touchY = e2.getY();
                lastX = e2.getX();
                lastY = e2.getY();

                if (crossLineView != null) {
                    crossLineView.postInvalidate();
                }
            } else {
                result = super.onScroll(e1, e2, distanceX, distanceY);
            }
            return result;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            KLogUtil.v(TAG, "onDown");
            // The base listener returns false here, so ACTION_DOWN also reaches onTouchEvent's
            // switch, where drag mode is set.
            return super.onDown(e);
        }
    };

    /**
     * lastX is the drag reference point; during a drag it moves only after a step of whole candles
     * has been applied.
     */
    float lastX;
    float lastY;
    /**
     * Field initialisers run in textual order after the super constructor, so gestureListener is
     * already set and getContext() is available here.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
    /**
     * Finger spacing at the previous zoom step; each step compares against it.
     */
    float mStartDis;
    int touchMode = 0;//0:普通 1:缩放 3:拖动
    Runnable mLongPressRunnable;
    /**
     * Must be assigned by the caller for the view to block or release parent touch interception;
     * every use checks it for null.
     */
    public ViewParent mParentView;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the gesture detector handles are not processed again below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                KLogUtil.v(TAG, "ACTION_DOWN");
                touchMode = 3;//拖动
                touchX = event.getX();
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance from lastX, which is not updated on every move. Small moves therefore
                // add up until they pass MINDIS and count as a drag step.
                float dis = event.getX() - lastX;
                if (Math.abs(dis) > MINDIS && mLongPressRunnable != null) {
                    removeCallbacks(mLongPressRunnable);
                }
                touchX = event.getX();
                touchY = event.getY();
                lastY = event.getY();
                if (showCross) {
                    KLogUtil.v(TAG, "ACTION_MOVE showCross");
                    if (isLongPress && crossLineView != null) {
                        crossLineView.postInvalidate();
                        return true;
                    }
                } else if (touchMode == 1) {//缩放
                    // Pinch zoom: vv is the ratio of the current finger spacing to the last one.
                    int count = event.getPointerCount();
                    KLogUtil.v(TAG, "ACTION_MOVE TOUCH_ZOOM pointCount=" + count);
                    if (mStartDis < MINDIS) {
                        return true;
                    }
                    KLogUtil.v(TAG, "ACTION_MOVE TOUCH_ZOOM");
                    float dis2 = distance(event);

                    float vv = dis2 / mStartDis;
                    if (Math.abs(dis2 - mStartDis) < MINDIS) {
                        return true;
                    }
                    // Zooming in gives wider candles, so fewer fit. zoomVlue is half the drop in
                    // count, at least 1; when it is 1 the count still drops by one. Example:
                    // dataWidth 600, candleWidth about 7, drawCount 86, vv 1.2: width 8.4, 71
                    // slots, zoomVlue 7, candleWidth 600/71.
                    if (vv > 1) {
                        float newCandleWidth = candleWidth * vv;
                        int newdrawCount = (int) (getDataWidth() / newCandleWidth);
                        int zoomVlue = (drawCount - newdrawCount) / 2;
                        if (zoomVlue <= 0) zoomVlue = 1;
                        if (zoomVlue == 1) {
                            newdrawCount--;
                        }
                        zoomCount++;
                        if (zoomCount > 10000) {
                            zoomCount = 0;
                        }
                        // Zoom-in stops at three times the default width; the break leaves
                        // candleWidth and mStartDis unchanged.
                        if (newCandleWidth <= DEFAULT_CANDLE_WIDTH * 3) {
                            candleWidth = getDataWidth() / newdrawCount;
                            // The right edge moves only on every second zoom step (zoomCount
                            // even).
                            if (zoomCount % 2 == 0) {
                                drawIndexEnd = drawIndexEnd - zoomVlue;
                            }
                        } else {
                            break;
                        }
                    } else if (vv < 1) {
                        // Zooming out mirrors zooming in: more slots, the right edge moves later
                        // in the list, and candles are never narrower than 0.2 of the default
                        // width.
                        float newCandleWidth = candleWidth * vv;
                        int newdrawCount = (int) (getDataWidth() / newCandleWidth);

                        int zoomVlue = (newdrawCount - drawCount) / 2;
                        if (zoomVlue <= 0) zoomVlue = 1;
                        if (zoomVlue == 1) {
                            newdrawCount++;
                        }
                        zoomCount++;
                        if (zoomCount > 10000) {
                            zoomCount = 0;
                        }
                        if (newCandleWidth >= DEFAULT_CANDLE_WIDTH * 0.2f) {
                            candleWidth = getDataWidth() / newdrawCount;
                            if (zoomCount % 2 == 0) {
                                drawIndexEnd = drawIndexEnd + zoomVlue;
                            }
                        } else {
                            candleWidth = DEFAULT_CANDLE_WIDTH * 0.2f;
                        }
                    }
                    // Each step measures against the spacing just reached. The blank slots are
                    // recomputed because candleWidth changed.
                    mStartDis = distance(event);
                    isNeedInitBlankOffset = true;
                    postInvalidate();
                    return true;
                } else if (touchMode == 3) {//拖动
                    KLogUtil.v(TAG, "ACTION_MOVE TOUCH_DRAG");
                    int count = event.getPointerCount();
                    KLogUtil.v(TAG, "ACTION_MOVE TOUCH_DRAG pointCount=" + count);
                    // A drag stops as soon as a second finger is down.
                    if (event.getPointerCount() > 1) {//双指操作不会继续移动
                        return true;
                    }
                    if (Math.abs(dis) < MINDIS) {
                        return true;
                    }
                    // The drag distance becomes whole candles. Moving the finger left (dis < 0)
                    // calls kLineMoveRight, which brings newer candles in; moving it right shows
                    // older ones.
                    int v = KNumberUtil.roundUp(Math.abs(dis / candleWidth));
                    if (v > 0) {
                        if (dis < 0) {
                            kLineMoveRight(v);
                        } else if (dis > 0) {
                            kLineMoveLeft(v);
                        }
                        lastX = event.getX();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger always hands touch interception back to the parent.
                if (mParentView != null) {
                    mParentView.requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                touchMode = 0;
                isLongPress = false;
                return true;
            // A second finger switches to zoom mode and records the starting spacing. ACTION_MOVE
            // ignores zoom steps while that spacing is below MINDIS.
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = 1;//规定移动后出现缩放效果
                if (mLongPressRunnable != null) {
                    removeCallbacks(mLongPressRunnable);
                }
                mStartDis = distance(event);
                KLogUtil.v(TAG, "ACTION_POINTER_DOWN");
                if (mStartDis > MINDIS) {
                    touchMode = 1;
                } else {
                    KLogUtil.v(TAG, "ACTION_POINTER_DOWN < MINDIS");
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // After one finger lifts, the other neither zooms nor drags until a new
                // ACTION_DOWN sets drag mode again.
                touchMode = 0;
                return true;
            default:
                return true;
        }
        return true;
    }

    /**
     * Straight-line distance between the first two pointers; the event must carry at least two.
     */
    protected float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Step counter for pinch zoom; only even steps shift drawIndexEnd. It wraps to 0 past 10000.
     */
    int zoomCount = 0;

    /**
     * Shows older candles. Blank slots are used up first, and only the rest of value moves
     * drawIndexEnd. Example: blankOffset 3, value 2 gives blank 1 with the index unchanged.
     * blankOffset 3, value 5 gives blank -2 and value |5 - 2| = 3.
     */
    void kLineMoveLeft(int value) {
        if (value <= 0) return;

        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        if (blankOffset > 0) {//K线图右侧出现空白位置
            blankOffset -= value;
            if (blankOffset < 0) {//如果手指移动到把空白位置占完
                value = Math.abs(value + blankOffset);
            } else {//如果手指没移动到把空白位置占完,那就直到占完
                value = 0;
            }
        } else {
            // With no blank slots left the offset keeps falling below zero along with the index.
            // Bounds on drawIndexEnd come later, in initDrawCount.
            blankOffset -= value;
        }
        drawIndexEnd -= value;

        postInvalidate();
    }

    /**
     * Shows newer candles. A negative blankOffset is paid back first; any surplus becomes blank
     * slots or index movement. Example: blank -2, value 5 gives blank 3, and since 3 - 5 < 0,
     * value becomes 5 - 3 = 2.
     */
    void kLineMoveRight(int value) {
        if (value <= 0) return;
        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        if (blankOffset < 0) {
            blankOffset += value;
            if (blankOffset > 0) {
                if ((blankOffset - value) < 0) {
                    value = value - blankOffset;
                } else {
                    value = 0;
                }
            }
            // Blank slots never go past the allowance computed in initDrawCount.
            if (blankOffset > maxBlankOffset) {//因为往右超过最大可以偏移的位置了所以只能偏移到最大量
                blankOffset = maxBlankOffset;
            }
        } else if (blankOffset < maxBlankOffset) {//往右如果没达到最大偏移的话,则直接叠加偏移
            blankOffset += value;
            if (blankOffset > maxBlankOffset) {//如果偏移后大于最大偏移，则调整到最大偏移位置！
                blankOffset = maxBlankOffset;
            }
            value = 0;
        }
        drawIndexEnd += value;

        postInvalidate();
    }

    private RectF volRect;


    /**
     * Marks the visible high and low: the first candle, scanning from the right, whose high equals
     * maxHigh and whose low equals minLow. Each gets a short leader line and a filled value box.
     */
    protected void drawValueText(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }

        RectF rectF = new RectF();
        // The walk starts at the rightmost occupied slot, after the blank slots, and moves left
        // one candle width per step.
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
        boolean isHighDrawed = false;
        boolean isLowDrawed = false;
        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            KCandleObj item = kCandleObjList.get(i);
            rectF.left = rectF.right - 0.88f * candleWidth;
            float x = rectF.right - 0.88f * candleWidth / 2f;//蜡烛图的实体正中心

            int xxBit = KDisplayUtil.dip2px(getContext(), 12);

            //y轴位置
            float y = getYbyPrice(item.getHigh());

            Paint paint = getPaint();
            paint.setColor(valueTextFillColor);
            paint.setTextSize(valueTextSize);
            paint.setStrokeWidth(2);

            float rectX = x + xxBit;//默认位置
            // Candles right of the view centre put their label on the left so it stays on screen.
            if (x > (getWidth() / 2)) {//会越界到k线图中间位置的时候
                rectX = x - xxBit;
            }
            // Exact float equality works here because maxHigh and minLow were copied from these
            // same candles in initMaxMinValue.
            if (!isHighDrawed && (maxHigh == item.getHigh())) {
                //直线
                paint.setColor(valueTextFillColor);
                canvas.drawLine(x, y, rectX, y, paint);
                //矩形边框
                String maxText = KNumberUtil.beautifulDouble(maxHigh, numberScal);
                float measureTextlength = paint.measureText(maxText) + 4;
                RectF rectHi = new RectF(rectX, y - valueTextSize / 2 - 2, rectX + measureTextlength, y + valueTextSize / 2 + 2);
                if (x > (getWidth() / 2)) {//会越界到k线图中间位置的时候
                    rectHi = new RectF(rectX - measureTextlength, y - valueTextSize / 2 - 2, rectX, y + valueTextSize / 2 + 2);
                }
                canvas.drawRect(rectHi, paint);
                paint.setColor(valueTextColor);
                drawText(canvas, maxText, rectHi, paint);
                isHighDrawed = true;
            }


            if (!isLowDrawed && (minLow == item.getLow())) {
                //直线
                paint.setColor(valueTextFillColor);
                y = getYbyPrice(item.getLow());
                canvas.drawLine(x, y, rectX, y, paint);
                //矩形边框
                String minText = KNumberUtil.beautifulDouble(minLow, numberScal);

                float measureTextlength = paint.measureText(minText) + 4;
                RectF rectHi = new RectF(rectX, y - valueTextSize / 2 - 2, rectX + measureTextlength, y + valueTextSize / 2 + 2);
                if (x > (getWidth() / 2)) {//会越界到k线图中间位置的时候
                    rectHi = new RectF(rectX - measureTextlength, y - valueTextSize / 2 - 2, rectX, y + valueTextSize / 2 + 2);
                }
                canvas.drawRect(rectHi, paint);
                paint.setColor(valueTextColor);
                drawText(canvas, minText, rectHi, paint);
                isLowDrawed = true;
            }
            rectF.right -= candleWidth;
        }

    }

    protected void drawSMA(Canvas canvas) {
        drawMainChart(canvas);
        drawMianLine(canvas);

    }

    protected void drawEMA(Canvas canvas) {
        drawMainChart(canvas);
        drawMianLine(canvas);
    }

    Bitmap mBuyBtimap;
    Bitmap mSellBitmap;

    /**
     * 13 dp text size for the centred watermark.
     */
    private int tbjFontSize = KDisplayUtil.dip2px(getContext(), 13);

    /**
     * 绘制主图中间的水印
     */
    public void drawFlag(Canvas canvas) {
        // Draws a faint fixed text centred in the main data area. The baseline is the pane's
        // mid-height plus half the font size.
        Paint paint = getPaint();
        paint.setColor(Color.parseColor("#55888888"));
        paint.setTextSize(tbjFontSize);
        float w = paint.measureText("kchart.example");
        float y = getDataHeightMian() * 0.5f + axisYtopHeight + 0.5f * tbjFontSize;
        canvas.drawText("kchart.example", getWidth() / 2f - w / 2f, y, paint);
    }

    //======== 各个指标     ====================//
    protected void drawBOLL(Canvas canvas) {
        drawMainChart(canvas);
        drawMianLine(canvas);
    }

    /**
     * Like drawSMA, but candles are coloured by buy/sell segments and marked with signal icons.
     */
    protected void drawBS(Canvas canvas) {
        drawBs(canvas);
        drawMianLine(canvas);
    }


    protected void drawRSI(Canvas canvas) {
        drawSubLine(canvas);
    }

    protected void drawCCI(Canvas canvas) {
        drawSubLine(canvas);
    }

    protected void drawKDJ(Canvas canvas) {
        drawSubLine(canvas);
    }

    protected void drawMACD(Canvas canvas) {
        drawMacdStick(canvas);
        drawSubLine(canvas);
    }

    /**
     * Draws each displayed sub line as segments between consecutive visible points, walking from
     * the right edge leftwards.
     */
    protected void drawSubLine(Canvas canvas) {
        if (subLineData == null || subLineData.size() == 0) {
            return;
        }
        Paint paint = getPaint();
        paint.setStrokeWidth(normalLineStrokeWidth);
        RectF rectF = new RectF();
        PointF lastPoint = new PointF();
        for (int i = 0; i < subLineData.size(); i++) {
            // Each line restarts at the rightmost occupied slot.
            rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
            KLineObj<KCandleObj> subLineObj = subLineData.get(i);
            if (subLineObj == null) continue;
            paint.setColor(subLineObj.getLineColor());//画线的颜色
            if (!subLineObj.isDisplay()) continue;
            for (int j = drawIndexEnd; j >= drawIndexStart; j--) {
                if (subLineObj.getLineData() == null) {
                    continue;
                }
                KCandleObj obj = subLineObj.getLineData().get(j);
                // A 0 value is treated as absent, and rectF.right is not advanced for it.
                if (obj.getNormValue() == 0) continue;
                rectF.left = rectF.right - 0.88f * candleWidth;
                float x = rectF.right - 0.88f * candleWidth / 2f;//蜡烛图的实体正中心

                float y = getSubY(obj.getNormValue());//y轴位置
                PointF currentPoint = new PointF();
                currentPoint.set(x, y);
                if (rectF.left < axisXleftWidth) {
                    rectF.left = axisXleftWidth;
                }
                // A segment needs a previous point, so none is drawn at the right-edge candle;
                // points left of the axis are not joined.
                if (x > axisXleftWidth && j < drawIndexEnd) {
                    canvas.drawLine(lastPoint.x, lastPoint.y, currentPoint.x, currentPoint.y, paint);
                }
                rectF.right -= candleWidth;
                lastPoint = currentPoint;
            }

        }
    }


    /**
     * Draws the indicator button strip in the lower 3/5 of the gap between the panes, and stores
     * each button's hit area for the tap handler.
     */
    public void drawNormRect(Canvas canvas) {
        if (!isDrawNormRect) return;
        RectF rectF = new RectF();
        rectF.left = axisXleftWidth;
        rectF.right = getWidth() - axisXrightWidth + 1;
        float st = 2f / 5;//定义选取中间那块区域的比例
        rectF.top = getDataHeightMian() + axisYtopHeight + axisYmiddleHeight * st;
        rectF.bottom = getDataHeightMian() + axisYtopHeight + axisYmiddleHeight - 1;
        Paint paintStroke = getPaint();
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(normalLineStrokeWidth);
        paintStroke.setColor(DEFAULT_LINE_COLOR);
        canvas.drawRect(rectF, paintStroke);
        paintStroke.setStyle(Paint.Style.FILL);

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(normalLineStrokeWidth);
        paint.setColor(DEFAULT_FONT_COLOR);
        paint.setTextSize(DEFAULT_FONT_SIZE);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Button sizes are multiples of the width of "M" (h), so they scale with the font.
        float h = paint.measureText("M");//测量M的像素大小
        float hL = 5 * h;
        float hL2 = axisXleftWidth + 15;
        float hR = hL2 + hL;

        int dip = KDisplayUtil.dip2px(getContext(), 3);
        // VOL layout: VOL and MACD are each 5h wide and side by side. KDJ starts 6h after VOL's
        // end, which leaves 1h after MACD, and RSI and CCI follow with no gaps.
        if (isDrawVol) {
            //vol按钮，用于显示和隐藏量能
            volRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            // Baseline that centres the text vertically: the midpoint of the box minus the
            // midpoint of the font's top and bottom metrics.
            int base = (int) ((volRect.bottom + volRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("VOL", volRect.centerX(), base, paint);

            //macd图形按钮，显示用参数控制
            macdRect = new RectF(hR, rectF.top + dip, hR + hL, rectF.bottom - dip);
            base = (int) ((macdRect.bottom + macdRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("MACD", macdRect.centerX(), base, paint);


            hL2 = hR + 6 * h;
            hR = hL2 + hL;
            //kdj指标的范围框
            kdjRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            base = (int) ((kdjRect.bottom + kdjRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("KDJ", kdjRect.centerX(), base, paint);

            hL2 = hR;
            hR = hL2 + hL;
            //rsi指标的范围框
            rsiRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            // The RSI baseline is taken from macdRect, which has the same top and bottom as every
            // button, so the result is the same.
            base = (int) ((macdRect.bottom + macdRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("RSI", rsiRect.centerX(), base, paint);

            hL2 = hR;
            hR = hL2 + hL;
            //cci指标的范围框
            cciRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            base = (int) ((cciRect.bottom + cciRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("CCI", cciRect.centerX(), base, paint);

        } else {
            //macd图形按钮，显示用参数控制
            macdRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            int base = (int) ((macdRect.bottom + macdRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("MACD", macdRect.centerX(), base, paint);

            hL2 = hL2 + 6 * h;
            hR = hL2 + 4 * h;
            //kdj指标的范围框
            kdjRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            base = (int) ((kdjRect.bottom + kdjRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("KDJ", kdjRect.centerX(), base, paint);

            hL2 = hL2 + 5 * h;
            hR = hL2 + 4 * h;
            //rsi指标的范围框
            rsiRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            base = (int) ((macdRect.bottom + macdRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("RSI", rsiRect.centerX(), base, paint);

            hL2 = hL2 + 5 * h;
            hR = hL2 + 4 * h;
            //cci指标的范围框
            cciRect = new RectF(hL2, rectF.top + dip, hR, rectF.bottom - dip);
            base = (int) ((cciRect.bottom + cciRect.top - fm.bottom - fm.top) / 2);
            canvas.drawText("CCI", cciRect.centerX(), base, paint);
        }

        // The button of the active indicator gets an outline. An unknown code returns without one.
        RectF switchRect = null;
        if (subNormal == 102) {
            switchRect = macdRect;
        } else if (subNormal == 101) {
            switchRect = kdjRect;
        } else if (subNormal == 100) {
            switchRect = rsiRect;
        } else if (subNormal == 103) {
            switchRect = volRect;
        } else if (subNormal == 104) {
            switchRect = cciRect;
        } else {
            return;
        }
        canvas.drawRect(switchRect, paintStroke);
    }

    /**
     * Volume bars run from each candle's volume down to the pane bottom and share the candle's
     * colour rule; a close equal to the open counts as rising.
     */
    protected void drawSubVol(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(candleStrokeWidth);
        Paint paintLine = getPaint();
        paintLine.setColor(longitudeColor);
        paintLine.setStrokeWidth(borderStrokeWidth);
        //底部Y轴
        float y2 = getHeight() - axisYbottomHeight;
        RectF rectF = new RectF();
        // Slots are laid out right to left from the last occupied slot, as in the candle drawer.
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            KCandleObj item = kCandleObjList.get(i);
            rectF.left = rectF.right - 0.88f * candleWidth;

            if (rectF.left < axisXleftWidth) {
                rectF.left = axisXleftWidth;
            }
            float y1ForVol = getSubY(item.getVol());//y轴位置
            //vol 的位置和长度
            RectF rectF2 = new RectF();
            rectF2.left = rectF.left;
            rectF2.right = rectF.right;
            rectF2.top = y1ForVol;
            rectF2.bottom = y2;

            //阳线阴线着色
            if (item.getClose() >= item.getOpen()) {
                paint.setColor(candlePostColor);
            } else {
                paint.setColor(candleNegaColor);
            }
            // Bars at least 1 px tall stay visible when the volume is tiny.
            if ((rectF2.bottom - rectF2.top) < 1) {
                rectF2.bottom = rectF2.top + 1;
            }
            canvas.drawRect(rectF2, paint);

            rectF.right -= candleWidth;
        }
    }

    /**
     * Draws MACD histogram bars from the zero line, plus vertical divider lines at regular index
     * intervals.
     */
    protected void drawMacdStick(Canvas canvas) {
        if (subList == null || subList.size() == 0) {
            return;
        }
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(candleStrokeWidth);
        Paint paintLine = getPaint();
        paintLine.setColor(longitudeColor);


        paintLine.setStrokeWidth(borderStrokeWidth);
        // y of the zero value; every bar spans from here to its own value.
        float macdBase = getSubY(0);//每次计算都在和0轴做比较
        RectF rectF = new RectF();
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
        int closeDrawCount = 0;//最左侧部分不绘制

        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            KCandleObj candleObj = subList.get(i);
            float x = rectF.right - 0.88f * candleWidth / 2f;//x表示中点

            if (i < drawIndexEnd) {
                //按间隔画分割线
                int countn4times = (int) Math.ceil(drawCount / 3);
                int dcSb3 = drawCount % 3;
                if (i < drawIndexEnd && i >= drawIndexStart && ((i - 1 - dcSb3) % countn4times) == 0) {
                    //画竖起来的细条
                    canvas.drawLine(x, getHeight() - axisYbottomHeight - getDataHeightSub(),
                            x, getHeight() - axisYbottomHeight, paintLine);
                }

            }
            rectF.left = rectF.right - 0.88f * candleWidth;

            // The first slot that crosses the left axis is clipped and drawn; after that nothing
            // more is drawn and rectF.right stops moving.
            if (rectF.left < axisXleftWidth) {
                rectF.left = axisXleftWidth;
                closeDrawCount++;
            }
            if (closeDrawCount <= 1) {
                // A non-zero high is a rising bar in candlePostColor; otherwise low gives a
                // falling bar in candleNegaColor.
                float valueObj = candleObj.getHigh();//柱值，为0时取low
                paint.setColor(candlePostColor);
                if (valueObj == 0.0f) {
                    valueObj = candleObj.getLow();
                    paint.setColor(candleNegaColor);
                }
                float y = getSubY(valueObj);//y轴位置
                RectF rectF2 = new RectF();
                rectF2.left = rectF.left;
                rectF2.right = rectF.right;
                rectF2.top = y;
                rectF2.bottom = macdBase;
                // Top and bottom are swapped for bars below zero so the rectangle is not inverted.
                if (y > macdBase) {
                    rectF2.top = macdBase;
                    rectF2.bottom = y;
                }
                if (valueObj != 0) {//值为0时不补足最小高度
                    if ((rectF2.bottom - rectF2.top) < 1) {
                        rectF2.bottom = rectF2.top + 1;
                    }
                }

                canvas.drawRect(rectF2, paint);
                rectF.right -= candleWidth;
            }
        }
    }

    /**
     * 价格转换为Y轴坐标
     *
     * @param value
     * @return
     */
    public float getYbyPrice(float value) {
        // Linear map from the padded price range to the main pane: startYdouble goes to the pane
        // bottom (getHeight() * mainF - axisYmiddleHeight) and stopYdouble to that minus the pane
        // height. Example: range 99..111, pane 600 px, bottom 620: price 105 gives 620 - 6 * 600 /
        // 12 = 320.
        float value2 = value - startYdouble;
        return getHeight() * mainF - axisYmiddleHeight - value2 * getDataHeightMian() / (stopYdouble - startYdouble);
    }

    /**
     * Y轴坐标转换为价格
     *
     * @param y_line
     * @return
     */
    public float getPriceByY(float y_line) {
        // Reverse map measured from axisYtopHeight + getDataHeightMian(). The result is clamped to
        // the padded range, so a Y outside the pane gives the edge price.
        float value2 = stopYdouble - startYdouble;
        float value_final = startYdouble + (getDataHeightMian() + axisYtopHeight - y_line) * value2 / getDataHeightMian();
        if (value_final < startYdouble) {
            value_final = startYdouble;
        }
        if (value_final > stopYdouble) {
            value_final = stopYdouble;
        }
        return value_final;
    }

    /**
     * Y轴坐标转换为副图指标值
     *
     * @param y_line
     * @return
     */
    public float getSubPriceByY(float y_line) {
        // Reverse of getSubY from the pane bottom, clamped to subMinValue..subMaxValue.
        float value2 = subMaxValue - subMinValue;
        float value_final = subMinValue + (getHeight() - axisYbottomHeight - y_line) * value2 / getDataHeightSub();
        if (value_final < subMinValue) {
            value_final = subMinValue;
        }
        if (value_final > subMaxValue) {
            value_final = subMaxValue;
        }
        return value_final;
    }

    /**
     * 副图指标值转换为Y轴坐标
     *
     * @param value
     * @return
     */
    public float getSubY(float value) {
        // subMinValue maps to the pane bottom (getHeight() - axisYbottomHeight) and subMaxValue to
        // the pane's top; values are not clamped.
        float height = getDataHeightSub();
        float v = (value - subMinValue) * height / (subMaxValue - subMinValue);
        return getHeight() - axisYbottomHeight - v;
    }

    /**
     * 绘制横向指标线
     *
     * @param canvas
     */
    protected void drawLatitudeLine(Canvas canvas) {
        // Rebuilds the price titles from the padded range and draws the grid. Index 0 is the
        // bottom line at startYdouble. Example: 5 lines over 99..111 give titles 99, 102, 105,
        // 108, 111.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        //1.标出坐标位置
        axisYleftTitles.clear();
        float itemHeight = (stopYdouble - startYdouble) / (latitudeLineNumber - 1);
        for (int i = 0; i < latitudeLineNumber; i++) {
            float price = startYdouble + i * itemHeight;
            axisYleftTitles.add("" + KNumberUtil.beautifulDouble(price, numberScal));
        }
        //2.绘制矩形位置
        int lat = latitudeLineNumber;
        float heightMian = getDataHeightMian();
        Paint paint = getPaint();
        paint.setColor(latitudeColor);
        paint.setStrokeWidth(borderStrokeWidth);
        float x1 = axisXleftWidth;
        float x2 = getWidth() - axisXrightWidth;
        float y1 = axisYtopHeight + getDataHeightMian();//从上向下的0，对应价格的stopY
        float heightL = 0;
        if (lat > 1) {
            heightL = heightMian / (lat - 1);
        }
        //3.指标线 -格子线
        Paint paintLine = getPaint();
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setColor(effectColor);
        paintLine.setStrokeWidth(borderStrokeWidth);
        paintLine.setPathEffect(pathEffect);
        for (int i = 0; i < lat; i++) {
            float y = y1 - i * heightL;
            // The outer lines are solid and the inner ones dashed with pathEffect.
            if (i == 0 || i == lat - 1) {
                canvas.drawLine(x1, y, x2, y, paint);
            } else {
                Path tipsColorPath = new Path();
                tipsColorPath.moveTo(x1, y);
                tipsColorPath.lineTo(x2, y);
                canvas.drawPath(tipsColorPath, paintLine);
            }
        }

        //4.标出副图坐标系
        if (isShowSubChart()) {
            // Sub pane grid: solid bottom, no top line, dashed lines in between.
            float yst2 = getHeight() - axisYbottomHeight;
            float heightSubL = getDataHeightSub() / (subLatitudeLineNumber - 1);
            for (int i = 0; i < subLatitudeLineNumber; i++) {
                float y = yst2 - i * heightSubL;
                if (i == 0) {
                    canvas.drawLine(x1, y, x2, y, paint);
                } else if (i == subLatitudeLineNumber - 1) {
                    continue;
                } else {
                    Path tipsColorPath = new Path();
                    tipsColorPath.moveTo(x1, y);
                    tipsColorPath.lineTo(x2, y);
                    canvas.drawPath(tipsColorPath, paintLine);
                }
            }

        }

    }

    /**
     * 横向指示标数字
     *
     * @param canvas
     */
    protected void drawLatitudeTitle(Canvas canvas) {
        // Draws the value labels for both panes. The titles are rebuilt the same way as in
        // drawLatitudeLine because the current-price and range code may have run in between.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        //1.标出坐标位置
        axisYleftTitles.clear();
        float itemHeight = (stopYdouble - startYdouble) / (latitudeLineNumber - 1);
        for (int i = 0; i < latitudeLineNumber; i++) {
            float price = startYdouble + i * itemHeight;
            axisYleftTitles.add("" + KNumberUtil.beautifulDouble(price, numberScal));
        }

        //2.绘制矩形位置
        int lat = latitudeLineNumber;
        float heightMian = getDataHeightMian();
        Paint paintLine = getSmallTextPaintX();

        float y1 = axisYtopHeight + getDataHeightMian();//从上向下的0，对应价格的stopY
        float heightSubL = getDataHeightSub() / (subLatitudeLineNumber - 1);
        String txtSubMax = KNumberUtil.beautifulDouble(subMaxValue, numberScal);
        String txtSubMin = KNumberUtil.beautifulDouble(subMinValue, numberScal);
        float subValueBar = (subMaxValue - subMinValue) / (subLatitudeLineNumber - 1);
        // Both sub labels are positioned by the wider of the max and min strings, so they line up
        // in one column.
        float tmpWidth = Math.max(paintLine.measureText(txtSubMax), paintLine.measureText(txtSubMin));
        float lconstWith = 0;

        if (isPriceOnLeft) {//兼容左右两侧的价格显示
            if (isAxisTitlein) {
                lconstWith = axisXleftWidth;//isAxisTitlein为true则定位在里面计算
            } else {
                lconstWith = axisXleftWidth - tmpWidth - commonPadding / 2;
            }
        } else {
            if (isAxisTitlein) {
                lconstWith = getWidth() - axisXrightWidth - tmpWidth;//isAxisTitlein为true则定位在里面计算
            } else {
                lconstWith = getWidth() - axisXrightWidth + commonPadding / 2;
            }
        }

        for (int i = 0; i < subLatitudeLineNumber; i++) {
            //绘制右侧线块的位置
            float y = (getHeight() * mainF) + (i * heightSubL);
            // Middle labels are interpolated between the min and max and formatted with
            // formartBigNumber; the top label shows the max and the bottom one the min.
            String value = "" + KNumberUtil.formartBigNumber(subMinValue + (i * subValueBar));
            // For volume the bottom 0 label is left blank.
            if (subNormal == 103) {//vol不显示底部数字
                txtSubMin = "";
            }
            paintLine.setColor(latitudeFontColorBottom);
            if (i == 0) {
                canvas.drawText(txtSubMax, lconstWith, (float) (getHeight() * mainF) + latitudeFontSize, paintLine);
            } else if (i == subLatitudeLineNumber - 1) {
                canvas.drawText(txtSubMin, lconstWith, (float) (getHeight() - axisYbottomHeight) - latitudeFontSize / 2, paintLine);
            } else {
                canvas.drawText(value, lconstWith, y + latitudeFontSize / 2 - 2, paintLine);
            }
        }


        float l = 0;
        float r = 0;
        float heightL = 0;
        if (lat > 1) {
            heightL = heightMian / (lat - 1);
        }

        /**
         * 计算右侧关键点位置的最大和最小值
         */
        List<String> lasttexts = axisYleftTitles;
        // Index 0 holds the lowest price, not the highest; only the wider of the two widths is
        // used, so the order does not matter.
        String txtMax = lasttexts.get(0);
        String txtMin = lasttexts.get(lasttexts.size() - 1);
        float tmpWidth2 = Math.max(paintLine.measureText(txtMax), paintLine.measureText(txtMin));
        if (isPriceOnLeft) {
            if (isAxisTitlein) {//兼容左右两侧的价格显示
                l = axisXleftWidth;
                r = axisXleftWidth + commonPadding + tmpWidth2;
            } else {
                r = axisXleftWidth;
            }
        } else {
            if (isAxisTitlein) {
                l = getWidth() - axisXrightWidth - commonPadding - tmpWidth2;
                r = getWidth() - axisXrightWidth;
            } else {
                l = getWidth() - axisXrightWidth;
                r = getWidth();
            }
        }

        for (int i = 0; i < lat; i++) {
            //绘制右侧线块的位置
            float y = y1 - i * heightL;
            paintLine.setColor(latitudeFontColor);
            Rect rect = new Rect((int) l, (int) (y - latitudeFontSize / 2), (int) r, (int) (y + latitudeFontSize / 2));
            paintLine.setTextAlign(Paint.Align.CENTER);
            // The bottom title goes just below its line and the top one a font height lower, so
            // both stay inside the pane; the rest are centred on their lines.
            if (i == 0) {
                canvas.drawText(axisYleftTitles.get(i), rect.centerX(), y + commonPadding / 2, paintLine);
            } else if (i == lat - 1) {
                canvas.drawText(axisYleftTitles.get(i), rect.centerX(), y + latitudeFontSize, paintLine);
            } else {
                drawText(canvas, axisYleftTitles.get(i), rect, paintLine);
            }
        }
    }


    /**
     * 纵向指标线
     *
     * @param canvas
     */
    protected void drawLongitudeLineTitle(Canvas canvas) {
        // Draws the left and right border lines of the main pane, and of the sub pane when it is
        // shown.
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        float hm = getDataHeightMian();
        //1.标出坐标位置
        Paint paintL = getPaint();
        paintL.setColor(longitudeColor);//左侧竖线条颜色
        paintL.setStrokeWidth(borderStrokeWidth);//边框宽度
        Paint paintT = getPaint();
        paintT.setColor(longitudeFontColor);//下方时间的颜色
        paintT.setTextSize(longitudeFontSize);//下方时间的尺寸

        float x1 = axisXleftWidth;
        float x2_tmp = getDataWidth() + axisXleftWidth;
        float y1 = axisYtopHeight;
        float y2 = 0;

        //副图左右两侧竖线
        if (showSubChart) {
            float subY1 = axisYtopHeight + getDataHeightMian() + axisYmiddleHeight;
            float subY2 = getHeight() - axisYbottomHeight;
            canvas.drawLine(x1, subY1, x1, subY2, paintL);//左侧竖线
            canvas.drawLine(x2_tmp, subY1, x2_tmp, subY2, paintL);//右侧竖线
        }
        /**
         * 主图左右两侧竖线
         */
        y2 = y1 + hm;
        canvas.drawLine(x1, y1, x1, y2, paintL);//左侧竖线
        canvas.drawLine(x2_tmp, y1, x2_tmp, y2, paintL);//右侧竖线

    }


    /**
     * 绘制选中的时候参数文字，最上方显示的文字
     *
     * @param canvas
     */
    public void drawTips(Canvas canvas) {
        // Writes "title:value" for each main line along the top of the main pane, and for each sub
        // line (plus the MACD bar) along the top of the sub pane.
        if (!showTips) return;//默认tips显示
        if (mainLineData != null) {
            if (mainLineData.size() == 0) {//全部都没有数据的时候不绘制指标
                return;
            }
        } else {
            return;
        }

        // Values come from the right-edge candle, or from the touched candle while the crosshair
        // is up.
        int index = drawIndexEnd;
        if (showCross) {
            index = getTouchIndex();
        }
        Paint paint = getPaint();
        paint.setTextSize(tipsFontSize);
        float lX = 0;
        for (int i = 0; i < mainLineData.size(); i++) {
            if (mainLineData.get(i) != null && mainLineData.get(i).getLineData() != null && mainLineData.get(i).getLineData().size() >= index) {
                KLineObj<KCandleObj> lineObj = mainLineData.get(i);
                paint.setColor(lineObj.getLineColor());
                String value = lineObj.getTitle() + ":" + KNumberUtil.beautifulDouble(lineObj.getLineData().get(index).getNormValue(), numberScal);
                float l2t = axisXleftWidth;
                // With tipsMove set and the finger in the left half, the row is right-aligned: the
                // full string is measured and 10 px is allowed per gap.
                if (tipsMove) {
                    if (showCross && touchX < getDataWidth() / 2) {
                        //计算宽度
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int j = 0; j < mainLineData.size(); j++) {
                            stringBuilder.append(mainLineData.get(j).getTitle()).append(":").append(KNumberUtil.beautifulDouble(mainLineData.get(j).getLineData().get(index).getNormValue(), numberScal));
                        }
                        float w = paint.measureText(stringBuilder.toString());
                        l2t = (getWidth() - axisXrightWidth) - w - (mainLineData.size() + 1) * 10;
                    }
                }
                // Only the first item takes a start position; later items follow at their measured
                // width plus 10 px. With the price on the right the main row always starts at x =
                // 10.
                if (lX == 0) {
                    if (isPriceOnLeft) {//兼容左右两侧的价格显示
                        lX = l2t + 10;
                        if (isAxisTitlein) lX += getTextPaintX().measureText(KNumberUtil.beautifulDouble(lineObj.getLineData().get(index).getNormValue(), numberScal)) + 10;
                    } else {
                        lX = 10;
                    }
                }
                canvas.drawText(value, lX, axisYtopHeight + tipsFontSize + 2, paint);
                lX += paint.measureText(value) + 10;
            }
        }
        if (subLineData != null) {
            if (subLineData.size() == 0) {//全部都没有数据的时候不绘制指标
                return;
            }
        } else {
            return;
        }
        // Volume has no line tips.
        if (subNormal == 103) return;
        float nX = 0;
        for (int i = 0; i < subLineData.size(); i++) {
            if (subLineData.get(i).getLineData() != null && subLineData.get(i).getLineData().size() >= index) {
                KLineObj<KCandleObj> lineObj = subLineData.get(i);
                paint.setColor(lineObj.getLineColor());
                String value = lineObj.getTitle() + ":" + KNumberUtil.beautifulDouble(lineObj.getLineData().get(index).getNormValue());

                float l2t = axisXleftWidth;
                if (tipsMove) {
                    if (showCross && touchX < getDataWidth() / 2) {
                        //计算宽度
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int j = 0; j < subLineData.size(); j++) {
                            stringBuilder.append(subLineData.get(j).getTitle() + ":")
                                    .append(KNumberUtil.beautifulDouble(subLineData.get(j).getLineData().get(index).getNormValue()));
                        }
                        if (subNormal == 102) {
                            float value1 = subList.get(index).getHigh();
                            if (value1 == 0.0f) {
                                value1 = subList.get(index).getLow();
                            }
                            stringBuilder.append("MACD:" + KNumberUtil.beautifulDouble(value1, numberScal));
                        }
                        float w = paint.measureText(stringBuilder.toString());
                        l2t = (getWidth() - axisXrightWidth) - w - (subLineData.size() + 1) * 10;
                    }
                }
                // With titles inside the chart the sub row starts after the width of the sub max
                // label, so it does not cover that label.
                if (nX == 0) {
                    nX = 10 + l2t;
                    if (isAxisTitlein) nX += getTextPaintX().measureText(KNumberUtil.beautifulDouble(subMaxValue)) + 10;
                }
                canvas.drawText(value, nX, getDataHeightMian() + axisYtopHeight + axisYmiddleHeight + tipsFontSize + 2, paint);
                nX += paint.measureText(value) + 10;
                // After the last MACD line the histogram value is appended, coloured by its sign
                // with the same high/low rule as the bars.
                if (subNormal == 102 && i == subLineData.size() - 1) {
                    paint.setColor(candlePostColor);
                    float value1 = subList.get(index).getHigh();
                    if (value1 == 0.0f) {
                        value1 = subList.get(index).getLow();
                        paint.setColor(candleNegaColor);
                    }
                    canvas.drawText("MACD:" + KNumberUtil.beautifulDouble(value1, numberScal), nX, getDataHeightMian() + axisYtopHeight + axisYmiddleHeight + tipsFontSize + 2, paint);
                }

            }
        }
    }

    /**
     * Only the list is replaced; drawIndexEnd and blankOffset keep their values and are clamped
     * again on the next draw.
     */
    public void setkCandleObjList(List<KCandleObj> kCandleObjList) {
        this.kCandleObjList = kCandleObjList;
        postInvalidate();
    }

    public void setMainLineData(List<KLineObj<KCandleObj>> mainLineData) {
        this.mainLineData = mainLineData;
        postInvalidate();
    }

    public void setSubNormal(int subNormal) {
        this.subNormal = subNormal;
        postInvalidate();
    }

    public void setMainNormal(int mainNormal) {
        this.mainNormal = mainNormal;
        postInvalidate();
    }

    /**
     * This setter and setSubList do not redraw. The new data appears on the next invalidate, such
     * as the one from setSubNormal.
     */
    public void setSubLineData(List<KLineObj<KCandleObj>> subLineData) {
        this.subLineData = subLineData;
    }

    public void setSubList(List<KCandleObj> subList) {
        this.subList = subList;
    }

    /**
     * 触摸点是否位于图表左半部分
     */
    public boolean isToucInLeftChart() {
        // Splits the data area at its centre; a touch exactly on the centre counts as the left
        // half.
        float center = (getWidth() - axisXleftWidth - axisXrightWidth) / 2f + axisXleftWidth;
        return !(touchX > center);
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
        postInvalidate();
    }

    /**
     * Picks the number of decimals for labels from the latest quote and never lowers an existing
     * value except when the quote's text has no dot. Example: 1.2345f prints as "1.2345", giving
     * max(4, current).
     */
    public void initNumberScal() {
        if (TextUtils.isEmpty(String.valueOf(currentPrice)) || currentPrice <= 0) {
            this.numberScal = Math.max(2, this.numberScal);
        } else {
            int dotIndex = String.valueOf(currentPrice).indexOf(".");
            if (dotIndex > 0) {
                try {
                    this.numberScal = Math.max(String.valueOf(currentPrice).length() - String.valueOf(currentPrice).indexOf(".") - 1, this.numberScal);
                } catch (Exception e) {
                    this.numberScal = Math.max(2, this.numberScal);
                }
            } else {
                this.numberScal = 0;
            }
        }
    }

    /**
     * 买卖点圆圈半径
     */
    private float bsFillCircleWidth = KDisplayUtil.dip2px(getContext(), 1.5f);
    private float bsDiffuseCircleWidth = KDisplayUtil.dip2px(getContext(), 2.5f);

    ViewFlinger flinger = new ViewFlinger();

    /**
     * Text size follows the candle width but never drops below 12 dp.
     */
    public float getBSTextSize() {
        if (candleWidth < KDisplayUtil.dip2px(getContext(), 12)) {
            return KDisplayUtil.dip2px(getContext(), 12);
        } else {
            return candleWidth;
        }
    }


    public int getBSCandleColor(boolean startS) {

        if (startS) {
            return candleSColor;
        } else {
            return candleBColor;
        }
    }

    /**
     * Set by initStartB from the rightmost B or S flag in the visible window; with no flag it
     * keeps its previous value.
     */
    public boolean isStartB;//可见区域中最后出现的信号是否为买点

    /**
     * Walks the visible window from the right and stops at the first candle flagged B or S,
     * ignoring case.
     */
    public void initStartB() {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }

        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            if ("B".equalsIgnoreCase(kCandleObjList.get(i).bsFlag)) {
                isStartB = true;
                break;
            } else if ("S".equalsIgnoreCase(kCandleObjList.get(i).bsFlag)) {
                isStartB = false;
                break;
            }

        }
    }

    /**
     * Draws candles coloured by signal segments, then signal icons and dots. Walking leftwards, a
     * candle takes the current colour, and its own flag then switches the colour for candles
     * further left: after a B they use candleBColor, after an S candleSColor.
     */
    protected void drawBs(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        //找寻最先出现的是B还是S
        initStartB();

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(candlePostColor);
        paint.setStrokeWidth(candleStrokeWidth);

        Paint paintLine = getPaint();
        paintLine.setColor(longitudeColor);
        paintLine.setStrokeWidth(borderStrokeWidth);

        RectF rectF = new RectF();
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        boolean isStart = isStartB;
        int closeDrawCount = 0;//最左侧部分不绘制
        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            KCandleObj candleObj = kCandleObjList.get(i);

            // Time ticks follow the same rules as in drawMainChart.
            if (i >= drawIndexStart && i < drawIndexEnd - 1 && kCandleObjList.size() > 3) {//最右两根不绘制时间内容
                //按间隔绘制时间刻度
                String strTimenow = KDateUtil.getAxisXTimeByCycle(candleObj.getTime(), getCycle(), true);
                float x = rectF.right - 0.88f * candleWidth / 2f;//x表示中点
                int countn4times = (int) Math.ceil(drawCount / 3);
                int dcSb3 = drawCount % 3;
                if (i < drawIndexEnd && i >= drawIndexStart && ((i - 1 - dcSb3) % countn4times) == 0) {
                    canvas.drawLine(x, axisYtopHeight, x, axisYtopHeight + getDataHeightMian(), paintLine);
                    Paint paintY = getTextPaintY();
                    float wtimenow = paintY.measureText(strTimenow);
                    float startxT = x - wtimenow / 2;
                    if (startxT < axisXleftWidth) {//如果下标位置都落到了左Y轴外，往右边移动
                        startxT = axisXleftWidth;
                    }
                    if (startxT + wtimenow > getWidth() - axisXrightWidth) {//如果终点落在右Y轴外则要往左边移动
                        startxT = getWidth() - axisXrightWidth - wtimenow;
                    }
                    canvas.drawText(strTimenow, startxT, axisYtopHeight + getDataHeightMian() + longitudeFontSize, paintY);


                }
            }

            rectF.left = rectF.right - 0.88f * candleWidth;

            float x = rectF.right - 0.88f * candleWidth / 2f;//x表示中点

            if (candleObj.getClose() > candleObj.getOpen()) {//阳线
                //画柱状
                paint.setColor(getBSCandleColor(isStart));
                rectF.top = getYbyPrice(candleObj.getClose());
                rectF.bottom = getYbyPrice(candleObj.getOpen());
                if (x > axisXleftWidth) {
                    //计算影线
                    float startY = getYbyPrice(candleObj.getClose());
                    float endY = getYbyPrice(candleObj.getHigh());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                    startY = getYbyPrice(candleObj.getLow());
                    endY = getYbyPrice(candleObj.getOpen());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                }
            } else if (candleObj.getClose() < candleObj.getOpen()) {//阴线
                paint.setColor(getBSCandleColor(isStart));
                rectF.top = getYbyPrice(candleObj.getOpen());
                rectF.bottom = getYbyPrice(candleObj.getClose());

                if (x > axisXleftWidth) {
                    //计算影线
                    float startY = getYbyPrice(candleObj.getOpen());
                    float endY = getYbyPrice(candleObj.getHigh());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                    startY = getYbyPrice(candleObj.getLow());
                    endY = getYbyPrice(candleObj.getClose());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                }
            } else {//十字星
                paint.setColor(getBSCandleColor(isStart));

                //画柱状图
                rectF.top = getYbyPrice(candleObj.getOpen());
                rectF.bottom = getYbyPrice(candleObj.getClose());
                if (x > axisXleftWidth) {
                    float startY = getYbyPrice(candleObj.getLow());
                    float endY = getYbyPrice(candleObj.getHigh());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                }
            }

            if (rectF.left < axisXleftWidth) {
                rectF.left = axisXleftWidth;
                closeDrawCount++;
            }
            if (closeDrawCount <= 1) {
                if (rectF.bottom - rectF.top < 1) {
                    rectF.bottom = rectF.top + 1;
                }

                canvas.drawRect(rectF, paint);

                rectF.right -= candleWidth;
                if (!TextUtils.isEmpty(candleObj.bsFlag)) {
                    if ("B".equalsIgnoreCase(candleObj.bsFlag)) {
                        isStart = false;
                    } else if ("S".equalsIgnoreCase(candleObj.bsFlag)) {
                        isStart = true;
                    }
                }
            }


        }
        //买卖点标记
        if (mBuyBtimap == null || mBuyBtimap.isRecycled()) {
            // Icons are loaded on first use and again if recycled; the sell icon is positioned
            // with the buy icon's width and height.
            mBuyBtimap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_buy)).getBitmap();
        }
        if (mSellBitmap == null || mSellBitmap.isRecycled()) {
            mSellBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_sell)).getBitmap();
        }
        float mWidth = mBuyBtimap.getWidth();
        float mHeight = mBuyBtimap.getHeight();


        // A second pass over the same slots places the markers, without the left-edge clipping of
        // the first pass.
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            KCandleObj candleObj = kCandleObjList.get(i);
            rectF.left = rectF.right - 0.88f * candleWidth;
            //画买卖点
            if (!TextUtils.isEmpty(candleObj.bsFlag)) {
                // Dot radii scale with the body width. Example: candleWidth 15 gives an outer
                // radius of 4.4 and an inner one of 1.76.
                bsDiffuseCircleWidth = candleWidth * 0.88f / 3f;
                bsFillCircleWidth = bsDiffuseCircleWidth * 0.4f;
                if ("B".equalsIgnoreCase(candleObj.bsFlag)) {
                    ///x是中点，y是最底端， 先画个icon抬起箭头圆圈
                    float y = getYbyPrice(candleObj.getLow());
                    // The buy icon hangs below the low with a 5 px gap past the outer dot; the
                    // sell icon sits above the high the same way.
                    canvas.drawBitmap(mBuyBtimap, (rectF.left + rectF.right) / 2 - mWidth / 2f, y + bsDiffuseCircleWidth + 5, getPaint());
                    paint.setColor(diffuseCandlePostColor);
                    canvas.drawCircle((rectF.left + rectF.right) / 2f, y, bsDiffuseCircleWidth, paint);
                    paint.setColor(candlePostColor);
                    canvas.drawCircle((rectF.left + rectF.right) / 2f, y, bsFillCircleWidth, paint);
                } else if ("S".equalsIgnoreCase(candleObj.bsFlag)) {
                    float y = getYbyPrice(candleObj.getHigh());
                    canvas.drawBitmap(mSellBitmap, (rectF.left + rectF.right) / 2 - mWidth / 2f, y - bsDiffuseCircleWidth - 5 - mHeight, getPaint());
                    paint.setColor(diffuseCandleNegaColor);
                    canvas.drawCircle((rectF.left + rectF.right) / 2f, y, bsDiffuseCircleWidth, paint);
                    paint.setColor(candleNegaColor);
                    canvas.drawCircle((rectF.left + rectF.right) / 2f, y, bsFillCircleWidth, paint);
                }
            }
            rectF.right -= candleWidth;
        }
    }

    /**
     * Draws the visible candles from the right edge leftwards: body in the right 88% of each slot,
     * wicks at the body centre, and time ticks on the same interval rule as the MACD dividers.
     */
    protected void drawMainChart(Canvas canvas) {
        if (kCandleObjList == null || kCandleObjList.size() == 0) {
            return;
        }
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(candlePostColor);
        paint.setStrokeWidth(candleStrokeWidth);

        Paint paintLine = getPaint();
        paintLine.setColor(longitudeColor);
        paintLine.setStrokeWidth(borderStrokeWidth);

        RectF rectF = new RectF();
        rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;

        int closeDrawCount = 0;//最左侧部分不绘制
        for (int i = drawIndexEnd; i >= drawIndexStart; i--) {
            KCandleObj candleObj = kCandleObjList.get(i);
            // Ticks skip the two rightmost candles and need more than three candles in the list.
            if (i >= drawIndexStart && i < drawIndexEnd - 1 && kCandleObjList.size() > 3) {//最右两根不绘制时间内容
                //按间隔绘制时间刻度
                String strTimenow = KDateUtil.getAxisXTimeByCycle(candleObj.getTime(), getCycle(), true);
                float x = rectF.right - 0.88f * candleWidth / 2f;//x表示中点
                int countn4times = (int) Math.ceil(drawCount / 3);
                int dcSb3 = drawCount % 3;
                if (i < drawIndexEnd && i >= drawIndexStart && ((i - 1 - dcSb3) % countn4times) == 0) {
                    canvas.drawLine(x, axisYtopHeight, x, axisYtopHeight + getDataHeightMian(), paintLine);
                    Paint paintY = getTextPaintY();
                    float wtimenow = paintY.measureText(strTimenow);
                    // Tick labels are centred on the tick and pushed back inside the data edges.
                    float startxT = x - wtimenow / 2;
                    if (startxT < axisXleftWidth) {//如果下标位置都落到了左Y轴外，往右边移动
                        startxT = axisXleftWidth;
                    }
                    if (startxT + wtimenow > getWidth() - axisXrightWidth) {//如果终点落在右Y轴外则要往左边移动
                        startxT = getWidth() - axisXrightWidth - wtimenow;
                    }
                    canvas.drawText(strTimenow, startxT, axisYtopHeight + getDataHeightMian() + longitudeFontSize, paintY);


                }
            }

            rectF.left = rectF.right - 0.88f * candleWidth;

            float x = rectF.right - 0.88f * candleWidth / 2f;//x表示中点

            // Rising candles draw from close up to open in candlePostColor, falling ones use
            // candleNegaColor, and candles with open equal to close use candleCrossColor.
            if (candleObj.getClose() > candleObj.getOpen()) {//阳线
                //画柱状
                paint.setColor(candlePostColor);
                rectF.top = getYbyPrice(candleObj.getClose());
                rectF.bottom = getYbyPrice(candleObj.getOpen());
                // Wicks are drawn only when the centre lies right of the left axis. Each wick is
                // at least 1 px so very short ones stay visible.
                if (x > axisXleftWidth) {
                    //计算影线
                    float startY = getYbyPrice(candleObj.getClose());
                    float endY = getYbyPrice(candleObj.getHigh());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                    startY = getYbyPrice(candleObj.getLow());
                    endY = getYbyPrice(candleObj.getOpen());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                }
            } else if (candleObj.getClose() < candleObj.getOpen()) {//阴线
                paint.setColor(candleNegaColor);
                rectF.top = getYbyPrice(candleObj.getOpen());
                rectF.bottom = getYbyPrice(candleObj.getClose());
                if (x > axisXleftWidth) {
                    //计算影线
                    float startY = getYbyPrice(candleObj.getOpen());
                    float endY = getYbyPrice(candleObj.getHigh());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                    startY = getYbyPrice(candleObj.getLow());
                    endY = getYbyPrice(candleObj.getClose());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                }
            } else {//十字星
                paint.setColor(candleCrossColor);

                //画柱状图
                rectF.top = getYbyPrice(candleObj.getOpen());
                rectF.bottom = getYbyPrice(candleObj.getClose());
                if (x > axisXleftWidth) {
                    float startY = getYbyPrice(candleObj.getLow());
                    float endY = getYbyPrice(candleObj.getHigh());
                    if (startY - endY < 1) {
                        endY = startY - 1;
                    }
                    canvas.drawLine(x, startY, x, endY, paint);
                }
            }

            // The first candle to cross the left axis is clipped to it and drawn; later ones are
            // neither drawn nor advanced.
            if (rectF.left < axisXleftWidth) {
                rectF.left = axisXleftWidth;
                closeDrawCount++;
            }
            if (closeDrawCount <= 1) {
                // A flat body still gets a 1 px height.
                if (rectF.bottom - rectF.top < 1) {
                    rectF.bottom = rectF.top + 1;
                }
                canvas.drawRect(rectF, paint);

                rectF.right -= candleWidth;
            }

        }
    }

    /**
     * 主图指标线
     *
     * @param canvas
     */
    protected void drawMianLine(Canvas canvas) {
        // Same point-joining as drawSubLine, on the price scale, for each displayed main line.
        if (mainLineData == null || mainLineData.size() == 0) {
            return;
        }

        Paint paint = getPaint();
        paint.setStrokeWidth(normalLineStrokeWidth);//均线的粗细
        RectF rectF = new RectF();
        PointF point = new PointF();
        for (int i = 0; i < mainLineData.size(); i++) {
            rectF.right = getWidth() - axisXrightWidth - getBlankOffset() * candleWidth;
            KLineObj<KCandleObj> lineObj = mainLineData.get(i);
            if (lineObj == null) continue;
            paint.setColor(lineObj.getLineColor());//画线的颜色
            if (!lineObj.isDisplay()) continue;
            for (int j = drawIndexEnd; j >= drawIndexStart; j--) {
                KCandleObj candleObj = lineObj.getLineData().get(j);
                if (candleObj.getNormValue() == 0) continue;
                rectF.left = rectF.right - 0.88f * candleWidth;

                float x = rectF.right - 0.88f * candleWidth / 2f;//x表示中点
                float y = getYbyPrice(candleObj.getNormValue());//y轴位置
                PointF point2 = new PointF();
                point2.set(x, y);
                if (rectF.left < axisXleftWidth) {
                    rectF.left = axisXleftWidth;
                }
                if (x > axisXleftWidth && j < drawIndexEnd) {
                    canvas.drawLine(point.x, point.y, point2.x, point2.y, paint);
                }
                rectF.right -= candleWidth;
                point = point2;
            }

        }
    }

    /**
     * 惯性滑动
     */
    private class ViewFlinger implements Runnable {
        /**
         * Turns a fling into candle moves. The scroller runs from x = 0, and each animation frame
         * turns the change in x into whole candles passed to the same move methods the drag uses.
         */
        private int mLastFlingX;
        private int mLastFlingY;
        private final Interpolator sQuinticInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Quintic ease-out: (t - 1)^5 + 1, so t = 0.5 gives 0.96875 and most of the
                // distance is covered early.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };
        private ScrollerCompat mScroller = ScrollerCompat.create(getContext(), sQuinticInterpolator);

        @Override
        public void run() {
            final ScrollerCompat scroller = mScroller;
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                int dx = x - mLastFlingX;
                mLastFlingX = x;
                mLastFlingY = y;
                // dx < 0 (a fling to the left) brings newer candles, matching the drag direction.
                int count = KNumberUtil.roundUp(Math.abs(dx / candleWidth));
                if (dx < 0) {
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
            // Any pending run is removed first so only one callback is queued.
            removeCallbacks(this);
            ViewCompat.postOnAnimation(KLineView.this, this);
        }

        public void fling(int velocityX, int velocityY) {
            //数据不足一屏时不滑动
            if (kCandleObjList != null && kCandleObjList.size() > 0 && kCandleObjList.size() <= drawCount) {
                return;
            }
            mLastFlingX = mLastFlingY = 0;
            // The limits are unbounded, so only the scroller's deceleration ends the fling; the
            // index bounds are applied later in initDrawCount.
            mScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            postOnAnimation();
        }

        /**
         * Cancels the queued frame and ends the scroller animation.
         */
        public void stop() {
            removeCallbacks(this);
            mScroller.abortAnimation();
        }
    }

}
