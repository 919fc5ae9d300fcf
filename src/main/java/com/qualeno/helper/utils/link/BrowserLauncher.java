/*
 * Starts an ACTION_VIEW intent for the url and reports whether it started; any failure to start,
 * such as no app handling the link, gives false.
 */
package com.qualeno.helper.utils.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a link in the device's browser; an empty link or no browser does nothing. */
public class BrowserLauncher {

    public static boolean open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
