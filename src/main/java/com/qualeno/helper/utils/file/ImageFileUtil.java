/*
 * Writes one bitmap to a path, choosing the format from the extension and creating missing
 * folders, and reports success as a boolean instead of throwing.
 */
package com.qualeno.helper.utils.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps to files. */
public final class ImageFileUtil {

    private ImageFileUtil() {
    }

    /**
     * Saves the bitmap at path (its folders made as needed), as a PNG when the path ends in
     * ".png", else as a JPEG of the given quality (0-100). True when the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // A failed mkdirs stops here with false; an existing parent or a bare file name with no
        // parent skips the step.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // E.g. "crop.PNG" is lowercased and saved as PNG, which ignores quality, while "crop.webp"
        // is saved as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
