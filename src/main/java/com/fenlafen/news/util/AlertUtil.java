/*
 * Each helper builds its toast or dialog on the given context and shows it at once, so it must be
 * called on the main thread.
 */
package com.fenlafen.news.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user: a toast, or a dialog with an OK button.
 */
public class AlertUtil {

    /**
     * The same as showMessage with isShort set to true.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A toast, long or short. */
    public static void showMessage(Context context, String message, boolean isShort) {
        Toast.makeText(context, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /** A dialog with the message and an OK button. */
    public static void show(Context context, String message) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }
}
