/*
 * Builds on the anti-aliased ChartPaint by switching to stroke style and adding a dash effect.
 */
package com.zaltenia.marketlibrary.chart.paint;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * The stroked, dashed paint of a chart's grid lines.
 */
public class GridPaint extends ChartPaint {

    public GridPaint() {
        setStyle(Paint.Style.STROKE);
        // Dash pattern of 6 drawn, 6 skipped, from phase 0.
        setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
    }
}
