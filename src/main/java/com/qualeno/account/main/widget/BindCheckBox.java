/*
 * Behaves exactly as a CheckBox. Only the constructors for code and for layout inflation are
 * declared, so it reads no custom attributes of its own.
 */
package com.qualeno.account.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The bound state of a third-party account (QQ, WeChat, Weibo) on the user data screen; a tap
 * flips it before the click listener reads it.
 */
public class BindCheckBox extends CheckBox {

    public BindCheckBox(Context context) {
        super(context);
    }

    public BindCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
