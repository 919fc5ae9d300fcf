/*
 * Holds only a nested ToastUtils whose show passes the message unchanged to the app's
 * toast.ToastUtils.
 */
package com.qualeno.helper.utils;

/** Log and toast helpers of the news screens. */
public class LogUtils {

    /** Short toasts (the app's toast helper under this name). */
    public static class ToastUtils {
        public static void show(String message) {
            com.qualeno.helper.utils.toast.ToastUtils.show(message);
        }
    }
}
