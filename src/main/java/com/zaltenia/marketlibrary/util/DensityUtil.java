/*
 * Converts dp to whole pixels using the display's density.
 */
package com.zaltenia.marketlibrary.util;

import android.content.Context;

/**
 * Converts dp to pixels of the screen's density.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
