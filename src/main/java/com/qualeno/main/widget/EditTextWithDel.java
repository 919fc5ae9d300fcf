/*
 * Provides an auto-complete text field that shows its right-side compound drawable only while the
 * field is focused and holds at least one character. The drawable is saved once in init. A focus
 * listener and a text watcher then share the isHasFocus flag, and both call setDrawableIcon to
 * show or hide the drawable.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class EditTextWithDel extends AutoCompleteTextView {
    //图片从左边算，如果在右边就填写2、上1、下3
    private Drawable mRightDrable;
    /**
     * Written only by the focus listener and read by the text watcher, which has no other way to
     * learn the focus state.
     */
    private boolean isHasFocus;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The right drawable is captured once at construction, and then hidden until the field has
     * both focus and text.
     */
    private void init() {
        //获取EditText的DrawableRight,可能为空
        mRightDrable = getCompoundDrawables()[2];
        //设置焦点变化监听,初始化设置删除图标不显示
        setOnFocusChangeListener(new FocusChangeHandler());
        addTextChangedListener(new TextChangeHandler());
        setDrawableIcon(false);
    }

    /**
     * 设置删除图标的显示与隐藏
     */
    public void setDrawableIcon(boolean visible) {
        Drawable end = visible ? mRightDrable : null;
        // The left, top and bottom drawables are read back and passed unchanged, so only the right
        // slot is swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], end, getCompoundDrawables()[3]);
    }

    protected class FocusChangeHandler implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            isHasFocus = hasFocus;
            // Example: losing focus with the text abc hides the icon, and focusing again shows it
            // without any typing.
            setDrawableIcon(isHasFocus && getText().toString().length() >= 1);
        }
    }

    protected class TextChangeHandler implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing into the focused field shows the icon; clearing it hides the icon.
            setDrawableIcon(isHasFocus && s.length() >= 1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
