/*
 * Turns banner pages on a timer and pauses while the user touches them. startTurning posts an
 * AutoTurnTask that moves to the next item and reposts itself after the same interval while the
 * turning flag stays set. stopTurning clears that flag and removes the queued task. Touch handling
 * stops turning on press and restarts it on release, but only once startTurning has set canTurn.
 * Page changes animate over one second through a ViewPagerScroller.
 */
package com.qualeno.newsdetail.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class BannerViewPager extends ViewPager {

    /**
     * Checked by AutoTurnTask before each advance, so clearing it ends the chain even if a task is
     * already queued.
     */
    boolean turning;
    long autoTurningTime;
    /**
     * Set by startTurning and never cleared, so touches keep pausing and resuming after the first
     * start.
     */
    boolean canTurn;
    AutoTurnTask adSwitchTask = new AutoTurnTask(this);

    public BannerViewPager(Context context) {
        super(context);
        setScroller(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller(context);
    }


    private void setScroller(Context context) {
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachToPager(this);
    }

    /**
     * Example: startTurning(3000) shows page 1 after 3000 ms, page 2 after 6000 ms, and so on.
     * Calling it again replaces the old schedule instead of adding a second one.
     */
    public BannerViewPager startTurning(long millisecond) {
        if (turning) {
            stopTurning();
        }
        autoTurningTime = millisecond;
        turning = true;
        canTurn = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (canTurn)
                    stopTurning();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (canTurn)
                    startTurning(autoTurningTime);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    static class AutoTurnTask implements Runnable {
        /**
         * Held weakly so a queued task does not keep a detached pager reachable.
         */
        private final WeakReference<BannerViewPager> pagerRef;

        AutoTurnTask(BannerViewPager bannerViewPager) {
            this.pagerRef = new WeakReference<>(bannerViewPager);
        }

        @Override
        public void run() {
            BannerViewPager bannerViewPager = pagerRef.get();
            if (bannerViewPager != null && bannerViewPager.turning) {
                int currentItem = bannerViewPager.getCurrentItem();
                bannerViewPager.setCurrentItem(currentItem + 1);
                bannerViewPager.postDelayed(bannerViewPager.adSwitchTask, bannerViewPager.autoTurningTime);
            }
        }
    }
}
