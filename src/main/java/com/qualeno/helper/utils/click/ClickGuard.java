/*
 * One static timestamp shared by every caller, so an allowed tap anywhere blocks taps everywhere
 * for the next second.
 */
package com.qualeno.helper.utils.click;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within one second of the last allowed one is refused.
 */
public class ClickGuard {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // E.g. a tap allowed at 5000 ms makes one at 5800 refused and one at 6000 pass; refused
        // taps leave the timestamp as it was, and 0 means no tap yet.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
