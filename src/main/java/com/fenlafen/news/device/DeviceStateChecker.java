/*
 * Reports whether an active network is connected by asking the system connectivity service on each
 * call.
 */
package com.fenlafen.news.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks at start that the device can run the app's data jobs: a network connection is up.
 */
public class DeviceStateChecker {
    private final Context context;

    public DeviceStateChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns false when the service is missing or no network is active, so callers get a plain
     * boolean and never a null.
     */
    public boolean check() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
