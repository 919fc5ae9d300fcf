/*
 * Gives a file path for a uri: a file uri's own path, else the data column of the resolver's first
 * row, with query failures printed and swallowed.
 */
package com.qualeno.helper.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked file's uri (a file uri, or a media store content uri).
 */
public final class FileHelper {
    private FileHelper() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the query failed or found no row: a content uri then has no usable path and
        // gives null, while any other scheme falls back to the uri's own path.
        return "content".equals(uri.getScheme()) ? null : uri.getPath();
    }
}
