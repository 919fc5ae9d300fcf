package com.qualeno.helper.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.qualeno.helper.utils.screen.ScreenUtils;

/**
 * Builds a combined fade and vertical slide that the caller starts on a view.
 */
public class ViewAnimationUtils {

    /**
     * create fade and slide animation, for show or hide
     *
     * @param view      animate object
     * @param fromUpper true to slide in from above and fade in, false to slide up and fade out
     * @return animation
     */
    public static Animation createFadeSlideAnimation(View view, boolean fromUpper) {

        // The slide distance is 20dp converted to pixels, so travel is the same physical size on
        // every screen density.
        float slideSize = ScreenUtils.dp2px(20.0F);
        float toAlpha, fromAlpha;
        float toYValue, fromYValue;

        // Passing true makes the set's interpolator apply to both child animations.
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        // When true, alpha goes 0.1 to 0.8 while the view moves from 20dp above its position down
        // to it. Otherwise alpha goes 0.8 to 0.1 while it moves up 20dp.
        if (fromUpper) {
            toAlpha = 0.1f;
            fromAlpha = 0.8f;
            toYValue = 0f;
            fromYValue = 0 - slideSize;
            alphaAnimation = new AlphaAnimation(toAlpha, fromAlpha);
            translateAnimation = new TranslateAnimation(0.0f, 0.0f, fromYValue, toYValue);
        } else {
            toAlpha = 0.8f;
            fromAlpha = 0.1f;
            toYValue = 0 - slideSize;
            fromYValue = 0f;
            alphaAnimation = new AlphaAnimation(toAlpha, fromAlpha);
            translateAnimation = new TranslateAnimation(0.0f, 0.0f, fromYValue, toYValue);
        }

        // The set is attached before its children are added; both run together for 300 ms.
        view.setAnimation(set);
        set.setDuration(300);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.setInterpolator(new LinearInterpolator());

        return set;
    }


}
