/*
 * Builds one centred, short toast from a layout in the constructor. show() displays that same
 * toast and may be called again.
 */
package com.qualeno.baseui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

/**
 * A short toast showing the given layout in the middle of the screen (e.g. "added to your
 * stocks").
 */
public class AddReminderToast {

    private final Toast toast;

    public AddReminderToast(Context context, int layoutId) {
        // The toast takes the application context, while inflation uses the given context, so the
        // layout gets that context's theme.
        toast = new Toast(context.getApplicationContext());
        toast.setView(LayoutInflater.from(context).inflate(layoutId, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
