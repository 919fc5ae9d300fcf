/*
 * Maps pinch gestures onto the chart's own zoom methods. The class and both callbacks are public
 * and not final, so a subclass can override either one to change or block a zoom.
 */
package com.zaltenia.marketlibrary.chart.listener;

import com.zaltenia.marketlibrary.chart.core.SlipControl;

/**
 * Turns a pinch into a zoom of the chart: spreading the fingers shows fewer entries, pinching
 * them shows more.
 */
public class ZoomGestureListener {

    public void onZoomIn(SlipControl chart) {
        chart.zoomIn();
    }

    public void onZoomOut(SlipControl chart) {
        chart.zoomOut();
    }
}
