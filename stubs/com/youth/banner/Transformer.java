/*
 * Stand-in for youth banner's Transformer: the page animations a banner can use.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** Pages shrink and fade as they slide out. */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position >= -1 && position <= 1) {
                // This only scales and fades; the library's version also shifts each shrunken page
                // sideways to close the gap.
                float scale = Math.max(0.85f, 1 - Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
            }
        }
    }
}
