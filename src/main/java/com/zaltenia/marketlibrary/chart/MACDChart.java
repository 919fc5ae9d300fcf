/*
 * Draws an MACD panel on top of SlipStickChart: one histogram bar per visible entry from
 * drawChart, plus DEA and DIFF lines and a legend. Entries come from paddedStickData cast to
 * IndicatorEntry, over the window displayFrom to displayFrom + displayNumber. A value at or below
 * -999998 is not drawn, but it still moves x forward one step, so the other bars and points keep
 * their positions.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.entity.IndicatorEntry;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;

public class MACDChart extends SlipStickChart {

    public static final int DEFAULT_DIFF_COLOR = Color.WHITE;
    public static final int DEFAULT_DEA_COLOR = Color.YELLOW;

    public static final int DEFAULT_HISTOGRAM_STYLE = 1;
    public static final int DEFAULT_MACD_STYLE = 1;

    /**
     * Used only for the MACD value text in the legend.
     */
    private Paint macdPaint;

    private Paint diffPaint;
    private Paint deaPaint;
    private Paint barPaint;

    /**
     * The line colors are applied each time a line is drawn, so setDiffColor and setDeaColor take
     * effect on the next redraw.
     */
    private int diffColor = DEFAULT_DIFF_COLOR;
    private int deaColor = DEFAULT_DEA_COLOR;

    /**
     * Only style 1 draws the histogram bars.
     */
    private int histogramStyle = DEFAULT_HISTOGRAM_STYLE;

    public MACDChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MACDChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        super.initialize();

        barPaint = new ChartPaint();
        diffPaint = new ChartPaint();
        // A 1dp stroke and 10sp text, because these paints draw both a line and its legend text.
        diffPaint.setStrokeWidth(dpToPx(getContext(),1));
        diffPaint.setTextSize(spToPx(getContext(), 10));

        deaPaint = new ChartPaint();
        deaPaint.setStrokeWidth(dpToPx(getContext(),1));
        deaPaint.setTextSize(spToPx(getContext(), 10));

        macdPaint = new ChartPaint();
        macdPaint.setStrokeWidth(dpToPx(getContext(),1));
        macdPaint.setTextSize(spToPx(getContext(), 10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lines are drawn after super.onDraw, then the overlay and the legend go on top of
        // them.
        drawMacdLines(canvas);

        drawOverlay(canvas);
        drawContent(canvas);
    }

    @Override
    protected void drawContent(Canvas canvas) {

        // The legend starts 10dp inside the data left edge, with its baseline one text height from
        // the top.
        float offsetX = bounds.getDataLeft()+dpToPx(getContext(), 10);
        float yPos = getTextHeight(deaPaint);
        // The fixed title appears only when showLegend is set and the type is MACD; otherwise the
        // values at the cursor are shown.
        if(showLegend&&getChartType()== ChartType.MACD) {
            getDisplayTo();
            switch (getChartType()) {
                case MACD:
                    canvas.drawText("MACD(12,26,9)", offsetX, yPos, textPaint);
                    break;
            }
        }else {
            // Maps cursorX to an entry index, then steps back over entries whose DEA is at or
            // below the cutoff, stopping at displayFrom.
            int index = toDisplayIndex(Float.valueOf(cursorX));
            // 向前找到有效的数据点
            while (((IndicatorEntry) paddedStickData.get(index)).getDea() < -999998
                    && index > getDisplayFrom()) {
                index--;
            }
            // DIFF and DEA reuse their line paints, whose colors drawMacdLines has already set on
            // this frame.
            macdPaint.setColor(-48961);
            String macdText = "MACD: " + formatPrice(((IndicatorEntry) paddedStickData.get(index)).getMacd()) + "  ";

            String diffText = "DIFF: " + formatPrice(((IndicatorEntry) paddedStickData.get(index)).getDiff()) + "  ";

            String deaText = "DEA: " + formatPrice(((IndicatorEntry) paddedStickData.get(index)).getDea()) + "  ";

            canvas.drawText(diffText, offsetX, yPos, diffPaint);
            // Each label moves x forward by its own width; the two trailing spaces form the gap
            // between labels.
            offsetX += getTextWidth(diffText, diffPaint);

            canvas.drawText(deaText, offsetX, yPos, deaPaint);
            offsetX += getTextWidth(deaText, deaPaint);

            canvas.drawText(macdText, offsetX, yPos, macdPaint);
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (paddedStickData != null && paddedStickData.size() > 0) {
            float offsetX = bounds.getDataLeft();
            // x moves forward by stick width plus spacing for every entry, skipped ones included.
            for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
                IndicatorEntry macdEntry = (IndicatorEntry) paddedStickData.get(i);
                if (macdEntry.getMacd() <= -999998) {
                    offsetX += getStickSpacing() + getStickWidth();
                    continue;
                }


                float startYPos = 0;
                float stopYPos = 0;
                // A positive value spans from its y to the zero line in the positive color; zero
                // or a negative value spans from the zero line in the negative color.
                if (macdEntry.getMacd() > 0) {
                    barPaint.setColor(getPositiveCandleColor());
                    startYPos = valueToY((float) macdEntry.getMacd());
                    stopYPos = valueToY(0);
                } else {
                    barPaint.setColor(getNegativeCandleColor());
                    startYPos = valueToY(0);
                    stopYPos = valueToY((float) macdEntry.getMacd());
                }

                if(histogramStyle==1){
                    canvas.drawRect(offsetX, startYPos, offsetX + getStickWidth(), stopYPos, barPaint);
                }


                offsetX += getStickSpacing() + getStickWidth();
            }
        }
    }

    protected void drawDiffLine(Canvas canvas) {
        if (paddedStickData != null) {
            diffPaint.setColor(diffColor);
            // Each step is dataWidth / displayNumber. With width 300, count 30 and stickSpacing 2,
            // spacing is 8, the first x is left + 4 and each step is 10.
            float spacing = bounds.getDataWidth() / displayNumber - getStickSpacing();
            float startPos = bounds.getDataLeft() + spacing / 2;
            // Holds the previous point. A skipped entry stores y = -1, so no segment is drawn from
            // it to the next point.
            PointF cachePoint = null;

            for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
                IndicatorEntry macdEntry = (IndicatorEntry) paddedStickData.get(i);
                if (macdEntry.getDiff() <= -999998) {
                    cachePoint = new PointF(startPos, -1);
                    startPos += spacing + getStickSpacing();
                    continue;
                }
                float yPos = valueToY((float) macdEntry.getDiff());
                // The first visible point has no predecessor, so only later points draw a segment.
                if (i > displayFrom) {
                    if (cachePoint.y >= 0) {
                        canvas.drawLine(cachePoint.x, cachePoint.y, startPos, yPos, diffPaint);
                    }
                }

                cachePoint = new PointF(startPos, yPos);
                startPos += spacing + getStickSpacing();

            }
        }
    }

    protected void drawDeaLine(Canvas canvas) {
        deaPaint.setColor(deaColor);
        // Uses the same x steps as drawDiffLine, so both lines share their points with the bars.
        float spacing = bounds.getDataWidth() / displayNumber - getStickSpacing();
        float startPos = bounds.getDataLeft() + spacing / 2;
        PointF cachePoint = null;

        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            IndicatorEntry macdEntry = (IndicatorEntry) paddedStickData.get(i);
            if (macdEntry.getDea() <= -999998) {
                cachePoint = new PointF(startPos, -1);
                startPos += spacing + getStickSpacing();
                continue;
            }
            float yPos = valueToY((float) macdEntry.getDea());
            if (i > displayFrom) {
                if (cachePoint.y >= 0) {
                    canvas.drawLine(cachePoint.x, cachePoint.y, startPos, yPos, deaPaint);
                }
            }

            cachePoint = new PointF(startPos, yPos);
            startPos += spacing + getStickSpacing();

        }

    }


    protected void drawMacdLines(Canvas canvas) {
        if (paddedStickData != null && paddedStickData.size() > 0) {
            // DEA is drawn first, so DIFF is painted over it where they overlap.
            drawDeaLine(canvas);
            drawDiffLine(canvas);
        }
    }


    public MACDChart setDiffColor(int diffColor) {
        this.diffColor = diffColor;
        return this;
    }

    public MACDChart setDeaColor(int deaColor) {
        this.deaColor = deaColor;
        return this;
    }

}
