/*
 * Adds a checked state to IconView that swaps the text color, and the text when one is given,
 * between two values read from XML attributes. The attribute constructors read both texts, both
 * colors and the start state, then apply that state through setChecked. toggle goes through
 * setChecked, and isChecked reads the same field.
 */
package com.qualeno.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.qualeno.basic.R;

/**
  * 可选中的Iconfont文字logo
  */
public class CheckIconView extends IconView implements Checkable {

    private boolean checked;
    private String uncheckedText;
    private String checkedText;
    private int checkedColor;
    private int uncheckedColor;

    /**
     * Reads no attributes: both colors stay 0 and both texts null, so setChecked then sets color 0
     * and leaves the text unchanged.
     */
    public CheckIconView(Context context) {
        super(context);
    }

    public CheckIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CheckIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckIconView);
        checkedText = attributes.getString(R.styleable.CheckIconView_checkedTxt);
        uncheckedText = attributes.getString(R.styleable.CheckIconView_uncheckedTxt);
        checkedColor = attributes.getColor(R.styleable.CheckIconView_colorChecked, ContextCompat.getColor(getContext(), R.color.textTitle));
        uncheckedColor = attributes.getColor(R.styleable.CheckIconView_colorUnChecked, ContextCompat.getColor(getContext(), R.color.textDis));
        checked = attributes.getBoolean(R.styleable.CheckIconView_checked, false);
        // Recycled before setChecked, which only needs the values already copied into fields.
        attributes.recycle();
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(this.checked ? checkedColor : uncheckedColor);
        if(this.checked){
            // A missing text attribute leaves the current text as it is; only the color changes.
            if (checkedText != null)
                setText(checkedText);
        }else{
            if (uncheckedText != null)
                setText(uncheckedText);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
