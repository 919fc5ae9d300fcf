/*
 * Makes every ViewPager page change scroll over a fixed duration. Both startScroll overloads
 * ignore the duration they are given and use scrollDuration instead. attachToPager puts this
 * scroller into a pager's private scroller field through reflection.
 */
package com.qualeno.newsdetail.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    /**
     * In milliseconds. The value applies to every later scroll, whatever duration the pager asks
     * for.
     */
    private int scrollDuration = 1000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    // Swaps ViewPager's private scroller for this one so page turns use the fixed duration
    public void attachToPager(ViewPager viewPager) {
        try {
            Class<?> clazz = ViewPager.class;
            Field mScroller = clazz.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            // On failure the pager keeps its own scroller and page changes keep their default
            // timing.
            e.printStackTrace();
        }
    }
}
