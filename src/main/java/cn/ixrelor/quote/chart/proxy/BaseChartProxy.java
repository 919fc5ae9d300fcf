/*
 * Supplies a chart proxy's shared layout and styling: margins, main and sub chart height shares,
 * font sizes, colours and grid line counts, plus the geometry that turns them into drawing-area
 * sizes measured on the KChartView passed in. The constructor stores the context and view, then
 * calls initDefaultValue to convert font sizes and vertical margins from dp to pixels. Drawing,
 * touch and coordinate lookups are hooks that return 0, -1, false or null here. getIndexByTime and
 * getValueByYPosition are built on the getCandleByIndex and getPriceByY hooks, so a subclass that
 * supplies those two gets both lookups. The paint helpers build a new Paint on every call.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import cn.ixrelor.quote.listener.OnKChartClickListener;
import cn.ixrelor.quote.listener.OnKLineTouchDisableListener;
import cn.ixrelor.quote.util.KDisplayUtil;

import cn.ixrelor.quote.IDrawListener;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.drawtools.LineObj;
import cn.ixrelor.quote.drawtools.PointObj;
import cn.ixrelor.quote.entity.KCandleObj;

/**
 * Base of the chart proxies that a {@link KChartView} draws through: the same defaults, margins and
 * accessors as the chart views, measured on the chart view it draws on. A proxy without data
 * answers the drawing tools' questions with nothing.
 */
public class BaseChartProxy implements IDrawListener {
    /**
     * These are static and rewritten by every proxy's initDefaultValue, so all proxies share the
     * density of the last one built; the 24 and 18 pixel values only hold until the first
     * construction.
     */
    public static int DEFAULT_FONT_SIZE = 24;
    public static int DEFAULT_SMALL_FONT_SIZE = 18;
    public static final int DEFAULT_FONT_COLOR = Color.WHITE;
    public static final int DEFAULT_LINE_COLOR = Color.parseColor("#33848999");

    protected Context mContext;
    /**
     * Every size and redraw below reads this view, so it must be non-null, and it must be laid out
     * before any size is non-zero.
     */
    protected KChartView chartView;
    protected boolean touchEnable = true;
    /**
     * Shares of the view height for the main and sub chart: 4/5 plus 1/5 fill the height, and
     * setShowSubChart switches them to 1 and 0.
     */
    protected float mainF = 4F / 5F;
    protected float subF = 1F / 5F;
    protected boolean showSubChart = true;
    /**
     * Java runs field initializers in textual order, so these copy 0.8 and 0.2 from the lines
     * above; they keep the last visible shares while the sub chart is hidden.
     */
    private float shownMainF = mainF;
    private float shownSubF = subF;
    protected int numberScal = 2;
    protected int crossLineColor = Color.WHITE;
    protected float borderStrokeWidth = 1F;
    protected float normalLineStrokeWidth = 1F;
    protected float candleStrokeWidth = 2F;
    protected float crossStrokeWidth = 2F;
    protected float SegmentLineWidth = 2F;
    /**
     * These read DEFAULT_FONT_SIZE when the instance is created, before initDefaultValue runs, and
     * initDefaultValue then overwrites all four with dp-based sizes.
     */
    protected int longitudeFontSize = DEFAULT_FONT_SIZE;
    protected int latitudeFontSize = DEFAULT_FONT_SIZE;
    protected int crossLongitudeFontSize = DEFAULT_FONT_SIZE;
    protected int crossLatitudeFontSize = DEFAULT_FONT_SIZE;
    protected int crossFontColor = Color.parseColor("#20222E");
    protected boolean showCross;
    protected boolean isCrossEnable = true;
    protected int longitudeFontColor = Color.parseColor("#848999");
    protected int latitudeFontColor = Color.parseColor("#848999");
    protected int longitudeColor = DEFAULT_LINE_COLOR;
    protected int latitudeColor = DEFAULT_LINE_COLOR;
    protected int rectFillColor = Color.WHITE;
    protected int candlePostColor = Color.parseColor("#F15758");
    protected int candleNegaColor = Color.parseColor("#46BD5C");
    protected int candleCrossColor = Color.parseColor("#848999");
    protected int diffuseCandlePostColor = Color.parseColor("#80F15758");
    protected int diffuseCandleNegaColor = Color.parseColor("#8046BD5C");
    protected int currentPriceBgRectColor = Color.parseColor("#4877e6");
    protected int currentPriceTextColor = Color.WHITE;
    protected float commonPadding = 5;
    /**
     * Copied from commonPadding once at construction, so a later setCommonPadding leaves both
     * margins unchanged.
     */
    protected float axisXleftWidth = commonPadding;
    protected float axisXrightWidth = commonPadding;
    /**
     * Zero until initDefaultValue sets them to 15, 18 and 15 dp in pixels.
     */
    protected float axisYtopHeight;
    protected float axisYmiddleHeight;
    protected float axisYbottomHeight;
    protected int longitudeLineNumber = 5;
    protected int latitudeLineNumber = 5;
    protected int subLongitudeLineNumber = 2;
    protected int subLatitudeLineNumber = 3;
    /**
     * The setters below store the caller's list itself, so later changes to that list show up
     * here.
     */
    protected List<String> axisXtitles = new ArrayList<String>();
    protected List<String> axisYleftTitles = new ArrayList<String>();
    protected List<String> axisYrightTitles = new ArrayList<String>();
    protected List<String> axisYTitles = new ArrayList<String>();
    /**
     * setMainF applies neither MAX_MAIN_F nor MIN_MAIN_F and stores the value it is given.
     */
    protected float MINDIS = 10F;
    protected float MAX_MAIN_F = 0.9F;
    protected float MIN_MAIN_F = 0.5F;
    protected String cycle;
    protected OnKLineTouchDisableListener onKLineTouchDisableListener;
    protected OnKChartClickListener onKChartClickListener;

    /**
     * Because initDefaultValue is public and called from here, an override in a subclass runs
     * before that subclass's own field initializers.
     */
    public BaseChartProxy(Context context, KChartView chartView) {
        this.mContext = context;
        this.chartView = chartView;
        initDefaultValue(context);
    }

    /** Sets the font sizes and margins in pixels of this screen's density; the bottom margin holds the time labels the proxies draw at their foot. */
    public void initDefaultValue(Context context) {
        // Writing the statics here changes the small text size for every proxy, since
        // getSmallTextPaintX reads DEFAULT_SMALL_FONT_SIZE.
        DEFAULT_FONT_SIZE = KDisplayUtil.dip2px(context, 12);
        DEFAULT_SMALL_FONT_SIZE = KDisplayUtil.dip2px(context, 9);
        longitudeFontSize = KDisplayUtil.dip2px(context, 12);
        latitudeFontSize = KDisplayUtil.dip2px(context, 10);
        crossLongitudeFontSize = KDisplayUtil.dip2px(context, 10);
        crossLatitudeFontSize = KDisplayUtil.dip2px(context, 10);
        axisYtopHeight = KDisplayUtil.dip2px(context, 15);
        axisYmiddleHeight = KDisplayUtil.dip2px(context, 18);
        axisYbottomHeight = KDisplayUtil.dip2px(context, 15);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public KChartView getChartView() {
        return chartView;
    }

    /**
     * Both sizes come from the chart view, so they are 0 until it has been laid out, and so is
     * every area derived from them.
     */
    public int getWidth() {
        return chartView.getWidth();
    }

    public int getHeight() {
        return chartView.getHeight();
    }

    public void invalidate() {
        chartView.invalidate();
    }

    /**
     * Unlike invalidate, postInvalidate may be called from a thread other than the UI thread, as
     * View allows.
     */
    public void postInvalidate() {
        chartView.postInvalidate();
    }

    /**
     * Default hooks: this base draws nothing, handles no touch and maps every price or Y to 0, so
     * a proxy without overrides shows an empty chart.
     */
    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void drawCrossLine(Canvas canvas) {
    }

    public float getYbyPrice(float price) {
        return 0;
    }

    public float getPriceByY(float y) {
        return 0;
    }

    /**
     * Routes through getPriceByY, so overriding that one method is enough for both lookups.
     */
    @Override
    public float getValueByYPosition(float yPosition) {
        return getPriceByY(yPosition);
    }

    /**
     * -1 means no candle lies under that X; getCandleByIndex likewise returns null for every index
     * here.
     */
    @Override
    public int getIndexByXPosition(float xPosition) {
        return -1;
    }

    public KCandleObj getCandleByIndex(int index) {
        return null;
    }

    /** Index of the candle of the given time, counted through getCandleByIndex; -1 when none has it. */
    @Override
    public int getIndexByTime(String time) {
        // A null time matches nothing. Candles whose getTime is null are passed over, because
        // equals on a non-null string returns false for null.
        if (time == null) {
            return -1;
        }
        // The loop has no bound and stops only at a null candle, so an override of
        // getCandleByIndex must return null past the last candle. With duplicate times, the lowest
        // index wins. For candles timed "a" and "b", looking up "b" returns 1, and "c" returns -1
        // once index 2 yields null.
        for (int i = 0; ; i++) {
            KCandleObj candle = getCandleByIndex(i);
            if (candle == null) {
                return -1;
            }
            if (time.equals(candle.getTime())) {
                return i;
            }
        }
    }

    /**
     * Null tells the drawing tools there is no frame or point to use; subclasses return pixel
     * positions.
     */
    @Override
    public float[][] getFramePosition(LineObj line) {
        return null;
    }

    @Override
    public float[] getTouchPoint(PointObj point) {
        return null;
    }

    public float[] getMeasureTips(LineObj lineObj) {
        return null;
    }

    /** Anti-aliased paint for lines and shapes. */
    public Paint getPaint() {
        // A fresh Paint is made on each call, so a caller may restyle it without affecting other
        // callers.
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Paint of the texts along the latitude lines (prices). */
    public Paint getTextPaintX() {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(latitudeFontColor);
        textPaint.setTextSize(latitudeFontSize);
        return textPaint;
    }

    /** Smaller paint of the texts along the latitude lines. */
    public Paint getSmallTextPaintX() {
        // Starts from getTextPaintX for the colour, then swaps in the shared static small size.
        Paint textPaint = getTextPaintX();
        textPaint.setTextSize(DEFAULT_SMALL_FONT_SIZE);
        return textPaint;
    }

    /** Paint of the texts along the longitude lines (times). */
    public Paint getTextPaintY() {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(longitudeFontColor);
        textPaint.setTextSize(longitudeFontSize);
        return textPaint;
    }

    /** Draws the text centred in the rectangle. */
    public void drawText(Canvas canvas, String text, Rect targetRect, Paint textPaint) {
        // Converts to RectF so that both overloads centre text the same way.
        drawText(canvas, text, new RectF(targetRect), textPaint);
    }

    /** Draws the text centred in the rectangle. */
    public void drawText(Canvas canvas, String text, RectF targetRect, Paint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyph box vertically. With top 0, bottom 40, fm.top -28 and fm.bottom 7, the
        // baseline is (0 + 40 - 7 + 28) / 2 = 30.5, so the glyphs span 2.5 to 37.5, centred on 20.
        float baseline = (targetRect.top + targetRect.bottom - fm.bottom - fm.top) / 2;
        // Sets the alignment on the caller's paint and leaves it set, so text drawn later with the
        // same paint is also centred on its X.
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, textPaint);
    }

    /** Width of the drawing area between the left and right axis margins. */
    public float getDataWidth() {
        // For a 1080 px view with both margins at the default 5, the width is 1070.
        return getWidth() - axisXleftWidth - axisXrightWidth;
    }

    /**
     * Height of the main chart: from the top margin down to its share of the height, where the
     * sub chart's band begins; without a sub chart, down to the bottom margin (the proxies place a
     * price from that foot).
     */
    public float getDataHeightMian() {
        // With height 1000, mainF 0.8 and a top margin of 45, the height is 800 - 45 = 755. With
        // the sub chart hidden, mainF is 1 and the bottom margin of 45 is also taken off: 1000 -
        // 45 - 45 = 910.
        return getHeight() * mainF - axisYtopHeight - (showSubChart ? 0 : axisYbottomHeight);
    }

    /** Height of the sub chart: its share of the height less the middle band above it and the bottom margin. */
    public float getDataHeightSub() {
        // With height 1000, subF 0.2, a middle band of 54 and a bottom margin of 45, the height is
        // 200 - 54 - 45 = 101. With the sub chart hidden, subF is 0, so the result is minus the
        // two margins.
        return getHeight() * subF - axisYmiddleHeight - axisYbottomHeight;
    }

    public boolean isShowSubChart() {
        return showSubChart;
    }

    /** Without a sub chart the main chart takes the whole height above the bottom margin. */
    public void setShowSubChart(boolean showSubChart) {
        this.showSubChart = showSubChart;
        // Hiding saves the current shares only while subF is non-zero, so hiding twice does not
        // overwrite the saved 0.8 and 0.2 with 1 and 0.
        if (!showSubChart) {
            if (subF != 0) {
                shownMainF = mainF;
                shownSubF = subF;
            }
            mainF = 1F;
            subF = 0;
        } else if (subF == 0) {
            mainF = shownMainF;
            subF = shownSubF;
        }
    }

    /** Distance between the first two pointers of a touch event. */
    protected float distance(MotionEvent event) {
        // With fewer than two pointers there is no distance, so 0 is returned; any pointers past
        // the first two are ignored.
        if (event.getPointerCount() < 2) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Pointers at (0, 0) and (30, 40) give sqrt(900 + 1600) = 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static boolean isEmpty(String str) {
        // Returns true for null, for blank text, and for "null" in any case after trimming: " NULL
        // " counts as empty, but "0" does not.
        return str == null || str.trim().length() == 0 || str.trim().equalsIgnoreCase("null");
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public float getMainF() {
        return mainF;
    }

    /**
     * Stores the share as given; it does not change subF or the shares saved by setShowSubChart.
     */
    public void setMainF(float mainF) {
        this.mainF = mainF;
    }

    public float getSubF() {
        return subF;
    }

    public void setSubF(float subF) {
        this.subF = subF;
    }


    public int getNumberScal() {
        return numberScal;
    }

    public void setNumberScal(int numberScal) {
        this.numberScal = numberScal;
    }

    public int getCrossLineColor() {
        return crossLineColor;
    }

    public void setCrossLineColor(int crossLineColor) {
        this.crossLineColor = crossLineColor;
    }

    public float getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public void setBorderStrokeWidth(float borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
    }

    public float getNormalLineStrokeWidth() {
        return normalLineStrokeWidth;
    }

    public void setNormalLineStrokeWidth(float normalLineStrokeWidth) {
        this.normalLineStrokeWidth = normalLineStrokeWidth;
    }

    public float getCandleStrokeWidth() {
        return candleStrokeWidth;
    }

    public void setCandleStrokeWidth(float candleStrokeWidth) {
        this.candleStrokeWidth = candleStrokeWidth;
    }

    public float getCrossStrokeWidth() {
        return crossStrokeWidth;
    }

    public void setCrossStrokeWidth(float crossStrokeWidth) {
        this.crossStrokeWidth = crossStrokeWidth;
    }

    public int getLongitudeFontSize() {
        return longitudeFontSize;
    }

    public void setLongitudeFontSize(int longitudeFontSize) {
        this.longitudeFontSize = longitudeFontSize;
    }

    public int getLatitudeFontSize() {
        return latitudeFontSize;
    }

    public void setLatitudeFontSize(int latitudeFontSize) {
        this.latitudeFontSize = latitudeFontSize;
    }

    public int getCrossLongitudeFontSize() {
        return crossLongitudeFontSize;
    }

    public void setCrossLongitudeFontSize(int crossLongitudeFontSize) {
        this.crossLongitudeFontSize = crossLongitudeFontSize;
    }

    public int getCrossLatitudeFontSize() {
        return crossLatitudeFontSize;
    }

    public void setCrossLatitudeFontSize(int crossLatitudeFontSize) {
        this.crossLatitudeFontSize = crossLatitudeFontSize;
    }

    public int getCrossFontColor() {
        return crossFontColor;
    }

    public void setCrossFontColor(int crossFontColor) {
        this.crossFontColor = crossFontColor;
    }

    public boolean isShowCross() {
        return showCross;
    }

    public void setShowCross(boolean showCross) {
        this.showCross = showCross;
    }

    public boolean isCrossEnable() {
        return isCrossEnable;
    }

    public void setCrossEnable(boolean isCrossEnable) {
        this.isCrossEnable = isCrossEnable;
    }

    public int getLongitudeFontColor() {
        return longitudeFontColor;
    }

    public void setLongitudeFontColor(int longitudeFontColor) {
        this.longitudeFontColor = longitudeFontColor;
    }

    public int getLatitudeFontColor() {
        return latitudeFontColor;
    }

    public void setLatitudeFontColor(int latitudeFontColor) {
        this.latitudeFontColor = latitudeFontColor;
    }

    public int getLongitudeColor() {
        return longitudeColor;
    }

    public void setLongitudeColor(int longitudeColor) {
        this.longitudeColor = longitudeColor;
    }

    public int getLatitudeColor() {
        return latitudeColor;
    }

    public void setLatitudeColor(int latitudeColor) {
        this.latitudeColor = latitudeColor;
    }

    public int getRectFillColor() {
        return rectFillColor;
    }

    public void setRectFillColor(int rectFillColor) {
        this.rectFillColor = rectFillColor;
    }

    public int getCandlePostColor() {
        return candlePostColor;
    }

    public void setCandlePostColor(int candlePostColor) {
        this.candlePostColor = candlePostColor;
    }

    public int getCandleNegaColor() {
        return candleNegaColor;
    }

    public void setCandleNegaColor(int candleNegaColor) {
        this.candleNegaColor = candleNegaColor;
    }

    public int getCandleCrossColor() {
        return candleCrossColor;
    }

    public void setCandleCrossColor(int candleCrossColor) {
        this.candleCrossColor = candleCrossColor;
    }

    public int getDiffuseCandlePostColor() {
        return diffuseCandlePostColor;
    }

    public void setDiffuseCandlePostColor(int diffuseCandlePostColor) {
        this.diffuseCandlePostColor = diffuseCandlePostColor;
    }

    public int getDiffuseCandleNegaColor() {
        return diffuseCandleNegaColor;
    }

    public void setDiffuseCandleNegaColor(int diffuseCandleNegaColor) {
        this.diffuseCandleNegaColor = diffuseCandleNegaColor;
    }

    public int getCurrentPriceBgRectColor() {
        return currentPriceBgRectColor;
    }

    public void setCurrentPriceBgRectColor(int currentPriceBgRectColor) {
        this.currentPriceBgRectColor = currentPriceBgRectColor;
    }

    public int getCurrentPriceTextColor() {
        return currentPriceTextColor;
    }

    public void setCurrentPriceTextColor(int currentPriceTextColor) {
        this.currentPriceTextColor = currentPriceTextColor;
    }

    public float getCommonPadding() {
        return commonPadding;
    }

    public void setCommonPadding(float commonPadding) {
        this.commonPadding = commonPadding;
    }

    public float getAxisXleftWidth() {
        return axisXleftWidth;
    }

    public void setAxisXleftWidth(float axisXleftWidth) {
        this.axisXleftWidth = axisXleftWidth;
    }

    public float getAxisXrightWidth() {
        return axisXrightWidth;
    }

    public void setAxisXrightWidth(float axisXrightWidth) {
        this.axisXrightWidth = axisXrightWidth;
    }

    public float getAxisYtopHeight() {
        return axisYtopHeight;
    }

    public void setAxisYtopHeight(float axisYtopHeight) {
        this.axisYtopHeight = axisYtopHeight;
    }

    public float getAxisYmiddleHeight() {
        return axisYmiddleHeight;
    }

    public void setAxisYmiddleHeight(float axisYmiddleHeight) {
        this.axisYmiddleHeight = axisYmiddleHeight;
    }

    public float getAxisYbottomHeight() {
        return axisYbottomHeight;
    }

    public void setAxisYbottomHeight(float axisYbottomHeight) {
        this.axisYbottomHeight = axisYbottomHeight;
    }

    public int getLongitudeLineNumber() {
        return longitudeLineNumber;
    }

    public void setLongitudeLineNumber(int longitudeLineNumber) {
        this.longitudeLineNumber = longitudeLineNumber;
    }

    public int getLatitudeLineNumber() {
        return latitudeLineNumber;
    }

    public void setLatitudeLineNumber(int latitudeLineNumber) {
        this.latitudeLineNumber = latitudeLineNumber;
    }

    public int getSubLongitudeLineNumber() {
        return subLongitudeLineNumber;
    }

    public void setSubLongitudeLineNumber(int subLongitudeLineNumber) {
        this.subLongitudeLineNumber = subLongitudeLineNumber;
    }

    public int getSubLatitudeLineNumber() {
        return subLatitudeLineNumber;
    }

    public void setSubLatitudeLineNumber(int subLatitudeLineNumber) {
        this.subLatitudeLineNumber = subLatitudeLineNumber;
    }

    public List<String> getAxisXtitles() {
        return axisXtitles;
    }

    public void setAxisXtitles(List<String> axisXtitles) {
        this.axisXtitles = axisXtitles;
    }

    public List<String> getAxisYleftTitles() {
        return axisYleftTitles;
    }

    public void setAxisYleftTitles(List<String> axisYleftTitles) {
        this.axisYleftTitles = axisYleftTitles;
    }

    public List<String> getAxisYrightTitles() {
        return axisYrightTitles;
    }

    public void setAxisYrightTitles(List<String> axisYrightTitles) {
        this.axisYrightTitles = axisYrightTitles;
    }

    public List<String> getAxisYTitles() {
        return axisYTitles;
    }

    public void setAxisYTitles(List<String> axisYTitles) {
        this.axisYTitles = axisYTitles;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public OnKLineTouchDisableListener getOnKLineTouchDisableListener() {
        return onKLineTouchDisableListener;
    }

    /**
     * Only stored and returned here; no method of this class calls either listener.
     */
    public void setOnKLineTouchDisableListener(OnKLineTouchDisableListener onKLineTouchDisableListener) {
        this.onKLineTouchDisableListener = onKLineTouchDisableListener;
    }

    public OnKChartClickListener getOnKChartClickListener() {
        return onKChartClickListener;
    }

    public void setOnKChartClickListener(OnKChartClickListener onKChartClickListener) {
        this.onKChartClickListener = onKChartClickListener;
    }
}
