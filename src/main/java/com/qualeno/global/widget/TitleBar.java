/*
 * Passes all three constructors to the base UI title bar, so layouts can use it under this
 * package's name.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The screens' title bar (com.qualeno.baseui.widget.TitleBar) under this name. */
public class TitleBar extends com.qualeno.baseui.widget.TitleBar {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
