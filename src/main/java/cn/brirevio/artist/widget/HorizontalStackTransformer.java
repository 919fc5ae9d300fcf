/*
 * Positions ViewPager pages as a card stack: pages to the right are pulled back under the current
 * page and shrunk by a tenth per step.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the pages of a ViewPager as a stack of cards: the next pages lie behind the current one,
 * each a little smaller and further right.
 */
public class HorizontalStackTransformer implements ViewPager.PageTransformer {

    private final int offset;

    public HorizontalStackTransformer(Context context) {
        // 20dp in pixels, e.g. 40 at density 2.
        offset = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void transformPage(View page, float position) {
        // The current page and the pages to its left slide away normally at full size.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            float scale = 1 - 0.1f * position;
            // -width × position undoes the pager's own shift, then offset × position moves the
            // card right. With width 1000, offset 40 and position 1, the page sits at -960 and is
            // scaled to 0.9; at position 2 it sits at -1840 and is scaled to 0.8.
            page.setTranslationX(-page.getWidth() * position + offset * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
