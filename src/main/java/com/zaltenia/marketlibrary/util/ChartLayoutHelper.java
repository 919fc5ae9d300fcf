/*
 * Sets up the market charts before they draw. initTrendCharts gives the minute and volume charts
 * their types and binds each to the other. Each draw method sets the chart's type, its grid and a
 * fixed window of one or five days, hands over the data, then notifies and redraws through
 * ChartRefresher. alignCharts copies the candle chart's window onto the indicator chart and binds
 * the pair both ways. The minute windows start past the padding entries and are pinned to exactly
 * the day's count of points, so those charts cannot be zoomed.
 */
package com.zaltenia.marketlibrary.util;

import android.graphics.Color;

import com.zaltenia.marketlibrary.chart.ColoredSlipStickChart;
import com.zaltenia.marketlibrary.chart.SlipAreaChart;
import com.zaltenia.marketlibrary.chart.SlipChart;
import com.zaltenia.marketlibrary.chart.entity.ArrayStickList;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.chart.entity.ColoredStickEntry;
import com.zaltenia.marketlibrary.chart.type.ChartType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the charts of a market view: the minute chart over its volume chart, each showing one
 * (or five) whole trading days, and an indicator chart kept in line with the candle chart above
 * it. The charts keep 60 empty entries before their data, so a day starts at entry 60.
 */
public final class ChartLayoutHelper {

    /**
     * Index of the first real entry; showWholeDays starts every minute window here.
     */
    private static final int PADDING = 60;

    private ChartLayoutHelper() {
    }

    /** Binds the minute chart and its volume chart, so the cursor and the titles' width go together. */
    public static void initTrendCharts(SlipAreaChart trendChart, ColoredSlipStickChart volumeChart) {
        trendChart.setChartType(ChartType.TREND);
        volumeChart.setChartType(ChartType.VOLUME);
        trendChart.addBindChart(volumeChart);
        volumeChart.addBindChart(trendChart);
    }

    public static void drawTrendChart(SlipAreaChart chart, float preClose, List<ChartSeries<ChartPoint>> lines) {
        // Five latitude lines and five longitude lines over one day of TREND_POINTS points.
        drawMinuteLines(chart, ChartType.TREND, preClose, lines, ChartDataBuilder.TREND_POINTS, 5);
    }

    public static void drawTrend5DayChart(SlipAreaChart chart, float preClose, List<ChartSeries<ChartPoint>> lines) {
        // Five days of points share one window, with six longitude lines against five on the
        // one-day chart.
        drawMinuteLines(chart, ChartType.TREND5DAY, preClose, lines, ChartDataBuilder.TREND_POINTS * 5, 6);
    }

    public static void drawVolumeChart(ColoredSlipStickChart chart, List<ChartItem> volumes) {
        drawMinuteVolumes(chart, volumes, ChartDataBuilder.TREND_POINTS);
    }

    public static void drawVolume5DayChart(ColoredSlipStickChart chart, List<ChartItem> volumes) {
        drawMinuteVolumes(chart, volumes, ChartDataBuilder.TREND_POINTS * 5);
    }

    /** Shows the indicator chart under the candle chart over the same entries, bound to it. */
    public static void alignCharts(SlipChart mainChart, SlipChart subChart) {
        // When either chart is missing, nothing is aligned. A chart paired with itself is also
        // left as it is.
        if (mainChart == null || subChart == null || mainChart == subChart) {
            return;
        }
        // The window and zoom limits are copied before binding, so both charts start on the same
        // entries.
        subChart.setDisplayFrom(mainChart.getDisplayFrom()).setDisplayNumber(mainChart.getDisplayNumber());
        subChart.setMinDisplayNumber(mainChart.getMinDisplayNumber()).setMaxDisplayNumber(mainChart.getMaxDisplayNumber());
        // Clearing first drops any earlier partner, so each chart ends bound to exactly the other
        // one.
        mainChart.clearBindChartList();
        mainChart.addBindChart(subChart);
        subChart.clearBindChartList();
        subChart.addBindChart(mainChart);
        // Only the sub chart is redrawn here, since only its window changed.
        subChart.invalidate();
    }

    private static void drawMinuteLines(SlipAreaChart chart, ChartType type, float preClose,
                                        List<ChartSeries<ChartPoint>> lines, int points, int longitudes) {
        chart.setChartType(type);
        chart.setPrevClosePrice(preClose);
        chart.setLatitudeNum(5);
        chart.setLongitudeNum(longitudes);
        // The window is set before the lines, and notifyDataChanged comes after both, so the chart
        // is worked out once over the new window and data.
        showWholeDays(chart, points);
        chart.setLinesData(lines);
        chart.notifyDataChanged();
        ChartRefresher.refresh(chart);
    }

    private static void drawMinuteVolumes(ColoredSlipStickChart chart, List<ChartItem> volumes, int points) {
        // Copies the list, or starts an empty one for null, so the filler bars below never go into
        // the caller's list.
        List<ChartItem> items = new ArrayList<>(volumes == null ? new ArrayList<ChartItem>() : volumes);
        // The minutes still to come are empty bars, so the day keeps its whole width.
        while (items.size() < points) {
            // The filler bar uses -999999, the same value as IndicatorCalculator.INVALID. The loop
            // only pads up to points and never trims a longer list.
            items.add(new ColoredStickEntry(-999999, -999999, 0, Color.parseColor("#ffffff")));
        }
        chart.setChartType(ChartType.VOLUME);
        chart.setLatitudeNum(2);
        showWholeDays(chart, points);
        chart.setStickData(new ArrayStickList<ChartItem>(items));
        chart.notifyDataChanged();
        ChartRefresher.refresh(chart);
    }

    private static void showWholeDays(SlipChart chart, int points) {
        // Minimum and maximum both equal points, so zooming cannot change the count. For example,
        // the five-day chart always shows TREND_POINTS * 5 entries from entry 60.
        chart.setDisplayFrom(PADDING).setDisplayNumber(points);
        chart.setMinDisplayNumber(points).setMaxDisplayNumber(points);
    }
}
