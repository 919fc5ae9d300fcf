/*
 * A single app-wide guard against repeated taps, shared by every caller through static state.
 */
package com.qualeno.helper.utils.system;

import android.os.SystemClock;

/**
 * Guards taps that open screens or send requests: a tap within 500 ms of the last allowed one is
 * refused, so a double tap acts once.
 */
public class AndroidUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * A value of 0 means no tap has been allowed yet, so the first tap always passes.
     */
    private static long lastClickTime;

    public static synchronized boolean isClickAllowed() {
        // elapsedRealtime is unaffected by changes to the wall clock, so setting the date cannot
        // block or free taps.
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            // A refused tap does not move the window. With taps at 0, 400 and 600 ms, the second
            // is refused and the third is allowed.
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
