/*
 * Base class of the charts that plot values: it keeps the value range that maps values onto the
 * data area's height, the cursor and legend state, the paints for indicator and loading texts, and
 * the text formats for dates, prices, percentages and volumes. Subclasses set minValue and
 * maxValue and then draw through valueToY. setCursorHidden, resetChart, notifyDataChanged and
 * redraw change the state and then invalidate, so every change is followed by a redraw. The fluent
 * setters return the chart, so its layout can be set in one chain.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.TimeFormatter;

/**
 * A grid chart that shows data: the value range of the shown entries (minValue to maxValue,
 * mapped onto the data area), the cursor, the texts of its values and the orientation it is
 * laid out for.
 */
public abstract class DataGridChart extends GridChart {

    /** Value range of the shown entries; the data area's bottom shows minValue, its top maxValue. */
    protected float minValue;
    protected float maxValue;

    /** The cursor shows only while the user holds a finger on the chart. */
    protected boolean cursorHidden = true;
    protected int cursorInnerColor = Color.WHITE;
    protected int cursorTextColor = Color.WHITE;

    /** Draws the titles and values of the indicators. */
    protected Paint indicatorPaint;

    /** Draws the text shown while there is no data yet. */
    protected Paint loadTextPaint;

    /** Entries held, the padding included; 0 until data is set. */
    protected int dataCount;
    /** Set once the first data has been drawn. */
    protected boolean dataLoaded;

    /** Set when a redraw of the whole chart was asked for (e.g. after new lines came in). */
    protected boolean redrawRequested;

    /** Decimals of the prices shown. */
    protected int digitNum = 2;
    /**
     * Only stored and read back through isLandscape; landscape() and portrait() set it.
     */
    private boolean landscape;

    public DataGridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataGridChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        super.initialize();
        loadTextPaint = new ChartPaint();
        // Loading text at 12sp and indicator texts at 10sp, both in the chart's text colour.
        loadTextPaint.setTextSize(spToPx(getContext(), 12));
        loadTextPaint.setColor(textColor);
        indicatorPaint = new ChartPaint();
        indicatorPaint.setTextSize(spToPx(getContext(), 10));
        indicatorPaint.setColor(textColor);
    }

    protected boolean hasData() {
        return dataCount > 0;
    }

    /** While the cursor shows, the legends show the values under it instead of their titles. */
    public void setCursorHidden(boolean hidden) {
        this.cursorHidden = hidden;
        // Legend and cursor always swap: the legend shows exactly while the cursor is hidden.
        this.showLegend = hidden;
        invalidate();
    }

    public boolean isLandscape() {
        return landscape;
    }

    public DataGridChart landscape() {
        this.landscape = true;
        return this;
    }

    public DataGridChart portrait() {
        this.landscape = false;
        return this;
    }

    /**
     * Shows all size entries of the data, from the first one after the 60 empty entries the
     * charts keep before their data, laid out for landscape or portrait.
     */
    public DataGridChart setDataSize(int size, boolean landscape) {
        setDisplayFrom(60);
        // Never below 1, so the charts' division of the data width by the display number never
        // divides by zero, even for empty data.
        setDisplayNumber(Math.max(1, size));
        return landscape ? landscape() : portrait();
    }

    /** The chart with its price titles on the right, inside the data area. */
    public DataGridChart getRightAdjustChart() {
        setAxisPosition(2);
        return this;
    }

    public DataGridChart setDigitNum(int digitNum) {
        this.digitNum = digitNum;
        return this;
    }

    /** Forgets the value range and the loaded state and hides the cursor. */
    protected void resetChart() {
        // With both limits at 0, valueToY puts every value at the middle of the data area until a
        // new range is set.
        minValue = 0;
        maxValue = 0;
        dataLoaded = false;
        redrawRequested = false;
        cursorHidden = true;
        showLegend = true;
        invalidate();
    }

    /** Marks the data as loaded after it was set, and redraws. */
    public void notifyDataChanged() {
        dataLoaded = true;
        invalidate();
    }

    /** Redraws the whole chart, its lines included. */
    public void redraw() {
        redrawRequested = true;
        invalidate();
    }

    /** The grid lines, drawn again over what the chart drew. */
    protected void drawGrid(Canvas canvas) {
        drawLatitudeGrid(canvas);
        drawLongitudeGrid(canvas);
    }

    /** The panel of the values at the cursor; a chart that has one draws it. */
    protected void drawCursorInfo(Canvas canvas) {
    }

    /** The y of a value in the data area. */
    public float valueToY(float value) {
        // A flat range would divide by zero, so every value is drawn halfway up.
        if (maxValue == minValue) {
            return bounds.getDataBottom() - bounds.getDataHeight() / 2;
        }
        // Linear mapping, e.g. min 10, max 20, data bottom 200 and height 100: value 15 gives 200
        // - 0.5 * 100 = 150. Values outside the range map outside the data area.
        return bounds.getDataBottom() - (value - minValue) / (maxValue - minValue) * bounds.getDataHeight();
    }

    /** The text under the cursor at x. */
    protected String getCursorLabel(float x) {
        return formatXValue(Float.valueOf(x));
    }

    /** Draws the cursor and its dot over the chart while a finger holds it. */
    protected void drawOverlay(Canvas canvas) {
        if (!cursorHidden) {
            drawCursor(canvas);
            drawCursorDot(canvas);
        }
    }

    public abstract void drawCursor(Canvas c);

    public abstract void drawCursorDot(Canvas c);

    /** An entry's date (epoch seconds) in the chart's date format. */
    protected String formatDate(long date) {
        // A date of zero or below gives an empty string instead of being formatted.
        return date <= 0 ? "" : TimeFormatter.format(dateFormat, date);
    }

    /** The text of the entry at the cursor: its date. */
    protected String formatTouchValue(long date, int precision, int volumePrecision) {
        // Only the date is shown; the two precision arguments do not change the result.
        return formatDate(date);
    }

    protected String formatPrice(double value) {
        return NumberFormatter.format(value, digitNum);
    }

    protected String formatPercent(double value, boolean signed) {
        return NumberFormatter.format(value, 2, signed);
    }

    /** A volume in lots (shares / 100), counted in 万 or 亿 where large; the caller shows the unit. */
    protected String formatVolume(Double volume) {
        // A null volume counts as 0 lots and gives "0".
        double lots = volume == null ? 0 : volume / 100.0;
        // Example: 123,456,789 shares are 1,234,567.89 lots, which is at least 10,000 and below
        // 100,000,000, so the result is 123.46 with two decimals.
        if (lots < 10000) {
            return NumberFormatter.format(lots, 0);
        } else if (lots < 100000000) {
            return NumberFormatter.format(lots / 10000.0, 2);
        }
        return NumberFormatter.format(lots / 100000000.0, 2);
    }
}
