/*
 * Receives the points of a cursor gesture. DefaultTouchHandler calls onTouchDown only once a long
 * press starts cursor mode, not when the finger first touches.
 */
package com.zaltenia.marketlibrary.chart.listener;

import android.graphics.PointF;

/**
 * Receives the point of a touch on the chart as it goes down, moves and goes up.
 */
public interface ChartTouchListener {
    void onTouchDown(PointF point);

    void onTouchMove(PointF point);

    void onTouchUp(PointF point);
}
