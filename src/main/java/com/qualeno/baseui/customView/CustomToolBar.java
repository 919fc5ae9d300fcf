/*
 * Toolbar that can hide the text view showing its title without clearing the title.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** The title bar's toolbar: shows the screen title. */
public class CustomToolBar extends Toolbar {

    public CustomToolBar(Context context) {
        super(context);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows or hides the title text, keeping the title. */
    public void setTitleVisibility(int visibility) {
        // Matches children by text: every TextView whose text equals the current title changes,
        // and none does while no title text has been set.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), getTitle())) {
                child.setVisibility(visibility);
            }
        }
    }
}
