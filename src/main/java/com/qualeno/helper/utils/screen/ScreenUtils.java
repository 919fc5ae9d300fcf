/*
 * Converts between dp, sp and pixels, and reads the screen size, all from Resources.getSystem()
 * display metrics, so no context is needed except for the status bar height.
 */
package com.qualeno.helper.utils.screen;

import android.content.res.Resources;

/** Screen size and dp/px conversion from the system display metrics (no context needed). */
public class ScreenUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        // Rounds the same way: 28 px at density 2.75 gives 10.18, which becomes 10.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so the same sp can give more pixels
        // than the same dp.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(android.content.Context context) {
        // The height comes from DisplayUtils, which needs the caller's context.
        return cn.brirevio.reflect.DisplayUtils.getStatusBarHeight(context);
    }
}
