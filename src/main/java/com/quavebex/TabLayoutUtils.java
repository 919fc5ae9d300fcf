/*
 * Converts a dp length to whole pixels for the current screen density, adding 0.5 before the int
 * cast so positive results round to the nearest pixel.
 */
package com.quavebex;

import android.content.Context;

/** Unit conversion of the tab layouts. */
public class TabLayoutUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
