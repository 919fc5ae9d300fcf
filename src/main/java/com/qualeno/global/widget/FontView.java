/*
 * Lays out one text per font choice, each drawn in the size it stands for and given an equal
 * width. NAMES and SIZES are parallel arrays, so index i names SIZES[i]. select keeps one choice
 * marked and its index in selected; a tap selects and notifies, while code can select quietly.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.global.R;

/**
 * The font size choices (small, standard, large, extra large) side by side; choosing one marks it
 * and tells the listener its text size in sp and its name.
 */
public class FontView extends LinearLayout {
    public static final String[] NAMES = {"小", "标准", "大", "特大"};
    public static final int[] SIZES = {14, 16, 18, 20};

    /**
     * Starts at 1, the standard 16 sp, until select changes it.
     */
    private int selected = 1;
    private FontChangeListener listener;

    public interface FontChangeListener {
        void onFontChanged(int value, String valueStr);
    }

    /**
     * The same callback under another name.
     */
    public interface FontChangedListener extends FontChangeListener {
    }

    public FontView(Context context) {
        this(context, null);
    }

    public FontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            TextView option = new TextView(context);
            option.setText(NAMES[i]);
            option.setGravity(Gravity.CENTER);
            // Each option previews its own size.
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZES[i]);
            final int index = i;
            option.setOnClickListener(v -> select(index, true));
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the start choice before any listener can be set, so it is not reported.
        select(selected, false);
    }

    public void setFontChangeListener(FontChangeListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** Marks the choice at {@code index}; with {@code notify} the listener hears of it. */
    public void select(int index, boolean notify) {
        // An out-of-range index changes nothing and keeps the previous mark.
        if (index < 0 || index >= NAMES.length) {
            return;
        }
        selected = index;
        // Expects every child to be one of the TextViews added in the constructor, in NAMES order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            ((TextView) child).setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.colorAccent : R.color.textTitle));
        }
        if (notify && listener != null) {
            // For index 2 the listener gets 18 and "大".
            listener.onFontChanged(SIZES[index], NAMES[index]);
        }
    }
}
