/*
 * Item decoration for a linear list: getItemOffsets reserves a gap of height px after every row,
 * and onDraw fills exactly that gap with the paint's colour, so both must agree on orientation and
 * thickness. Any orientation value other than LinearLayoutManager.VERTICAL is handled as
 * horizontal.
 */
package com.qualeno.baseui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of a colour between a list's rows: {@code height} px thick (1 by default),
 * inset by {@code margin} px from the left (vertical lists) or top (horizontal lists).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(int orientation, int color) {
        this(orientation, 1, color, 0);
    }

    public DividerItemDecoration(int orientation, int height, int color) {
        this(orientation, height, color, 0);
    }

    public DividerItemDecoration(int orientation, int height, int color, int margin) {
        this.orientation = orientation;
        this.height = height;
        this.margin = margin;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap goes below each row, the last one included, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Decoration offsets lie outside the child's margins, so the divider starts after
                // the bottom margin; e.g. bottom 200, bottomMargin 8 and height 1 fill y 208 to
                // 209.
                int top = child.getBottom() + lp.bottomMargin;
                // Spans the padded width, with margin taken off the left end only.
                c.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                // Horizontal case mirrors the vertical one: the strip starts after the right
                // margin and margin trims only its top end.
                c.drawRect(left, parent.getPaddingTop() + margin, left + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
