/*
 * Reads the platform's Build.SERIAL field, which is deprecated, hence the suppressed warning.
 */
package com.qualeno.helper.utils.device;

import android.os.Build;

/** Facts about the device the app runs on. */
public class DeviceUtils {

    /** The hardware serial number the system reports ("unknown" where it hides it). */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }
}
