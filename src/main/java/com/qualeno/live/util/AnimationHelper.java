/*
 * Builds a 300 ms fade-and-slide animation for a view: showing moves it down from 20 dp above its
 * place while alpha goes from 0.1 to 0.8, and hiding does the reverse.
 */
package com.qualeno.live.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.qualeno.helper.utils.display.DensityUtils;

public class AnimationHelper {

    public static Animation animationAction(View view, boolean show) {
        final float DEFAULT_TRANSLATION = 20;
        float offset = DensityUtils.dp2px(DEFAULT_TRANSLATION);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (show) {
            alphaAnimation = new AlphaAnimation(0.1f, 0.8f);
            translateAnimation = new TranslateAnimation(0, 0,
                    -offset, 0);
        } else {
            alphaAnimation = new AlphaAnimation(0.8f, 0.1f);
            translateAnimation = new TranslateAnimation(0, 0,
                    0, -offset);
        }
        // The set is attached to the view and also returned; the alpha and translate parts are
        // added afterwards but still share the set's duration and its linear interpolator.
        view.setAnimation(animationSet);
        animationSet.setDuration(300);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(new LinearInterpolator());
        return animationSet;
    }
}
