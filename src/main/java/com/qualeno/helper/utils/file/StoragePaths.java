/*
 * ROOT_DIR is worked out once, when the class first loads, from AppContextHolder's context, so
 * that context has to be available by then.
 */
package com.qualeno.helper.utils.file;

import android.content.Context;

import com.qualeno.helper.utils.AppContextHolder;

import java.io.File;

/**
 * The app's own storage folders: ROOT_DIR (the app's external files folder, or its internal one
 * when there is no external storage), ending in "/", and the folders below it.
 */
public final class StoragePaths {

    public static final String ROOT_DIR = rootDir();

    /** Saved pictures (chart crops, shared images), below ROOT_DIR. */
    public static final String IMAGE_DIR = "images/";

    private StoragePaths() {
    }

    private static String rootDir() {
        Context context = AppContextHolder.getInstance().getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The trailing slash lets callers append directly, e.g. ROOT_DIR + IMAGE_DIR + a file
        // name.
        return dir.getAbsolutePath() + "/";
    }
}
