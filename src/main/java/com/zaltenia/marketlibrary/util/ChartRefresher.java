/*
 * Redraws a chart view through postInvalidate, and computes slide and zoom step sizes from how
 * many entries are shown now.
 */
package com.zaltenia.marketlibrary.util;

import android.view.View;

/**
 * Redraws charts and works out how far a slide or a zoom step goes: the more entries are shown,
 * the more one step moves, so a gesture feels the same at every zoom level.
 */
public final class ChartRefresher {

    private ChartRefresher() {
    }

    /** Redraws the chart now (or on its next frame when called off the main thread). */
    public static void refresh(View chart) {
        // A null view is ignored.
        if (chart != null) {
            chart.postInvalidate();
        }
    }

    /**
     * The entries one forced slide moves: length counted at baseNumber shown entries, scaled to
     * the displayNumber shown now, at least one.
     */
    public static int calcSlipLength(int length, int displayNumber, int baseNumber) {
        // A base of zero or less cannot scale, so the raw length is used, still at least one.
        if (baseNumber <= 0) {
            return Math.max(1, length);
        }
        // Example: a length of 10 set at 120 shown entries, with 60 shown now, gives 10 * 60 / 120
        // = 5 entries per slide. A result below 0.5 rounds to 0 and is lifted to 1.
        return Math.max(1, Math.round(length * (float) displayNumber / baseNumber));
    }

    /** The entries one zoom step adds or removes: a seventh of those shown, at least two. */
    public static int calcZoomStep(int displayNumber, int minStep) {
        // minStep caps the step and 2 is the floor. Showing 70 gives 10, which a minStep of 8 caps
        // to 8. Showing 10 gives 1, which is raised to 2. A minStep below 2 still yields 2.
        return Math.max(2, Math.min(minStep, Math.max(2, displayNumber / 7)));
    }
}
