/*
 * Static entry points, kept through code shrinking by @Keep, that open the notification screen for
 * a stock code or show the login dialog.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;

@Keep
public class LaunchNotification {

    @Keep
    public static void launchNtf(Context context, String stockCode) {
        NotificationActivity.start(context, stockCode);
    }

    @Keep
    public static void showLoginDialog(Activity activity, NtfLoginDialog.OnLoginClickListener listener) {
        // The listener is attached only after show, so the dialog is already visible before it has
        // a listener.
        NtfLoginDialog dialog = new NtfLoginDialog(activity);
        dialog.show();
        dialog.setLoginClickListener(listener);
    }
}
