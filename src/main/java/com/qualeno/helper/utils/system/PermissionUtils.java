/*
 * Checks a runtime permission and, when it is missing, starts the system request in the same call.
 */
package com.qualeno.helper.utils.system;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Runtime permissions. */
public class PermissionUtils {

    /**
     * True when the permission is granted; otherwise asks for it (the answer comes to the
     * activity's onRequestPermissionsResult with the request code) and returns false.
     */
    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        // ContextCompat works on older Android versions too, where permissions are granted at
        // install.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request shows the system dialog asynchronously. The caller must wait for
        // onRequestPermissionsResult with this requestCode before using the permission.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
