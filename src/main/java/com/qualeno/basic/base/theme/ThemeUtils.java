/*
 * Keeps the night choice as a boolean under the key "isNight" in the "config" store of
 * SharePrefUtils, defaulting to day when unset. The apply methods write that flag and then set
 * AppCompat's default night mode to match, so later reads agree with the mode.
 */
package com.qualeno.basic.base.theme;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import cn.brirevio.base.SharePrefUtils;

/**
 * The day/night theme of the fenlafen screens, kept under the app's night-mode flag.
 */
public class ThemeUtils {

    public static boolean isNightTheme(Context context) {
        return SharePrefUtils.getBoolean("config", "isNight", false);
    }

    public static void applyNightTheme(Activity activity) {
        SharePrefUtils.putBoolean("config", "isNight", true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    public static void applyDayTheme(Activity activity) {
        SharePrefUtils.putBoolean("config", "isNight", false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
