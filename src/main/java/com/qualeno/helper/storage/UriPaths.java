/*
 * Resolves a picked picture's uri to a file path: a file uri gives its own path, and any other uri
 * is asked of the content resolver for the media store's data column.
 */
package com.qualeno.helper.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** File paths of content uris (a picture picked from the gallery). */
public class UriPaths {

    /** The file path of the uri: its own path for a file uri, the media store's for a content uri, or null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // The projection asks for one column, so index 0 is that column on the first row.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
