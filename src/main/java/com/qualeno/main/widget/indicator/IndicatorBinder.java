/*
 * Keeps an indicator in step with a pager by forwarding each page selection to it.
 */
package com.qualeno.main.widget.indicator;

import android.support.v4.view.ViewPager;

import com.qualeno.global.customView.indicator.MagicIndicator;

/** Ties an indicator to a pager: the indicator follows the selected page. */
public class IndicatorBinder {

    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        // Only the selection is forwarded, not scroll offsets, so the indicator jumps rather than
        // slides.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
