/*
 * The slide, spring-back and zoom commands of a chart that moves over its entries, so the touch
 * handling can drive linked charts the same way.
 */
package com.zaltenia.marketlibrary.chart.core;

import com.zaltenia.marketlibrary.chart.listener.DefaultTouchHandler;

/**
 * What a chart that slides and zooms over its entries can be told to do.
 */
public interface SlipControl {
    /**
     * length counts entries; the listener is told when a forced slide reaches the end of the data.
     */
    void moveLeft(int length, boolean forceSlip, DefaultTouchHandler.EdgeListener listener);

    void moveRight(int length, boolean forceSlip, DefaultTouchHandler.EdgeListener listener);

    /** Slides back from the padding at either end after the finger is lifted. */
    void springBack(int number);

    /**
     * One zoom step per call; DefaultTouchHandler sends a step for each pinch change larger than
     * its slop.
     */
    void zoomIn();

    void zoomOut();
}
