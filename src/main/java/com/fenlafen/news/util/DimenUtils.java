/*
 * Forwards dp-to-pixel conversion to DensityUtils, so both give the same rounded result.
 */
package com.fenlafen.news.util;

import android.content.Context;

/**
 * Sizes in screen pixels from density-independent ones.
 */
public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
