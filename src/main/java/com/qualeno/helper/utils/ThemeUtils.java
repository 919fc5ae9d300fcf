/*
 * Forwards to DayNightModeManager.isNightMode, which holds the current mode; nothing is cached
 * here.
 */
package com.qualeno.helper.utils;

import cn.brirevio.base.manager.DayNightModeManager;

/** Whether the app shows its night theme (the day/night mode switch). */
public class ThemeUtils {

    public static boolean isNightMode() {
        return DayNightModeManager.isNightMode();
    }
}
