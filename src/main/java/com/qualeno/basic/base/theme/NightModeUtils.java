/*
 * Thin alias of ThemeUtils.isNightTheme, so both always report the same stored flag.
 */
package com.qualeno.basic.base.theme;

import android.content.Context;

/**
 * Whether the night theme is on, for pages that colour themselves.
 */
public class NightModeUtils {

    public static boolean isNightMode(Context context) {
        return ThemeUtils.isNightTheme(context);
    }
}
