/*
 * Moves a tab indicator in step with a ViewPager's scrolling. setViewPager registers this layout
 * as the pager's page-change listener and computes the offset that centres the indicator in a tab.
 * Each onPageScrolled call then works out the scroll direction, seeks a 200 ms animator to the
 * fraction given by the page offset and writes the result into the indicator's left margin.
 * ObjectAnimators added through addAnimator are seeked by the same rule. The indicator moves only
 * after an IndicatorMoveListener has been set.
 */
package com.quavebex;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WeexVpTabLayout extends BaseTabLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    /**
     * The left margin that centres the indicator in a tab: a tabWidth of 200 and an indicator
     * width of 60 give 100 - 30 = 70.
     */
    private float indicatorOffset;

    public interface IndicatorMoveListener {
        void moveIndicator(int startX, int endX, View indicator);
    }

    /**
     * The pixel offset and page from the previous onPageScrolled call, used to tell the scroll
     * direction and whether the page changed.
     */
    private int lastOffsetPixels;
    private int lastPosition;
    private int isAnimating = 0;

    private List<ObjectAnimator> animators = new ArrayList<>();


    public WeexVpTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WeexVpTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 默认动画
     */
    private void init() {
        // Installs a tab animation that does nothing.
        setTabViewAnim(new TabViewAnimation() {

            @Override
            public void onTabAnimate(float positionOffset, float startSize, View containerView) {

            }
        });
    }

    /**
     * 绑定观察者
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing the listener first keeps it from being registered twice when the same pager is
        // set again.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        // Runs later through post rather than now, so tabWidth and the indicator width are read
        // after this call has returned.
        post(new Runnable() {
            @Override
            public void run() {
                indicatorOffset = tabWidth / 2.0F - indicatorParams.width / 2;
            }
        });

    }

    /*
     *  感知左边position
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicatorParams == null) {
            return;
        }
        //具体向前一个还是向后一个位移
        int tempEnd;
        // A growing pixel offset means scrolling toward position + 1, and a shrinking one means
        // scrolling back. A call that follows a zero offset, or one with no change, counts as no
        // movement and leaves the margin alone.
        int tempStart;
        //移动过程
        if (lastOffsetPixels != 0 && positionOffsetPixels - lastOffsetPixels > 0) {
            //向后一个
            tempEnd = (int) (indicatorOffset + (position + 1) * tabWidth);
            // Moving forward goes from the tab at position to the next one: with an offset of 70
            // and a tabWidth of 200, position 1 runs from 270 to 470.
            tempStart = (int) (indicatorOffset + position * tabWidth);
            isAnimating = 1;
        } else if (lastOffsetPixels != 0 && positionOffsetPixels - lastOffsetPixels < 0) {
            //向前一个
            tempEnd = (int) (indicatorOffset + position * tabWidth);
            // Moving backward runs the same span the other way, from 470 to 270 in that example.
            tempStart = (int) (indicatorOffset + (position + 1) * tabWidth);
            isAnimating = 1;
        } else {
            isAnimating = 0;
            tempEnd = indicatorParams.leftMargin;
            tempStart = indicatorParams.leftMargin;
        }

        if (isAnimating == 1 && indicatorListener != null) {
            indicatorListener.moveIndicator(tempStart, tempEnd, indicatorView);

            // The animator is never started. It is only seeked, so getAnimatedValue returns the
            // value at that play time, shaped by the default interpolator.
            ValueAnimator animator = ValueAnimator.ofFloat(tempStart, tempEnd);
            animator.setDuration(200);
            //选择位移进行
            if (lastPosition - position != 0) {
                // If the page changed since the last call, the animator jumps to the end value.
                // Otherwise a positionOffset of 0.25 seeks to 50 ms going forward, or to 150 ms (1
                // - 0.25) going backward, so both directions land near the tab at position.
                animator.setCurrentPlayTime(animator.getDuration());
            } else if (positionOffsetPixels - lastOffsetPixels < 0) {
                animator.setCurrentPlayTime((long) (animator.getDuration() * (1 - positionOffset)));
            } else {
                animator.setCurrentPlayTime((long) (animator.getDuration() * positionOffset));
            }
            animator.setTarget(viewPager);
            // The animated float is rounded into the margin, and setLayoutParams reapplies it to
            // the indicator.
            indicatorParams.leftMargin = (int) Math.round((float)animator.getAnimatedValue());
            indicatorView.setLayoutParams(indicatorParams);


            // Each added animator gets the same duration and seek rule, so it stays in step with
            // the indicator.
            if (animators.size() != 0) {
                for (int i = 0; i < animators.size(); i++) {
                    ObjectAnimator childAnimator = animators.get(i);
                    childAnimator.setDuration(200);
                    //选择位移进行
                    if (lastPosition - position != 0) {
                        childAnimator.setCurrentPlayTime(childAnimator.getDuration());
                    } else if (positionOffsetPixels - lastOffsetPixels < 0) {
                        childAnimator.setCurrentPlayTime((long) (childAnimator.getDuration() * (1 - positionOffset)));
                    } else {
                        childAnimator.setCurrentPlayTime((long) (childAnimator.getDuration() * positionOffset));
                    }
                    childAnimator.setTarget(viewPager);
                }
            }
        }
        // These are updated on every call, including calls that did not move the indicator.
        lastOffsetPixels = positionOffsetPixels;
        lastPosition = position;

    }

    public void addAnimator(ObjectAnimator animator) {
        animators.add(animator);
    }

    @Override
    public void onPageSelected(int position) {
        // setClickIndex receives the page that was just selected.
        setClickIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private WeexVpTabLayout.IndicatorMoveListener indicatorListener;

    public void setVpTabLayoutAnimation(WeexVpTabLayout.IndicatorMoveListener listener) {
        this.indicatorListener = listener;
    }


}
