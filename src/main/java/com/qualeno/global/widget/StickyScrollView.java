/*
 * Adds nothing to NestedScrollView; its three constructors pass straight through, so it can be
 * made from code or inflated from layouts, with or without a default style.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** The scroll view of article pages: a NestedScrollView, so it scrolls inside coordinated layouts. */
public class StickyScrollView extends NestedScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
