/*
 * Shows toasts through ContextManager's application context. All the named variants look the same.
 */
package com.qualeno.helper.utils.toast;

import android.text.TextUtils;
import android.widget.Toast;

import cn.brirevio.base.ContextManager;

/** Short toasts over the application context; an empty message shows nothing. */
public class ToastUtils {

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(String message, int duration) {
        // No toast is shown before the application is set, so early calls are ignored rather than
        // failing.
        if (TextUtils.isEmpty(message) || ContextManager.getInstance().getApplication() == null) {
            return;
        }
        // The application context keeps the toast independent of any screen that closes meanwhile.
        Toast.makeText(ContextManager.getInstance().getApplication(), message, duration).show();
    }

    public static void showToast(String message) {
        // All four variants show the same short toast, so an error looks like any other message.
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }
}
