/*
 * The drawing calls a chart makes while a gesture is in progress, for the cursor, the logo and the
 * no-data text.
 */
package com.zaltenia.marketlibrary.chart.listener;

import android.graphics.Canvas;

/**
 * The drawing a chart does for a gesture: the cursor line at the touch with its dot and label,
 * the logo and the text shown while there is no data.
 */
public interface ChartGestureHost {
    /**
     * x is the horizontal position in view pixels where the vertical cursor line is drawn.
     */
    void drawCursorLine(Canvas c, float x);

    void drawCursor(Canvas c);

    void drawCursorBottomLabel(Canvas c);

    void drawCursorDot(Canvas c);

    void drawCursorText(String text, Canvas c);

    void drawLogo(Canvas c);

    void drawEmptyText(Canvas c, float x);
}
