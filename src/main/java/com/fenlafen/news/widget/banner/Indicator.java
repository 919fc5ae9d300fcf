/*
 * Plain View subclass with the three standard constructors and no drawing or state of its own.
 */
package com.fenlafen.news.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Indicator extends View {
    public Indicator(Context context) {
        super(context);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
