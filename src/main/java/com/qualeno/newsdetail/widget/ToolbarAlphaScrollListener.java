/*
 * Fades a toolbar's background in as a RecyclerView scrolls down. Each scroll event turns the
 * list's vertical offset into a fraction of 200 dp. A fraction of zero restores the gray title-bar
 * drawable. Any other fraction sets the toolbar color at an opacity that grows with the fraction,
 * up to fully opaque.
 */
package com.qualeno.newsdetail.widget;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.main.MainResources;

public class ToolbarAlphaScrollListener extends RecyclerView.OnScrollListener {

    private View targetView;

    public ToolbarAlphaScrollListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: at density 2, 200 dp is 400 px, so an offset of 100 px gives 0.25 and an alpha
        // of 64.
        float offset = getScrollOffset(recyclerView) * 1f / DensityUtils.toPx(200f);
        if (offset != 0) {
            int colorValue = blendColorWithAlpha(ContextCompat.getColor(recyclerView.getContext(), MainResources.color.day_mode_toolbar_color), offset);
            targetView.setBackgroundColor(colorValue);
        } else {
            targetView.setBackgroundResource(MainResources.drawable.base_title_bar_gray);
        }
    }

    public int getScrollOffset(RecyclerView recyclerView) {
        // Requires a LinearLayoutManager, or the cast throws. Once the first item has scrolled
        // away, the offset is fixed at the full 200 dp, so the bar stays opaque.
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (position > 0) {
            return DensityUtils.toPx(200f);
        } else {
            return recyclerView.computeVerticalScrollOffset();
        }
    }

    private int blendColorWithAlpha(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Fractions above 1 are capped, and the input color's own alpha is replaced rather than
        // mixed in.
        alpha = alpha >= 1.0f ? 1.0f : alpha;
        return Color.argb(Math.round(255 * alpha), red, green, blue);
    }
}
