/*
 * Walks the internal and external cache folders recursively, once to add up file sizes and once to
 * delete their contents while keeping the two top folders. getCacheSize reads the application from
 * ContextManager, while clear uses the context it is given.
 */
package com.qualeno.setting.cache;

import android.content.Context;

import cn.brirevio.base.ContextManager;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache (its cache folders): its size for the settings page, and clearing it.
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** The size of the cache, such as "1.2MB". */
    public static String getCacheSize() {
        Context context = ContextManager.getInstance().getApplication();
        // A missing external cache folder counts as 0, and a null context gives "0.0MB".
        long size = context == null ? 0 : sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Bytes are divided by 1024 twice and shown with one decimal: 1572864 bytes gives "1.5MB".
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable folder, which then counts as empty.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children pass true so each is removed after its own contents, which leaves only
                // the top cache folder.
                delete(child, true);
            }
        }
        if (self) {
            // The result of delete is not checked, so anything that remains still counts in the
            // next size.
            file.delete();
        }
    }
}
