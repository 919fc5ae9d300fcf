/*
 * Hides the keyboard through InputMethodManager using the given view's window token; unlike
 * ViewUtils.hideSoftInput(View), it accepts null.
 */
package com.qualeno.helper.utils.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft keyboard. */
public class KeyboardUtils {

    /** Hides the soft keyboard of the view's window; a null view is ignored. */
    public static void hide(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
