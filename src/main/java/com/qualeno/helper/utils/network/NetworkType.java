/*
 * Reads the active network from the system connectivity service and reduces it to one of four
 * labels. The context comes from AppContextHolder, so the method works without a caller's context
 * but returns "UNKNOWN" until the holder has one.
 */
package com.qualeno.helper.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualeno.helper.utils.AppContextHolder;

/** The kind of network the device is on now: "WIFI", "MOBILE", "OTHER", or "UNKNOWN" when none is connected. */
public class NetworkType {

    public static String getNetworkType() {
        Context context = AppContextHolder.getInstance().getContext();
        // Without a context the system service cannot be reached, so this counts the same as no
        // connection.
        if (context == null) {
            return "UNKNOWN";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like a missing active network rather than
        // throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected yet, for example one still connecting, counts
        // as none.
        if (info == null || !info.isConnected()) {
            return "UNKNOWN";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected type other than Wi-Fi and mobile, such as Ethernet or Bluetooth, becomes
        // "OTHER".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
    }
}
