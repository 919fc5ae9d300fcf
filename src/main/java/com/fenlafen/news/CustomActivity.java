/*
 * Base activity that turns a rightward fling on its touch-listening view into finish(), using a
 * GestureDetector built in onCreate. Subclasses must therefore call super.onCreate before any
 * touch arrives.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Screens that a swipe to the right closes: the screen sets itself as touch listener of its top
 * layout; a fling mostly to the right closes it, as the back button in its bar (clickFinish) does.
 */
public class CustomActivity extends Activity implements View.OnTouchListener {
    private static final int MIN_FLING_DISTANCE = 120;
    private GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the gesture alive; otherwise the detector does not
                // follow the rest of the stroke and onFling never fires.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The check keeps a missing event from causing a NullPointerException.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Distances are in pixels. dx 150 with dy 50 closes the screen (150 > 120 and 150
                // > 100), but dx 150 with dy 80 does not (150 is not above 160). A leftward fling
                // has a negative dx and never closes it.
                if (dx > MIN_FLING_DISTANCE && Math.abs(dx) > Math.abs(dy) * 2) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void clickFinish(View v) {
        finish();
    }
}
