/*
 * Draws the intraday price chart and its volume bars, for one day or five. AChartView builds the
 * series and calls drawTrend and drawVolume. Each of these first styles its chart with the
 * inherited colors and the stored digit count, then hands either that chart or its right-adjust
 * chart to ChartLayoutHelper. Taps on either chart report the stored symbol to the market click
 * listener.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.ChartLayoutHelper;
import com.zaltenia.marketlibrary.chart.ColoredSlipStickChart;
import com.zaltenia.marketlibrary.chart.SlipAreaChart;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.listener.ChartClickListener;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

import java.util.List;

public class ATrendView extends BaseChartView implements ChartClickListener {

    private SlipAreaChart trendChart;
    private ColoredSlipStickChart volumeChart;

    public ATrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.view_a_trend, this);

        trendChart = (SlipAreaChart) findViewById(R.id.trend_chart);
        volumeChart = (ColoredSlipStickChart) findViewById(R.id.trend_volume_chart);

        // Layout setup runs before the click listeners are added; taps on both charts go to
        // onChartClick.
        ChartLayoutHelper.initTrendCharts(trendChart, volumeChart);

        trendChart.setOnChartClickListener(this);
        volumeChart.setOnChartClickListener(this);
    }


    /**
     * 分时图部分
     */
    public void drawTrend(List<ChartSeries<ChartPoint>> rawSet, float referValue, ChartType chartType, boolean rightAdjust) {
        // Styling is applied on every draw, so the colors in effect at draw time are used. Two
        // latitude lines are set.
        trendChart.setPositiveCandleColor(positiveColor)
                .setNegativeCandleColor(negativeColor)
                .setLineColor(lineColor)
                .setTextColor(chartTextColor)
                .setLatitudeNum(2)
                .setTrendAreaColor(trendAreaColor)
                .setCrossLineColor(crossLineColor);
        trendChart.setDigitNum(digitNum);


        // Only TREND and TREND5DAY draw. With rightAdjust true, the same data goes to
        // getRightAdjustChart, cast to SlipAreaChart.
        switch (chartType) {
            case TREND:

                ChartLayoutHelper.drawTrendChart(rightAdjust ? (SlipAreaChart) trendChart.getRightAdjustChart() : trendChart, referValue, rawSet);

                break;
            case TREND5DAY:
                ChartLayoutHelper.drawTrend5DayChart(rightAdjust ? (SlipAreaChart) trendChart.getRightAdjustChart() : trendChart, referValue, rawSet);
                break;
        }
    }

    /**
     * 成交量部分
     */
    public void drawVolume(List<ChartItem> rawSet, ChartType chartType, boolean rightAdjust) {
        volumeChart
                .setPositiveCandleColor(positiveColor)
                .setNegativeCandleColor(negativeColor)
                .setTextColor(chartTextColor)
                .setLineColor(lineColor)
                .setLatitudeNum(2)
                .setCrossLineColor(crossLineColor);
        volumeChart.setDigitNum(digitNum);
        // Mirrors drawTrend: any other chart type leaves the volume chart styled but not redrawn.
        switch (chartType) {
            case TREND:

                ChartLayoutHelper.drawVolumeChart(rightAdjust ? (ColoredSlipStickChart) volumeChart.getRightAdjustChart() : volumeChart, rawSet);
                break;
            case TREND5DAY:

                ChartLayoutHelper.drawVolume5DayChart(rightAdjust ? (ColoredSlipStickChart) volumeChart.getRightAdjustChart() : volumeChart, rawSet);
                break;
        }
    }

    @Override
    public void onChartClick() {
        if (null != onMarketClickListener) {
            onMarketClickListener.onClick(symbol);
        }
    }

    /**
     * symbol stays null until setSymbol is called. digitNum stays 0 until setDigitNum, which
     * AChartView calls with the price precision.
     */
    private String symbol;
    private int digitNum;

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setDigitNum(int digitNum) {
        this.digitNum = digitNum;
    }
}
