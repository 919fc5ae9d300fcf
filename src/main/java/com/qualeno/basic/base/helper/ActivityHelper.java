/*
 * Stateless static helper for activity windows.
 */
package com.qualeno.basic.base.helper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up shared by the fenlafen screens.
 */
public class ActivityHelper {

    /** Readies a start screen's window: full screen, without the status bar. */
    public static void prepare(Activity activity) {
        // Flag and mask are the same, so only FLAG_FULLSCREEN is set and the other window flags
        // stay as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
