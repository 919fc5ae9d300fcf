/*
 * Callback for a chart to announce that its visible entries moved or changed scale; the chart
 * arrives untyped.
 */
package com.zaltenia.marketlibrary.chart.listener;

/**
 * Told when a chart's shown window of entries changed (slid or zoomed).
 */
public interface DisplayCursorListener {
    void onDisplayChanged(Object chart);
}
