/*
 * Forwards horizontal slide gestures to the chart's SlipControl. The edge listener is passed
 * through unchanged, so the chart can report when a move reaches either end of its entries.
 */
package com.zaltenia.marketlibrary.chart.listener;

import com.zaltenia.marketlibrary.chart.core.SlipControl;

/**
 * Turns a horizontal drag into a slide of the chart by a number of entries: dragging right shows
 * older entries, dragging left newer ones.
 */
public class SlipGestureListener {

    public void onMoveLeft(SlipControl chart, int entries, DefaultTouchHandler.EdgeListener listener) {
        // The same false flag goes to both directions; what it switches is decided inside
        // SlipControl.
        chart.moveLeft(entries, false, listener);
    }

    public void onMoveRight(SlipControl chart, int entries, DefaultTouchHandler.EdgeListener listener) {
        chart.moveRight(entries, false, listener);
    }
}
