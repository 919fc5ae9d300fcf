/*
 * Turns a dp value into whole pixels for the current screen.
 */
package cn.ixrelor.quote.util;

import android.content.Context;

/**
 * Converts sizes between dp and pixels of the screen's density.
 */
public class KDisplayUtil {

    private KDisplayUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
