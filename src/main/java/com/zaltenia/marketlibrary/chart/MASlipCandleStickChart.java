/*
 * Draws a candlestick chart with moving-average style line series on top, and an indicator legend
 * and a cursor info box for the candle under the cursor. setData, updateSeries and mergeSeries
 * pass incoming series through prepareSeries, which pads each series and stores the result in the
 * series field. computeIndicators then widens the value range over the visible points, and onDraw
 * reads the same list to draw lines and legend values. A point value at or below -999998, or
 * exactly -1, counts as missing throughout: it is skipped when finding the minimum and when
 * drawing, and it is shown as "--" in the legend.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.chart.entity.CandleEntry;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MASlipCandleStickChart extends SlipCandleStickChart {
    /**
     * Replaced as a whole by prepareSeries. Each entry's points carry EMPTY_SIZE padding points at
     * both ends, so a data index j maps to list index j + EMPTY_SIZE.
     */
    private List<ChartSeries<ChartPoint>> series = new ArrayList<>();

    protected Paint textPaint;
    private Paint linePaint;
    /**
     * -1 means no selection. When it is -1, drawIndicatorLegend skips the legend in landscape
     * unless the chart type is BOLL.
     */
    protected int selectedIndex = -1;
    /**
     * When true, legend values use digitNum + 1 decimals through NumberFormatter instead of
     * formatPrice.
     */
    private boolean fixedPrecision;
    /**
     * Set by setTimeForm. A value of 5 or more shows date plus hour and minute in the cursor box;
     * lower values show date plus weekday.
     */
    private int timeForm;


    public MASlipCandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MASlipCandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Creates the two paints after the parent setup: 10dp text for the info box, and a 1dp stroke
     * for the average lines and legend dots.
     */
    @Override
    protected void initialize() {
        super.initialize();
        textPaint = new ChartPaint();
        textPaint.setTextSize(dpToPx(getContext(), 10f));

        linePaint = new ChartPaint();
        linePaint.setStrokeWidth(dpToPx(getContext(), 1f));
    }

    /**
     * The parent draws first, so the average lines, grid, cursor and legend are painted over the
     * candles. The cursor and its info box appear only for type K, and the lines are skipped for
     * TREND_FOREX.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChartType() != ChartType.TREND_FOREX) {
            drawMaLines(canvas);
        }
        drawGrid(canvas);
        switch (getChartType()) {
            case K:
                drawCursor(canvas);
                drawCursorInfo(canvas);
                break;
            default:
                break;
        }

        drawIndicatorLegend(canvas);
    }

    /**
     * Widens the parent's maxValue/minValue so every visible point of each displayed series fits
     * the vertical scale. Only indices from getDisplayFrom() up to getDisplayFrom() +
     * getDisplayNumber() - 1 are checked, and they are clipped to the points list.
     */
    @Override
    protected void computeIndicators() {
        super.computeIndicators();
        if (series != null) {
            for (int i = 0; i < series.size(); i++) {
                ChartSeries<ChartPoint> chartSeries = series.get(i);
                if (chartSeries == null || !chartSeries.isDisplay()) continue;
                List<ChartPoint> points = chartSeries.getPoints();

                if (points == null) continue;

                for (int j = getDisplayFrom(); j < getDisplayFrom() + getDisplayNumber(); ++j) {
                    if (j < 0)
                        continue;
                    if (j >= points.size())
                        break;
                    ChartPoint point = points.get(j);

                    float value = point.getValue();

                    // The max check takes any value because the padding value -999999 can never
                    // exceed a real maximum. The min check has to exclude both missing markers, or
                    // the scale would stretch down to them.
                    if (value > maxValue) maxValue = value;
                    if (value != -1) {
                        if (value > -999998 && value < minValue) minValue = value;
                    }
                }
            }
            // Runs once, after all series have widened the range.
            adjustRange();
        }
    }

    /**
     * Shows time, high, low, open, close and change rate for the candle at cursorX. Nothing is
     * drawn when the cursor is hidden, there is no data, or the x position maps to no index.
     */
    @Override
    protected void drawCursorInfo(Canvas canvas) {
        if (cursorHidden || paddedStickData == null || cursorX < 0)
            return;
        int index = toDisplayIndex(cursorX);
        if (index < 0) {
            return;
        }

        CandleEntry e = (CandleEntry) paddedStickData.get(index);

        CandleEntry prev = null;

        if (index > 0)
            prev = (CandleEntry) paddedStickData.get(index - 1);

        Map<String, String> stringMap = new HashMap<>();

        if (timeForm >= 5)
            stringMap.put("time", TimeFormatter.format("yyyy/MM/dd HH:mm", e.getDate()));
        else
            stringMap.put("time", TimeFormatter.format("yyyy/MM/dd EEEE", e.getDate()));

        stringMap.put("high", formatPrice(e.getHigh()));

        stringMap.put("low", formatPrice(e.getLow()));

        stringMap.put("open", formatPrice(e.getOpen()));

        stringMap.put("close", formatPrice(e.getClose()));

        double rate = 0;

        // The rate is measured against the previous candle's close: a prev close of 10 and a close
        // of 10.5 give (0.5 / 10) * 100 = 5. The first candle has no predecessor, so it keeps 0.
        if (prev != null) rate = (e.getClose() - prev.getClose()) / prev.getClose() * 100.0;

        stringMap.put("rate", formatPercent(rate, true) + "%");

        updateMaxLabelWidth(stringMap, textPaint);

        float left = getVolumeLabelLeft(textPaint);
        float right = getVolumeLabelRight(textPaint);

        int offset = getTextHeight(textPaint);
        float marginTop = 0;
        // Landscape uses a fixed 10px top margin. Portrait uses half of indicatorPaint's text
        // height, which leaves room for the legend row.
        if (isLandscape()) {
            marginTop = 10;
        } else {
            marginTop = getTextHeight(indicatorPaint) / 2;
        }

        textPaint.setColor(infoBackgroundColor);

        // The background height is one text line per map entry, and the map always holds six
        // entries here.
        canvas.drawRect(getVolumeLabelLeft(textPaint), marginTop, getVolumeLabelRight(textPaint), marginTop + getTextHeight(textPaint) * stringMap.size(), textPaint);

        textPaint.setColor(textColor);


        // Row n sits at offset * n + marginTop, so each label shares a baseline with the value
        // drawn at the same multiple further down.
        canvas.drawText("时间", left, offset + marginTop, textPaint);
        canvas.drawText("最高", left, offset * 2 + marginTop, textPaint);
        canvas.drawText("最低", left, offset * 3 + marginTop, textPaint);
        canvas.drawText("开盘", left, offset * 4 + marginTop, textPaint);
        canvas.drawText("收盘", left, offset * 5 + marginTop, textPaint);
        canvas.drawText("涨跌幅", left, offset * 6 + marginTop, textPaint);

        canvas.drawText(stringMap.get("time"), right - getTextWidth(stringMap.get("time"), textPaint), offset + marginTop, textPaint);

        // All price rows and the rate take the rise or fall color from the rate sign, and a zero
        // rate counts as a rise. The time row above keeps textColor.
        if (rate >= 0)
            textPaint.setColor(getPositiveCandleColor());
        else
            textPaint.setColor(getNegativeCandleColor());

        canvas.drawText(stringMap.get("high"), right - getTextWidth(stringMap.get("high"), textPaint), offset * 2 + marginTop, textPaint);
        canvas.drawText(stringMap.get("low"), right - getTextWidth(stringMap.get("low"), textPaint), offset * 3 + marginTop, textPaint);
        canvas.drawText(stringMap.get("open"), right - getTextWidth(stringMap.get("open"), textPaint), offset * 4 + marginTop, textPaint);
        canvas.drawText(stringMap.get("close"), right - getTextWidth(stringMap.get("close"), textPaint), offset * 5 + marginTop, textPaint);
        canvas.drawText(stringMap.get("rate"), right - getTextWidth(stringMap.get("rate"), textPaint), offset * 6 + marginTop, textPaint);
    }

    /**
     * Draws a polyline for each displayed series across the visible window. Each series is colored
     * by its own getColor().
     */
    protected void drawMaLines(Canvas canvas) {
        if (series == null || series.size() <= 0) return;
        // For type K, lines are drawn only once redrawRequested or dataLoaded is set.
        if (getChartType() != ChartType.K || redrawRequested || dataLoaded) {
            // Each slot is the plot width divided among displayNumber sticks, less the stick
            // spacing; the spacing is added back when x advances.
            final float lineSpacing = bounds.getDataWidth() / displayNumber - getStickSpacing();

            for (int i = 0; i < series.size(); i++) {
                ChartSeries<ChartPoint> chartSeries = series.get(i);
                if (chartSeries == null || !chartSeries.isDisplay()) continue;
                List<ChartPoint> points = chartSeries.getPoints();

                if (points == null) continue;

                linePaint.setColor(chartSeries.getColor());

                // x starts at the center of the first slot. With dataWidth 600, displayNumber 60
                // and spacing 2, lineSpacing is 8, x starts at left + 4 and steps by 10.
                float lastX = bounds.getDataLeft() + lineSpacing / 2;

                PointF lastPoint = null;

                for (int j = getDisplayFrom(); j < getDisplayFrom() + getDisplayNumber(); ++j) {
                    if (j < 0)
                        continue;
                    if (j >= points.size())
                        break;

                    ChartPoint point = points.get(j);

                    float value = point.getValue();


                    float x = lastX;
                    float y = valueToY(value);

                    // Missing points still advance x so later points stay aligned with their
                    // candles. lastPoint is kept, so the next valid point connects to the last
                    // valid point across the gap.
                    if (value < -999998 || value == -1) {
                        lastX = getStickSpacing() + x + lineSpacing;
                        continue;
                    }


                    if (lastPoint != null) {
                        canvas.drawLine(lastPoint.x, lastPoint.y, x, y, linePaint);
                    }

                    lastPoint = new PointF(x, y);
                    lastX = getStickSpacing() + x + lineSpacing;
                }
            }
        }
    }

    /**
     * 绘制指标图例
     */
    protected void drawIndicatorLegend(Canvas canvas) {
        // In landscape the legend is drawn only for BOLL or while an item is selected. TREND_FOREX
        // never gets one.
        if ((isLandscape() && getChartType() !=  ChartType.BOLL) && selectedIndex == -1)
            return;
        if (series == null || getChartType() == ChartType.TREND_FOREX)
            return;
        float textNameWidth = 0;
        String seriesName;
        String seriesValue;
        float endX;
        float startX = bounds.getDataLeft() + dpToPx(getContext(), 10f) + textNameWidth;
        if (!cursorHidden || getChartType() !=  ChartType.BOLL) {
            for (int i = 0; i < series.size(); ++i) {
                ChartSeries chartSeries = series.get(i);
                // With the cursor hidden, the legend shows the last visible index. Otherwise it
                // shows the index under the cursor.
                int cursor = cursorHidden ? getDisplayTo() : toDisplayIndex(cursorX);
                if (cursor < chartSeries.getPoints().size()) {
                    ChartPoint chartPoint = (ChartPoint) chartSeries.getPoints().get(cursor);
                    // Walks back past padding values, but not below getDisplayFrom(). Values in
                    // that range that are still missing are printed as "--".
                    while (chartPoint.getValue() < -999998 && cursor > getDisplayFrom()) {
                        --cursor;
                        chartPoint = (ChartPoint) chartSeries.getPoints().get(cursor);
                    }

                    float val = chartPoint.getValue();
                    String label = val <= -999998 || val == -1 ? "--" : (this.fixedPrecision ? NumberFormatter.format(val, this.digitNum + 1) : formatPrice(val));
                    float textHeight = this.getTextHeight(this.indicatorPaint);
                    seriesValue = chartSeries.getTitle() + ": " + label;
                    this.linePaint.setColor(chartSeries.getColor());
                    canvas.drawCircle(startX + textNameWidth, textHeight / 4 + dpToPx(getContext(), 2f), (float) dpToPx(getContext(), 2.5f), this.linePaint);
                    // The text starts after the 2.5dp-radius dot plus 5px, offset by the width
                    // used so far.
                    float tw = dpToPx(getContext(), 2.5f) * 2 + 5 + textNameWidth;
                    this.linePaint.setTextSize(spToPx(getContext(), 10f));
                    canvas.drawText(seriesValue, startX + tw, textHeight / 2 + dpToPx(getContext(), 2f), this.linePaint);
                    // Adds the width of the entry text plus the characters "40" as a gap. Because
                    // tw already includes the previous width, entries are laid out left to right
                    // without overlapping.
                    textNameWidth = this.getTextWidth(seriesValue + "40", this.indicatorPaint) + tw;
                }
            }
        } else {
            // Reached only when the cursor is hidden on a BOLL chart. It prints just the fixed
            // title instead of per-series values.
            switch (getChartType()) {
                case BOLL:
                    seriesName = "BOLL(20)";
                    endX = startX + textNameWidth;
                    canvas.drawText(seriesName, endX, getTextHeight(this.indicatorPaint) / 2, indicatorPaint);
                    break;
                default:
                    break;
            }
        }


    }


    /**
     * 设置股票数据源
     */
    public void setData(List<ChartSeries<ChartPoint>> series, boolean fixedPrecision) {
        // A null list leaves the current series and the fixedPrecision flag unchanged.
        if (series == null) return;
        this.fixedPrecision = fixedPrecision;
        prepareSeries(series);
    }

    /**
     * 在数据前后各添加 60 个空数据点
     */
    private static final int EMPTY_SIZE = 60;
    /**
     * Builds a new list but reuses the caller's ChartSeries objects. Each one has its points
     * replaced through setPoints by a new list: EMPTY_SIZE padding points with value -999999, then
     * the real points, then EMPTY_SIZE more. Passing an already padded series pads it again.
     */
    private void prepareSeries(List<ChartSeries<ChartPoint>> chartSeries) {
        List<ChartSeries<ChartPoint>> prepareSeries = new ArrayList<>();
        for (int i = 0 ; i < chartSeries.size() ; i++) {
            ChartSeries<ChartPoint> data = chartSeries.get(i);
            List<ChartPoint> chartPoints = new ArrayList<>();
            for (int j = 0 ; j < EMPTY_SIZE ; j++)
                chartPoints.add(new ChartPoint(-999999f, 0L));
            for (int j = 0 ; j < data.getPoints().size() ; j++) {
                chartPoints.add(data.getPoints().get(j));
            }
            for (int j = 0 ; j < EMPTY_SIZE ; j++)
                chartPoints.add(new ChartPoint(-999999f, 0L));
            data.setPoints(chartPoints);
            prepareSeries.add(data);
        }
        this.series = prepareSeries;
    }

    /**
     * 根据均线名获取对应颜色
     */
    private int getMaColor(String name) {
        // Names other than MA5, MA10 and MA20 fall back to the MA5 color.
        int color;
        switch (name) {
            case "MA5":
                color = ContextCompat.getColor(getContext(), R.color.ma_5);
                break;
            case "MA10":
                color = ContextCompat.getColor(getContext(), R.color.ma_10);
                break;
            case "MA20":
                color = ContextCompat.getColor(getContext(), R.color.ma_20);
                break;
            default:
                color = ContextCompat.getColor(getContext(), R.color.ma_5);
        }

        return color;
    }

    /**
     * Only stores the value. It takes effect the next time the cursor info box is drawn.
     */
    public void setTimeForm(int chartForm) {
        this.timeForm = chartForm;
    }

    /**
     * Decides between replacing and merging. After data is loaded, pushtype 1 replaces and
     * anything else merges. Before that, BOLL or pushtype 1 replaces only when timeform is 5 or
     * more on API 19+, and every other case merges.
     */
    public void updateSeries(List<ChartSeries<ChartPoint>> chartSeries, int timeform, int pushtype) {
        if (chartSeries == null)
            return;
        if(dataLoaded) {
            if(pushtype==1){
                series.clear();
                series = chartSeries;
                prepareSeries(series);
            }else{
                mergeSeries(chartSeries);
            }
        } else {
            if (getChartType() == ChartType.BOLL  || pushtype == 1) {
                if(timeform>=5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    series.clear();
                    series = chartSeries;
                    prepareSeries(series);
                }else{
                    mergeSeries(chartSeries);
                }
            } else {
                mergeSeries(chartSeries);
            }
        }
    }

    /**
     * Puts the incoming points in front of the existing unpadded points for each series index,
     * then pads again. This.series must hold at least as many entries as the incoming list,
     * because series i is matched by position.
     */
    private void mergeSeries(List<ChartSeries<ChartPoint>> chartSeries) {
        if (chartSeries == null)
            return;
        List<ChartSeries<ChartPoint>> newSeries = new ArrayList<>();
        for (int i = 0 ; i < chartSeries.size() ; i++) {
            ChartSeries<ChartPoint> newChartSeries = chartSeries.get(i);
            List<ChartPoint> newList = new ArrayList<>();
            for (int j = 0 ; j < newChartSeries.getPoints().size() ; j++)
                newList.add(newChartSeries.getPoints().get(j));

            ChartSeries<ChartPoint> cSeries = this.series.get(i);

            // Copies only the stored real points. For a stored size of 220, that is indices
            // 60..159, which are 100 points; 5 incoming points give 105 before padding, and 225
            // after.
            for (int j = EMPTY_SIZE; j < (cSeries.getPoints().size() - EMPTY_SIZE); j++) {
                ChartPoint chartPoint = cSeries.getPoints().get(j);
                newList.add(chartPoint);
            }
            cSeries.getPoints().clear();
            for (ChartPoint chartPoint : newList)
                cSeries.getPoints().add(chartPoint);
            newSeries.add(cSeries);
        }
        series = newSeries;
        // The merged series are the existing objects with their lists refilled, so padding is
        // added exactly once here.
        prepareSeries(series);
    }

    /**
     * Can only turn the flag on: passing false leaves redrawRequested as it is.
     */
    public void forceRedraw(boolean redrawRequested){
        if(redrawRequested)
            this.redrawRequested = redrawRequested;
    }
}
