/*
 * Decodes a picture file into a Bitmap; a null or missing file gives null, and so does a file that
 * BitmapFactory can't decode.
 */
package cn.brirevio.artist.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Pictures of the share screen.
 */
public class ImageUtils {

    /** The picture in the file, or null when there is none. */
    public static Bitmap convertToBitmap(File file) {
        return file == null || !file.exists() ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
