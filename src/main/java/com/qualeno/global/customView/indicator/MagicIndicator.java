/*
 * Holds one navigator view that fills the frame and forwards page selections to it; setting
 * another navigator replaces the old one in the frame.
 */
package com.qualeno.global.customView.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the navigator view of a pager (its page dots) and hands it the pager's page changes.
 */
public class MagicIndicator extends FrameLayout {
    private Navigator navigator;

    /** The view a MagicIndicator shows, told which page is selected. */
    public interface Navigator {
        void onPageSelected(int position);
    }

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bound makes the navigator both a view to add and a Navigator to call.
     */
    public <N extends View & Navigator> void setNavigator(N navigator) {
        // Setting the same navigator again leaves the frame unchanged.
        if (this.navigator == navigator) {
            return;
        }
        // Clears every child, not only the previous navigator.
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void onPageSelected(int position) {
        // Selections made before a navigator is set are dropped.
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
