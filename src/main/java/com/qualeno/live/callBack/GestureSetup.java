/*
 * A GestureSettingsSetupListener that PaintingsPagerAdapter can take, giving each gallery page
 * these settings.
 */
package com.qualeno.live.callBack;

import com.alexvasilkov.gestures.views.interfaces.GestureView;

/**
 * Gesture settings for a gallery page: pinch and double tap zoom up to 3x, pan, fill the page.
 */
public class GestureSetup implements GestureSettingsSetupListener {
    @Override
    public void onSetupGestureView(GestureView view) {
        // The settings live on this view's own controller, so every page is configured separately.
        view.getController().getSettings()
                .setMaxZoom(3f)
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setFillViewport(true);
    }
}
