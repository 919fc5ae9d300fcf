/*
 * Draws the view as it currently is with no background filled first, so transparent parts stay
 * transparent in the bitmap, unlike ScreenshotHelper's white-backed capture.
 */
package com.qualeno.helper.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap of its size (null for a view not laid out yet). */
public class ViewCapture {

    public static Bitmap capture(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
