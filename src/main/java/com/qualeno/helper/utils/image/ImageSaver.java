/*
 * Picks the app's external pictures folder, or a "pictures" folder in internal storage when
 * external storage is unavailable, and writes the bitmap there as a JPEG at quality 90.
 */
package com.qualeno.helper.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a bitmap as a JPEG in the pictures folder; returns its path, or null when it failed. */
public class ImageSaver {

    public static String save(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The compress result is not checked; the path is returned whenever the stream opened
            // and closed without an exception.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
