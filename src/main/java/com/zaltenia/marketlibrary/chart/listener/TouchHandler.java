/*
 * A single-method contract for taking a chart's MotionEvents; true means the event was consumed.
 */
package com.zaltenia.marketlibrary.chart.listener;

import android.view.MotionEvent;

/**
 * Handles the touch events of a chart; answers whether it took the event.
 */
public interface TouchHandler {
    boolean handleTouch(MotionEvent event, Object chart);
}
