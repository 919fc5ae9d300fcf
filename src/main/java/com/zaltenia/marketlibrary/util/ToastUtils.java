/*
 * Shows a short toast with the given text.
 */
package com.zaltenia.marketlibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the market library.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        // Using the application context means the toast keeps no reference to the screen that
        // asked for it.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
