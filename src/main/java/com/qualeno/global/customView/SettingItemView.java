/*
 * Builds one settings row in code, with its children in a fixed order from left to right: optional
 * icon text, the label taking the spare width, the red dot, the right text, the switch and the
 * check mark. Layout attributes set the label, the switch's start state and its id. The switch
 * reports only turns made by the user: its change listener passes a turn on only while the switch
 * is pressed, which a finger on it or performClick on the row sets, so setCheckboxChecked changes
 * the state quietly.
 */
package com.qualeno.global.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.main.R;

/**
 * One row of a settings list: a label on the left, and on the right a text, a switch (check box)
 * or a red dot; the whole row is clickable and a tap on a row with a switch turns it.
 */
public class SettingItemView extends LinearLayout {
    /** Told when the row's switch is turned on or off. */
    public interface OnCheckChangedListener {
        /**
         * view is the switch itself and isCheck its new state.
         */
        void onCheckChanged(View view, boolean isCheck);
    }

    /** The same listener under its other name. */
    public interface CheckChangeListener extends OnCheckChangedListener {
    }

    /** A screen that turns the switch itself (the settings' night row): a turn tells it nothing. */
    public interface OnCheckChangeListener extends OnCheckChangedListener {
        @Override
        default void onCheckChanged(View view, boolean isCheck) {
        }
    }

    private final TextView iconLeft;
    private final TextView leftTv;
    private final TextView rightTv;
    private final View redDot;
    private final CheckBox checkbox;
    private final TextView checkedFlag;
    /**
     * Null until it is set, and again after removeObserval; while it is null, turns go unheard.
     */
    private OnCheckChangedListener checkChangedListener;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels for the screen's density, e.g. 36 px at density 3; it is used
        // for the padding and, halved, for the red dot's size.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        iconLeft = new TextView(context);
        iconLeft.setVisibility(GONE);
        addView(iconLeft);
        leftTv = new TextView(context);
        leftTv.setTextSize(15);
        leftTv.setTextColor(ContextCompat.getColor(context, R.color.textTitle));
        // Width 0 with weight 1 lets the label take all the spare width, which pushes the other
        // children to the right edge.
        addView(leftTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        redDot = new View(context);
        redDot.setBackgroundColor(Color.RED);
        redDot.setVisibility(GONE);
        // The dot is half the padding on each side, e.g. 6dp square.
        addView(redDot, new LayoutParams(pad / 2, pad / 2));
        rightTv = new TextView(context);
        rightTv.setTextColor(ContextCompat.getColor(context, R.color.textDis));
        addView(rightTv);
        checkbox = new CheckBox(context);
        checkbox.setVisibility(GONE);
        // Without attributes, as from the one-argument constructor, the label is empty and the
        // switch is unchecked and has no id.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            // The switch takes the id given as checkboxId, or none.
            checkbox.setId(a.getResourceId(R.styleable.SettingItemView_checkboxId, View.NO_ID));
            leftTv.setText(a.getText(R.styleable.SettingItemView_android_text));
            // Set before the change listener exists, so the start state is never reported.
            checkbox.setChecked(a.getBoolean(R.styleable.SettingItemView_android_checked, false));
            // Returns the TypedArray to its pool once it has been read.
            a.recycle();
        }
        // The listener gets the switch: its id is the row's checkboxId and its tag the row's id.
        checkbox.setOnCheckedChangeListener((button, checked) -> {
            // isPressed filters out setChecked calls from code, which leave the switch unpressed.
            if (checkChangedListener != null && button.isPressed()) {
                button.setTag(getId());
                checkChangedListener.onCheckChanged(button, checked);
            }
        });
        addView(checkbox);
        checkedFlag = new TextView(context);
        checkedFlag.setText("\u2713");
        checkedFlag.setTextColor(Color.parseColor("#1478F0"));
        checkedFlag.setVisibility(GONE);
        addView(checkedFlag);
    }

    public void setLeftText(CharSequence text) {
        leftTv.setText(text);
    }

    public void setIconLeftText(CharSequence text) {
        iconLeft.setText(text);
        // Setting a text reveals the icon, which stays hidden until then.
        iconLeft.setVisibility(VISIBLE);
    }

    public void setIconLeftSize(float sizeSp) {
        iconLeft.setTextSize(sizeSp);
    }

    public void setRightText(CharSequence text) {
        rightTv.setText(text);
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    public void setRedDotVisible(boolean visible) {
        redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The kind of row: 0 a plain row; the other types show the row's switch. */
    public void setSettingType(int type) {
        // Any type other than 0 shows the switch; type 0 hides it without changing its state.
        checkbox.setVisibility(type == 0 ? GONE : VISIBLE);
    }

    /** Shows or hides the whole row. */
    public void setViewVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    /** Shows the row's switch in the given state (without telling the listener). */
    public void setCheckboxChecked(boolean checked) {
        checkbox.setVisibility(VISIBLE);
        checkbox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkbox.isChecked();
    }

    /** The listener of the switch; the row shows its switch from now on. */
    public void setCheckChangListener(OnCheckChangedListener listener) {
        checkbox.setVisibility(VISIBLE);
        checkChangedListener = listener;
    }

    @Override
    public boolean performClick() {
        // A tap on a row whose switch is visible turns it as a tap on the switch would: the switch
        // is pressed around the toggle so its change listener reports the turn.
        if (checkbox.getVisibility() == VISIBLE) {
            checkbox.setPressed(true);
            checkbox.toggle();
            // Releasing it right away keeps later changes made from code from being reported.
            checkbox.setPressed(false);
        }
        // The row's own click listener runs after the switch has turned, so it sees the new state.
        return super.performClick();
    }

    /** Shows or hides the check mark of a row picked in a list of choices. */
    public void setCheckedFlagShow(boolean show) {
        checkedFlag.setVisibility(show ? VISIBLE : GONE);
    }

    /** Stops telling the switch's listener about turns. */
    public void removeObserval() {
        checkChangedListener = null;
    }
}
