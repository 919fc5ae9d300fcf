/*
 * Adds the same bottom offset, 10dp in pixels, under every row of a RecyclerView, the last row
 * included.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of 10dp below each row of a list.
 */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {

    private final int gap;

    public SimplePaddingDecoration(Context context) {
        // E.g. 30 pixels at density 3; the int cast truncates any fraction.
        gap = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = gap;
    }
}
