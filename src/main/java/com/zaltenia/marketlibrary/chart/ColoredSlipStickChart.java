/*
 * Draws volume sticks over the shown window of entries, each filled in the colour its entry
 * carries, and writes a volume label at the top-left of the data area. onDraw lets the parent draw
 * first, then the label, then the cursor overlay, so the cursor ends up on top. Entries whose high
 * is below -999998 are never drawn, and the label shows "--" for them.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ColoredStickEntry;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.util.NumberFormatter;

/**
 * A stick chart whose sticks each have their own colour (the volume under a candle chart, each
 * bar in the colour of its candle), with the volume label at its top.
 */
public class ColoredSlipStickChart extends SlipStickChart {

    /**
     * One paint serves every stick; its colour is set again before each rectangle, so no colour
     * carries over from the previous stick.
     */
    private Paint stickPaint;

    public ColoredSlipStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColoredSlipStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initialize() {
        super.initialize();
        stickPaint = new ChartPaint();
        stickPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: the label and the cursor drawn after the parent stay visible above
        // whatever the parent painted.
        super.onDraw(canvas);
        drawContent(canvas);
        drawOverlay(canvas);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (paddedStickData == null || paddedStickData.size() <= 0) {
            return;
        }
        // Each shown entry gets an equal slot; e.g. a 300px data area showing 60 entries gives 5px
        // slots, and with 1px spacing each stick is 4px wide.
        float slot = bounds.getDataWidth() / getDisplayNumber();
        float width = slot - getStickSpacing();
        // Stops at whichever comes first, the end of the shown window or the end of the list.
        for (int i = getDisplayFrom(); i < getDisplayFrom() + getDisplayNumber() && i < paddedStickData.size(); i++) {
            // Skips negative indexes, which the window can reach when it starts before the data.
            if (i < 0) {
                continue;
            }
            ChartItem item = paddedStickData.get(i);
            if (item.getHigh() < -999998) {
                continue;
            }
            // Positions by the index within the window, so the first shown entry sits at the data
            // area's left edge.
            float left = bounds.getDataLeft() + (i - getDisplayFrom()) * slot;
            if (item instanceof ColoredStickEntry) {
                stickPaint.setColor(((ColoredStickEntry) item).getColor());
            } else {
                // An entry without its own colour falls back to the chart's line colour.
                stickPaint.setColor(lineColor);
            }
            float top = valueToY((float) item.getHigh());
            // A low below minValue is drawn at minValue, and the stick is at least 1px tall, so a
            // zero volume still shows as a line.
            float bottom = Math.max(valueToY((float) Math.max(item.getLow(), minValue)), top + 1);
            canvas.drawRect(left, top, left + width, bottom, stickPaint);
        }
    }

    /** "成交量" and the volume of the entry under the cursor, or of the last shown entry. */
    @Override
    protected void drawContent(Canvas canvas) {
        if (paddedStickData == null || paddedStickData.size() <= 0) {
            return;
        }
        // With the cursor hidden the label follows the last shown entry; otherwise it follows the
        // entry under the cursor's x.
        int index = cursorHidden ? getDisplayTo() : toDisplayIndex(Float.valueOf(cursorX));
        if (index >= paddedStickData.size()) {
            index = paddedStickData.size() - 1;
        }
        // Walks back over entries with a high below -999998 to the nearest drawable one, but never
        // past the window start.
        while (index > getDisplayFrom() && paddedStickData.get(index).getHigh() < -999998) {
            index--;
        }
        double volume = paddedStickData.get(index).getHigh();
        // The volume is divided by 100 before formatting, e.g. 1,250,000 becomes 12,500 before its
        // unit is added.
        String text = "成交量 " + (volume < -999998 ? "--" : NumberFormatter.formatWithUnit(volume / 100.0, true));
        indicatorPaint.setColor(textColor);
        // Drawn 3dp in from the data area's left, with its baseline one text height from the top.
        canvas.drawText(text, bounds.getDataLeft() + dpToPx(getContext(), 3), getTextHeight(indicatorPaint), indicatorPaint);
    }
}
