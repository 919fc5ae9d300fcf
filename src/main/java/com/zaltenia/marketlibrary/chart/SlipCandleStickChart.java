/*
 * Draws one candle per shown candle entry, laid out in equal slots across the data area and placed
 * vertically through valueToY. The solid or hollow style and the chart type decide how the body
 * and wick are drawn, and one shared paint is recoloured and restyled for each candle. drawContent
 * scans the same window for the highest high and the lowest low and writes their prices beside
 * those candles, flipped to the left where the text would run past the right edge. The setters
 * return the chart so they can be chained.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.chart.entity.CandleEntry;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.chart.type.ChartType;

/**
 * A candle chart: each shown entry is a candle (its body from open to close, its wick from low to
 * high) in the rise colour when it closed at or above its open, else in the fall colour; the
 * highest high and lowest low of the shown candles can be marked with their prices. Hollow candles
 * outline the body, the wick stopping at it; AMERICA draws bars (the high-low line with a tick each
 * side).
 */
public class SlipCandleStickChart extends SlipStickChart {

    /**
     * Shared by all candles; colour and style are set again on every pass before they are used.
     */
    protected Paint candlePaint;
    protected boolean showMaxMin;
    protected boolean hollow;
    protected int maxMinTextColor;

    public SlipCandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlipCandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initialize() {
        super.initialize();
        candlePaint = new ChartPaint();
        // Wicks and outlines are as thick as the axis lines.
        candlePaint.setStrokeWidth(getAxisWidth());
        // Until setMaxMinTextColor is called, the max and min marks use the chart's text colour.
        maxMinTextColor = textColor;
    }

    public SlipCandleStickChart setShowMaxMin(boolean show) {
        this.showMaxMin = show;
        return this;
    }

    public SlipCandleStickChart setMaxMinTextColor(int color) {
        this.maxMinTextColor = color;
        return this;
    }

    public SlipCandleStickChart solidCandles() {
        this.hollow = false;
        return this;
    }

    public SlipCandleStickChart hollowCandles() {
        this.hollow = true;
        return this;
    }

    /** The x of the centre of the shown slot at position i (0 is the first shown entry). */
    protected float slotCenter(int i) {
        float slot = bounds.getDataWidth() / getDisplayNumber();
        // Example: a 300px data area showing 60 entries gives 5px slots; with 1px spacing the
        // centre of position i is left + i * 5 + 2.
        return bounds.getDataLeft() + i * slot + (slot - getStickSpacing()) / 2;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (paddedStickData == null || paddedStickData.size() <= 0) {
            return;
        }
        float bodyWidth = bounds.getDataWidth() / getDisplayNumber() - getStickSpacing();
        for (int i = getDisplayFrom(); i < getDisplayFrom() + getDisplayNumber() && i < paddedStickData.size(); i++) {
            // Entries that are not candles are skipped, so a window holding other entry types
            // draws nothing for them.
            if (i < 0 || !(paddedStickData.get(i) instanceof CandleEntry)) {
                continue;
            }
            CandleEntry e = (CandleEntry) paddedStickData.get(i);
            if (e.getHigh() < -999998) {
                continue;
            }
            float x = slotCenter(i - getDisplayFrom());
            float open = valueToY((float) e.getOpen());
            float close = valueToY((float) e.getClose());
            // A candle that closed exactly at its open counts as a rise.
            candlePaint.setColor(e.getClose() >= e.getOpen() ? getPositiveCandleColor() : getNegativeCandleColor());
            float top = Math.min(open, close);
            // valueToY puts higher prices at smaller y, so top is the higher of open and close;
            // the body is kept at least 1px tall so a candle with equal open and close still
            // shows.
            float bottom = Math.max(Math.max(open, close), top + 1);
            // Hollow outlines apply only to chart type K; any other type draws filled bodies even
            // when hollow is set.
            boolean outlined = hollow && getChartType() == ChartType.K;
            // Hollow candles get only the upper wick here, from the high down to the body; solid
            // ones get the whole high-to-low line, which the filled body then covers.
            canvas.drawLine(x, valueToY((float) e.getHigh()), x, outlined ? top : valueToY((float) e.getLow()), candlePaint);
            // Bars keep the high-to-low line just drawn, add the open tick on the left and the
            // close tick on the right, and skip the body.
            if (getChartType() == ChartType.AMERICA) {
                canvas.drawLine(x - bodyWidth / 2, open, x, open, candlePaint);
                canvas.drawLine(x, close, x + bodyWidth / 2, close, candlePaint);
                continue;
            }
            if (outlined) {
                // The lower wick of a hollow candle runs from the body's bottom down to the low,
                // so no line crosses the empty body.
                canvas.drawLine(x, bottom, x, valueToY((float) e.getLow()), candlePaint);
            }
            // The style must be set every time because the shared paint keeps whatever the
            // previous candle left in it.
            candlePaint.setStyle(outlined ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawRect(x - bodyWidth / 2, top, x + bodyWidth / 2, bottom, candlePaint);
        }
    }

    /** Marks the highest high and the lowest low of the shown candles with their prices. */
    @Override
    protected void drawContent(Canvas canvas) {
        if (!showMaxMin || paddedStickData == null || paddedStickData.size() <= 0) {
            return;
        }
        // -1 means no candle has been seen yet; both indexes are set together on the first
        // drawable candle.
        int maxIndex = -1;
        int minIndex = -1;
        for (int i = getDisplayFrom(); i < getDisplayFrom() + getDisplayNumber() && i < paddedStickData.size(); i++) {
            if (i < 0 || !(paddedStickData.get(i) instanceof CandleEntry) || paddedStickData.get(i).getHigh() < -999998) {
                continue;
            }
            // Strict comparisons keep the first of equal highs or lows in the window.
            if (maxIndex < 0 || paddedStickData.get(i).getHigh() > paddedStickData.get(maxIndex).getHigh()) {
                maxIndex = i;
            }
            if (minIndex < 0 || paddedStickData.get(i).getLow() < paddedStickData.get(minIndex).getLow()) {
                minIndex = i;
            }
        }
        // No drawable candle in the window means no marks are drawn.
        if (maxIndex < 0) {
            return;
        }
        indicatorPaint.setColor(maxMinTextColor);
        drawMark(canvas, maxIndex, paddedStickData.get(maxIndex).getHigh(), false);
        drawMark(canvas, minIndex, paddedStickData.get(minIndex).getLow(), true);
    }

    private void drawMark(Canvas canvas, int index, double value, boolean below) {
        String text = formatPrice(value);
        float x = slotCenter(index - getDisplayFrom());
        // The low's price sits one text height below the low so it does not overlap the candle;
        // the high's price sits 2px above the high.
        float y = valueToY((float) value) + (below ? getTextHeight(indicatorPaint) : -2);
        // The mark points to the right of the candle unless that would run past the data area.
        if (x + getTextWidth(text, indicatorPaint) > bounds.getDataRight()) {
            // Moves the text left by its own width, so it ends at the candle's centre instead of
            // starting there.
            x = x - getTextWidth(text, indicatorPaint);
        }
        canvas.drawText(text, x, y, indicatorPaint);
    }
}
