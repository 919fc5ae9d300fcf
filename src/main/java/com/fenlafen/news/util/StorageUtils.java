/*
 * Checks that external storage is mounted read-write; a read-only mount reports a different state
 * and so gives false.
 */
package com.fenlafen.news.util;

import android.os.Environment;

/**
 * The device's shared storage.
 */
public class StorageUtils {

    /** Whether shared storage (the SD card) is mounted and writable. */
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
