/*
 * Declares the setters a chart offers for its look (border and axis widths; candle, area, line,
 * text and cross-line colours; spacing) and its behaviour (grid line counts, chart type, previous
 * close, legend, labels, zoom level, date format). Every method returns ChartConfig, so setup can
 * be written as one chained call.
 */
package wangyuwei.me.marketlibrary.chart.config;

import com.zaltenia.marketlibrary.chart.type.ChartType;

/**
 * The settings of a chart, each returning the chart so they can be chained.
 */
public interface ChartConfig {
    ChartConfig setBorderWidth(float borderWidth);

    ChartConfig setAxisWidth(float axisWidth);

    ChartConfig setPositiveCandleColor(int rose);

    ChartConfig setNegativeCandleColor(int fall);

    ChartConfig setTrendAreaColor(int color);

    ChartConfig setLineColor(int color);

    ChartConfig setTextColor(int color);

    ChartConfig setInfoBackgroundColor(int color);

    ChartConfig setLatitudeNum(int num);

    ChartConfig setLongitudeNum(int num);

    ChartConfig setAxisXTitleQuadrantHeight(int height);

    ChartConfig setChartType(ChartType type);

    /**
     * The enable and hide methods take no value; each turns one feature on or off.
     */
    ChartConfig enableIndicator();

    ChartConfig setAxisPosition(int position);

    ChartConfig setCrossLineColor(int color);

    ChartConfig setPrevClosePrice(double closePrice);

    ChartConfig enablePrevCloseShown();

    ChartConfig hideLegend();

    ChartConfig enableAxisLabels();

    ChartConfig setZoomLevel(int zoomLevel);

    ChartConfig setDateFormat(String format);

    ChartConfig setSpacing(int pixel);

    ChartConfig enableTimeLabels();
}
