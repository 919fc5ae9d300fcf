package com.qualeno.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers: hiding the soft keyboard.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftInput(focus);
        }
    }

    /** After a view was hidden: the keyboard it may have opened goes too. */
    public static void afterHide(View view) {
        hideSoftInput(view);
    }

    private static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
