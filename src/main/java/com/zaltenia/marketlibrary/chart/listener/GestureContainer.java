/*
 * A holder that keeps one zoom listener and one slide listener for a chart to fetch and call; each
 * setter replaces the listener held before.
 */
package com.zaltenia.marketlibrary.chart.listener;

/**
 * Holds the listeners that turn slide and pinch gestures into moves and zooms of the chart.
 */
public interface GestureContainer {
    void setOnZoomGestureListener(ZoomGestureListener listener);

    void setOnSlipGestureListener(SlipGestureListener listener);

    SlipGestureListener getOnSlipGestureListener();

    ZoomGestureListener getOnZoomGestureListener();
}
