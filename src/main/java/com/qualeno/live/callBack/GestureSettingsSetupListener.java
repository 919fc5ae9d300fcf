package com.qualeno.live.callBack;

import com.alexvasilkov.gestures.views.a.c_2;

/**
 * Called so the receiver can configure a gesture view before it is used.
 */
public interface GestureSettingsSetupListener {
    public void onSetupGestureView(c_2 view);
}
