/*
 * Adds pixel-based screen helpers on top of the inherited ones. Each helper reads the Context or
 * Activity passed in and keeps no state.
 */
package cn.brirevio.artist.tools;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * The trade module's name for the app's screen helper, cn.brirevio.reflect.DisplayUtils, with the
 * window sizes, soft keyboard and dimming it also uses.
 */
public class DisplayUtils extends cn.brirevio.reflect.DisplayUtils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // Returns the same value as the inherited getStatusBarHeight, under this module's name.
        return getStatusBarHeight(context);
    }

    /**
     * Height of the navigation bar at the bottom: the real screen height less the usable height.
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        // A real height of 2340 and a usable height of 2200 give 140; Math.max turns a negative
        // difference into 0.
        return Math.max(0, real.heightPixels - getWindowHeight(context));
    }

    public static void hideSoftInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Dims the window behind a popup: 1 is no dimming.
     */
    public static void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // A value below 1 makes the activity's whole window translucent. The value takes effect
        // only once setAttributes hands the params back, so set 1 again when the popup closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
