/*
 * Stateless static view helpers.
 */
package com.qualeno.basic.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View helpers of the fenlafen screens.
 */
public class ViewUtils {

    /** A picture of the view as it is drawn now. */
    public static Bitmap getBitmapFromView(View view) {
        // createBitmap rejects zero sizes, so a view not yet laid out gives a 1×1 bitmap instead
        // of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
