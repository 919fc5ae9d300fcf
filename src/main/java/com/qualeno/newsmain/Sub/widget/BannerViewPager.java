/*
 * ViewPager that turns its pages on a timer and pauses while the user touches it. startTurning
 * stores the interval, sets the turning and canTurn flags and posts the single shared
 * AdSwitchTask. The task advances one page and reposts itself for as long as turning stays true.
 * stopTurning clears the flag and removes any pending post. dispatchTouchEvent stops turning on
 * finger-down and restarts it with the stored interval when the gesture ends.
 */
package com.qualeno.newsmain.Sub.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.qualeno.newsdetail.widget.ViewPagerScroller;

import java.lang.ref.WeakReference;

public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
        setScroller(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller(context);
    }

    /**
     * Gives page changes a 1000 ms scroll duration through ViewPagerScroller before attaching it
     * to this pager.
     */
    private void setScroller(Context context) {
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachToPager(this);
    }

    long autoTurningTime;

    /**
     * A single task instance is shared so that removeCallbacks in stopTurning can find and cancel
     * the exact Runnable that was posted.
     */
    AdSwitchTask adSwitchTask = new AdSwitchTask(this);

    boolean turning;

    /**
     * Set by startTurning and never cleared in this class, so after the first start, every touch
     * release resumes turning, even after stopTurning.
     */
    boolean canTurn;

    public BannerViewPager startTurning(long autoTurningTime) {
        // Stopping first removes the pending post, so a restart never leaves two self-rescheduling
        // chains running at once.
        if (turning) {
            stopTurning();
        }
        this.autoTurningTime = autoTurningTime;
        //开始滚动
        turning = true;
        canTurn = true;
        postDelayed(adSwitchTask, this.autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so extra-finger pointer-down/up actions match none of these
        // cases and leave turning unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (canTurn) {
                    stopTurning();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                if (canTurn) {
                    startTurning(autoTurningTime);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    static class AdSwitchTask implements Runnable {

        /**
         * A weak reference keeps a still-pending post from holding a detached pager in memory; run
         * does nothing once it has been collected.
         */
        private final WeakReference<BannerViewPager> pagerRef;

        AdSwitchTask(BannerViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            BannerViewPager radioAdPager = pagerRef.get();
            if (radioAdPager != null && radioAdPager.turning) {
                // Moves forward exactly one page per tick, then reschedules with the pager's
                // current interval.
                radioAdPager.setCurrentItem(radioAdPager.getCurrentItem() + 1);
                radioAdPager.postDelayed(radioAdPager.adSwitchTask, radioAdPager.autoTurningTime);
            }
        }
    }
}
