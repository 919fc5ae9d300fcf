/*
 * Renders the activity's decor view into a new ARGB_8888 bitmap of the view's size, so the picture
 * holds everything drawn in the window.
 */
package com.fenlafen.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures made from the screen.
 */
public class BitmapUtil {

    /** The activity's window content as it is now drawn. */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a view has before layout; at least 1 pixel keeps
        // it from throwing and gives a blank picture then.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        // Four bytes per pixel: a 1080 by 1920 window takes about 8.3 MB, held by the caller.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
