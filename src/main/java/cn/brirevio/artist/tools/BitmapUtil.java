/*
 * Loads images from disk at reduced size and wraps bitmaps as drawables.
 */
package cn.brirevio.artist.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps of the photos the user uploads (bank card, transfer slip).
 */
public class BitmapUtil {

    /** The picture at the path, scaled down so its width is about the given width. */
    public static Bitmap getSmallBitmap(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the image size into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving still leaves at least width pixels. For example, a
        // 4000-pixel-wide image with width 900 ends at sample 4, giving 1000 pixels, because
        // 4000/8 is only 500. A width of 0 or less keeps the full size.
        while (width > 0 && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }
}
