/*
 * Customises ViewPager's check for scrollable children under a horizontal drag, so any child able
 * to move in the drag's direction keeps the gesture instead of the pager.
 */
package com.fenlafen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pager of the market tabs: a drag that a horizontally scrollable child (a chart or the
 * channel bar) can take is left to that child instead of turning the page.
 */
public class ViewPagerNews extends ViewPager {

    public ViewPagerNews(Context context) {
        super(context);
    }

    public ViewPagerNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // ViewPager first asks with v being the pager itself, then super walks into the children
        // under the touch point and calls this again for each. Excluding the pager keeps its own
        // scrolling from blocking every page turn. A positive dx, a finger moving right, asks
        // whether v can scroll left.
        if (v != this && v.canScrollHorizontally(-dx)) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
