/*
 * Static helpers that turn calculated indicator and chart lists into new lists and ChartSeries for
 * the chart views. Every list builder goes through copy, which makes a new ArrayList and can leave
 * out the last entry. fill pads a copy with invalid points up to a fixed length, and buildMaLines
 * asks IndicatorCalculator for each moving average. A null list is treated as empty everywhere
 * except in buildMaLines, which returns null for null candles.
 */
package com.zaltenia.marketlibrary.util;

import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.data.model.HSCandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds what the charts are given from the calculated entries: fresh lists (the charts pad the
 * lists they get in place), the lines with their titles and colours, the MA lines over the
 * candles and the minute lines of a whole trading day. The variants with includeLast false are
 * for older data loaded on scrolling back, whose last entry is the oldest one already shown.
 */
public final class ChartDataBuilder {

    /** Minutes of an A-share trading day shown on the minute chart: 9:30-11:30 and 13:00-15:00. */
    public static final int TREND_POINTS = 241;

    /** The value OBV lines mark a missing point with. */
    public static final float OBV_INVALID = (float) -1e12;

    /**
     * MA_PERIODS and MA_COLORS are read by the same index, so they must stay the same length: MA5
     * gets the first colour and MA20 the last.
     */
    private static final int[] MA_PERIODS = {5, 10, 20};
    private static final int[] MA_COLORS = {0xFFFFD124, 0xFF4877E6, 0xFFE040FB};

    private ChartDataBuilder() {
    }

    public static List<ChartPoint> buildLinePoints(List<ChartPoint> points) {
        return buildLinePoints(points, true);
    }

    public static List<ChartPoint> buildLinePoints(List<ChartPoint> points, boolean includeLast) {
        return copy(points, includeLast);
    }

    /** An OBV line: missing points carry the OBV mark, as OBV values may be far below zero. */
    public static List<ChartPoint> buildObvPoints(List<ChartPoint> points) {
        return buildObvPoints(points, true);
    }

    public static List<ChartPoint> buildObvPoints(List<ChartPoint> points, boolean includeLast) {
        List<ChartPoint> result = new ArrayList<>();
        if (points != null) {
            for (ChartPoint p : copy(points, includeLast)) {
                // Only points exactly equal to IndicatorCalculator.INVALID are swapped for
                // OBV_INVALID; every point becomes a new ChartPoint with the same date.
                result.add(new ChartPoint(p.getValue() == IndicatorCalculator.INVALID ? OBV_INVALID : p.getValue(), p.getDate()));
            }
        }
        return result;
    }

    public static ChartSeries<ChartPoint> buildSeries(List<ChartPoint> points, String title, int color) {
        ChartSeries<ChartPoint> series = new ChartSeries<>();
        // The given list is used as is, not copied; a null one becomes an empty list.
        series.setPoints(points == null ? new ArrayList<ChartPoint>() : points);
        series.setTitle(title);
        series.setColor(color);
        return series;
    }

    public static List<ChartItem> buildSticks(List<? extends ChartItem> items) {
        return buildSticks(items, true);
    }

    public static List<ChartItem> buildSticks(List<? extends ChartItem> items, boolean includeLast) {
        return copy(items, includeLast);
    }

    public static List<ChartItem> buildMacdSticks(List<? extends ChartItem> items) {
        return buildSticks(items, true);
    }

    public static List<ChartItem> buildMacdSticks(List<? extends ChartItem> items, boolean includeLast) {
        return buildSticks(items, includeLast);
    }

    /** The MA5, MA10 and MA20 lines over the candles. */
    public static List<ChartSeries<ChartPoint>> buildMaLines(List<HSCandle> candles) {
        // Null candles give null rather than an empty list; otherwise there is one series per
        // period, in the order MA5, MA10, MA20.
        if (candles == null) {
            return null;
        }
        List<ChartSeries<ChartPoint>> lines = new ArrayList<>();
        for (int i = 0; i < MA_PERIODS.length; i++) {
            lines.add(buildSeries(IndicatorCalculator.getMaData(candles, MA_PERIODS[i]), "MA" + MA_PERIODS[i], MA_COLORS[i]));
        }
        return lines;
    }

    /** A day's minute line, filled up to the whole trading day with missing points. */
    public static List<ChartPoint> toTrendPoints(List<ChartPoint> points) {
        return fill(points, TREND_POINTS);
    }

    /** Five days' minute line, filled up to five whole trading days with missing points. */
    public static List<ChartPoint> toTrend5DayPoints(List<ChartPoint> points) {
        // TREND_POINTS * 5 comes to 1205 points.
        return fill(points, TREND_POINTS * 5);
    }

    public static List<ChartItem> toVolumeItems(List<? extends ChartItem> items) {
        return copy(items, true);
    }

    private static List<ChartPoint> fill(List<ChartPoint> points, int size) {
        List<ChartPoint> result = copy(points, true);
        // Missing points dated 0 are appended at the end, so 100 points of a day get 141 more to
        // reach 241; a list that is already as long or longer is returned as copied, not cut.
        while (result.size() < size) {
            result.add(new ChartPoint(IndicatorCalculator.INVALID, 0));
        }
        return result;
    }

    private static <T> List<T> copy(List<? extends T> items, boolean includeLast) {
        List<T> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        // Leaving out the last of 3 entries keeps 2; an empty list stays empty, as Math.max keeps
        // the end from going below 0.
        int end = includeLast ? items.size() : Math.max(0, items.size() - 1);
        for (int i = 0; i < end; i++) {
            result.add(items.get(i));
        }
        return result;
    }
}
