/*
 * Single-method callback that hands a gesture library view to the implementer for setup.
 */
package com.qualeno.live.callBack;

import com.alexvasilkov.gestures.views.interfaces.GestureView;

public interface GestureSettingsSetupListener {
    public void onSetupGestureView(GestureView view);
}
