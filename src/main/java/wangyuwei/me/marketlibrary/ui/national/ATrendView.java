/*
 * Shows an intraday trend area chart above a matching volume stick chart and ties them together
 * once, at inflation, through ChartBinder.bind. Callers set digit count and symbol, then call
 * setTrendData and setVolumeData with the same ChartType; TREND and TREND5DAY pick the ChartBinder
 * routine, and any other type only applies colors. A click on either chart reports the symbol to
 * the market click listener.
 */
package wangyuwei.me.marketlibrary.ui.national;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.ChartBinder;
import wangyuwei.me.marketlibrary.chart.ColoredSlipStickChart;
import wangyuwei.me.marketlibrary.chart.SlipAreaChart;
import wangyuwei.me.marketlibrary.chart.type.ChartType;
import wangyuwei.me.marketlibrary.chart.listener.ChartClickListener;
import wangyuwei.me.marketlibrary.chart.data.ChartLineData;
import wangyuwei.me.marketlibrary.chart.data.ChartPoint;
import wangyuwei.me.marketlibrary.chart.data.ChartSeries;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

public class ATrendView extends BaseChartView implements ChartClickListener {
    private SlipAreaChart trendChart;
    private ColoredSlipStickChart trendVolumeChart;
    private String symbol;
    private int digitNum;

    public ATrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_a_trend, this);
        trendChart = (SlipAreaChart) findViewById(R.id.trend_chart);
        trendVolumeChart = (ColoredSlipStickChart) findViewById(R.id.trend_volume_chart);
        // Bound once here, so later data updates do not need to bind again.
        ChartBinder.bind(trendChart, trendVolumeChart);
        trendChart.setOnChartClickListener(this);
        trendVolumeChart.setOnChartClickListener(this);
    }

    /**
     * Applies colors and digit count, then hands data and baseline to ChartBinder by type.
     */
    public void setTrendData(List<ChartSeries<ChartLineData>> dTrends, float baseLine, ChartType type, boolean fullScreen) {
        trendChart
                .setPositiveColor(positiveColor)
                .setNegativeColor(negativeColor)
                .setLineColor(lineColor)
                .setTextColor(chartTextColor)
                .setInfoBackgroundColor(chartInfoBackgroundColor)
                .setCrossLineColor(crossLineColor)
                .setDigitNum(digitNum)
                .setAreaColor(trendAreaColor);
        switch (type) {
            case TREND:
                // fullScreenMode returns the more general chart type, so it is cast back to
                // SlipAreaChart; when fullScreen is false no mode call is made and the chart keeps
                // its current mode.
                ChartBinder.setTrendLines(fullScreen ? (SlipAreaChart) trendChart.fullScreenMode() : trendChart, baseLine, dTrends);
                break;
            case TREND5DAY:
                ChartBinder.setTrend5DayLines(fullScreen ? (SlipAreaChart) trendChart.fullScreenMode() : trendChart, baseLine, dTrends);
                break;
            default:
                break;
        }
    }

    /**
     * Same pattern as setTrendData for the volume chart, which gets no info background or area
     * color.
     */
    public void setVolumeData(List<ChartPoint> dVolumes, ChartType type, boolean fullScreen) {
        trendVolumeChart
                .setPositiveColor(positiveColor)
                .setNegativeColor(negativeColor)
                .setTextColor(chartTextColor)
                .setLineColor(lineColor)
                .setDigitNum(digitNum)
                .setCrossLineColor(crossLineColor);
        switch (type) {
            case TREND:
                ChartBinder.setTrendVolumes(fullScreen ? (ColoredSlipStickChart) trendVolumeChart.fullScreenMode() : trendVolumeChart, dVolumes);
                break;
            case TREND5DAY:
                ChartBinder.setTrend5DayVolumes(fullScreen ? (ColoredSlipStickChart) trendVolumeChart.fullScreenMode() : trendVolumeChart, dVolumes);
                break;
            default:
                break;
        }
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * symbol is null until setSymbol is called, and null is then passed to the listener.
     */
    @Override
    public void onChartClick() {
        if (onMarketClickListener != null) {
            onMarketClickListener.onClick(symbol);
        }
    }

    /**
     * Read only inside setTrendData and setVolumeData, so it must be set before them.
     */
    public void setDigitNum(int digitNum) {
        this.digitNum = digitNum;
    }
}
