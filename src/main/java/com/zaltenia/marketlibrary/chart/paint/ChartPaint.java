/*
 * Base Paint that sets anti-aliasing in its constructor, so every subclass starts with smoothed
 * edges.
 */
package com.zaltenia.marketlibrary.chart.paint;

import android.graphics.Paint;

/**
 * The smoothed paint every chart draws its lines, shapes and texts with.
 */
public class ChartPaint extends Paint {

    public ChartPaint() {
        super(Paint.ANTI_ALIAS_FLAG);
    }
}
