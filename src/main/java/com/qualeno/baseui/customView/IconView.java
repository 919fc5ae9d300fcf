/*
 * Only forwards its constructors to cn.brirevio.base.cusview.IconView, so it draws and behaves as
 * that view under this package's name.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon-font text view (com.qualeno.basic.widget.IconView) under this name; being also the
 * trade screens' cn.brirevio.base.cusview.IconView, one layout serves both kinds of screen.
 */
public class IconView extends cn.brirevio.base.cusview.IconView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
