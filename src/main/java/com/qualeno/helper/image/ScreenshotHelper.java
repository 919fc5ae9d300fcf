/*
 * Turns a view into a saved picture: capture lays out a view that has no size yet, draws it over
 * white into a bitmap, and hands that bitmap to ImageSaver, whose path (or null) it returns;
 * saveViewImage is the same call.
 */
package com.qualeno.helper.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.qualeno.helper.utils.image.ImageSaver;

/** Pictures of a view for sharing: draws the view and saves it, returning the file's path. */
public class ScreenshotHelper {

    /** Draws the view as laid out (measuring it first at screen width if it was never laid out). */
    public static String capture(Context context, View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // The width is fixed at the screen's and the height left free, so the view takes the
            // height its content asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first because the saved JPEG keeps no transparency, so see-through parts
        // of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return ImageSaver.save(context, bitmap);
    }

    public static String saveViewImage(Context context, View view) {
        return capture(context, view);
    }
}
