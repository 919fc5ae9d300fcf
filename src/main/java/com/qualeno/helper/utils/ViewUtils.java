/*
 * Keyboard hiding goes through InputMethodManager with a window token, taken from the activity's
 * focused view or from a given view; afterHide defers hiding to the view's message queue.
 */
package com.qualeno.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Small view helpers: hiding the keyboard, hiding a view. */
public class ViewUtils {

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide by, so nothing happens.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard that a view's window shows. */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the view once it has been laid out. */
    public static void afterHide(final View view) {
        view.post(() -> view.setVisibility(View.GONE));
    }
}
