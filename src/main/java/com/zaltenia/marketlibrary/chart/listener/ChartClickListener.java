/*
 * Receives a click on a chart; DefaultTouchHandler sends it only for a press that did not move and
 * lasted under 300ms.
 */
package com.zaltenia.marketlibrary.chart.listener;

/**
 * Told when the user taps a chart.
 */
public interface ChartClickListener {
    void onChartClick();
}
