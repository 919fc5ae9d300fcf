/*
 * Static conversions between dp, sp and pixels using the context's display metrics, plus a
 * rounded-up text width; dp2px and sp2px only forward to dpToPx and spToPx.
 */
package com.qualeno.quotes.Sub.util;

import android.content.Context;
import android.graphics.Paint;

/**
 * Size conversions of the quotes views: dp and sp to pixels and back, and the width of a text.
 */
public final class DisplayUtils2 {

    private DisplayUtils2() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getTextWidth(Paint paint, String text) {
        // Rounded up so a box of this width never cuts the last partial pixel of the text; null
        // text measures 0.
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }
}
