/*
 * Plays a short vertical slide on a bar view in either direction.
 */
package com.qualeno.newsdetail.Sub.anim;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides the article page's bottom bar out (hide) and back in (show).
 */
public final class BottomBarAnimator {
    private static final long DURATION = 200;

    private BottomBarAnimator() {
    }

    public static void hide(View bar) {
        // Moves the bar by its height in pixels from its laid-out place; before layout,
        // getHeight() is 0 and nothing moves. A view animation changes only the drawing, not the
        // view's position or visibility.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, bar.getHeight());
        anim.setDuration(DURATION);
        bar.startAnimation(anim);
    }

    public static void show(View bar) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, bar.getHeight(), 0);
        anim.setDuration(DURATION);
        bar.startAnimation(anim);
    }
}
