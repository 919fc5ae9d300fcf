/*
 * Tells whether the app holds WRITE_EXTERNAL_STORAGE at the moment of the call, through
 * ContextCompat so the same check runs on any API level.
 */
package com.fenlafen.news.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permissions the app holds.
 */
public class PermissionUtils {

    public static boolean hasStorageAccess(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
