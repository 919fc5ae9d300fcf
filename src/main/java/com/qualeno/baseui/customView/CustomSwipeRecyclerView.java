/*
 * The same paging list as CustomRecycleView with no change of behaviour;
 * PullToRefreshSwipeRecyclerView creates and returns this type.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * A paging list (CustomRecycleView) whose rows are swipe rows (SwipeHorizontalMenuLayout, with
 * their menu in smMenuViewRight); the rows handle their own swipes.
 */
public class CustomSwipeRecyclerView extends CustomRecycleView {

    /**
     * All three constructors only forward, so the vertical layout manager and scroll check come
     * from the parent.
     */
    public CustomSwipeRecyclerView(Context context) {
        super(context);
    }

    public CustomSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
