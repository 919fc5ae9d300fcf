/*
 * A ViewPager for the image pages that changes only how touch interception is decided. Both
 * constructors pass their arguments straight to ViewPager, and the two-argument one is the one
 * layout inflation uses. When the parent's interception check throws, the stack trace is printed
 * and the touch is left to the page.
 */
package com.fenlafen.news.ui.news.detail;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ShowDetailPicsViewPager extends ViewPager {

    public ShowDetailPicsViewPager(Context context) {
        super(context);
    }

    public ShowDetailPicsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the parent is treated as not intercepted
        try {
            return super.onInterceptTouchEvent(ev);

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
