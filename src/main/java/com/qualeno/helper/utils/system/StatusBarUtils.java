/*
 * Configures an activity's status bar through WindowHelper: the window set up for content under
 * the bar, and light or dark bar icons.
 */
package com.qualeno.helper.utils.system;

import android.app.Activity;

import cn.brirevio.base.system.WindowHelper;

/** Status bar handling of the news screens, over WindowHelper. */
public class StatusBarUtils {

    /** Lays the content under a transparent status bar; {@code darkText} picks dark icons and text. */
    public static void setTranslucent(Activity activity, boolean darkText) {
        // The window is set up before the icon colour is chosen, so the colour applies to the bar
        // already made transparent.
        WindowHelper.setupWindow(activity);
        WindowHelper.toggleLightStatusBar(activity, darkText);
    }

    public static void setStatusBar(Activity activity, boolean darkText) {
        // Same as setTranslucent.
        setTranslucent(activity, darkText);
    }

    public static void setLightMode(Activity activity) {
        // Changes only the icon colour and leaves the window layout as it is. Pass true for dark
        // icons on a light bar.
        WindowHelper.toggleLightStatusBar(activity, true);
    }

    public static void setDarkMode(Activity activity) {
        WindowHelper.toggleLightStatusBar(activity, false);
    }
}
