/*
 * Reports how far the user has scrolled in one direction once that distance passes 50 pixels. The
 * scroll-change callback anchors startScrollY at the first change and keeps the direction. It
 * sends the signed distance from the anchor to the listener and moves the anchor when the
 * direction flips. Lifting or cancelling a touch resets the anchor so the next scroll measures
 * afresh.
 */
package com.qualeno.newsdetail.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.qualeno.global.widget.StickyScrollView;

public class NewsDetailNestScrollView extends StickyScrollView {
    OnScrollDistanceListener listener;
    /**
     * -1 means there is no anchor yet. Any negative value makes the next scroll change set a new
     * one.
     */
    float startScrollY = -1;
    /**
     * True when the last measured step moved scrollY upward in value, that is, toward content
     * further down.
     */
    boolean direction;

    public NewsDetailNestScrollView(Context context) {
        super(context);
        init(context);
    }

    public NewsDetailNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsDetailNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("scroll", "scrollX = " + scrollX + " scrollY=" + scrollY + " oldscrollX=" + oldScrollX + " oldscrollY=" + oldScrollY);
                // The anchor is the position before this step, so the first step's movement counts
                // toward the distance.
                if (startScrollY < 0) {
                    startScrollY = oldScrollY;
                    direction = scrollY - oldScrollY > 0;
                }
                // Example: anchor at 100 and scrollY 160 reports 60, while scrollY 140 reports
                // nothing. Scrolling back to 30 gives -70. Every step past the threshold reports
                // again.
                if (Math.abs(scrollY - startScrollY) > 50) {
                    if (listener != null)
                        listener.onDistanceChanged(scrollY - startScrollY);
                }
                // Restart measuring from here when the scroll direction flips
                boolean currentDirection = scrollY - oldScrollY > 0;
                if (currentDirection != direction) {
                    direction = currentDirection;
                    startScrollY = oldScrollY;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // Scroll changes that arrive after the finger lifts, such as a fling, set a new anchor
            // from their own first step.
            startScrollY = -1;
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(OnScrollDistanceListener listener) {
        this.listener = listener;
    }

    public interface OnScrollDistanceListener {
        void onDistanceChanged(float distance);
    }
}
