/*
 * A labelled input row built as a compound LinearLayout. It inflates its own layout, binds a label
 * TextView and an EditText, then applies optional XML attributes for the label text and the hint.
 * Every constructor inflates and binds before reading attributes, because initAttr writes into the
 * bound views. getValue returns the trimmed input and setText fills it.
 */
package com.qualeno.global.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class SettingItemEditTextView extends LinearLayout {

    @BindView(2131493628)
    TextView tvLeft;

    @BindView(R.color.transparent)
    EditText edit;

    /**
     * This constructor takes no attributes, so the label and hint keep their layout defaults.
     */
    public SettingItemEditTextView(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttr(context, attrs);
    }

    public SettingItemEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingItemETview);

        String leftText = typedArray.getString(R.styleable.settingItemETview_leftTextValue);
        // An absent attribute comes back null, and the null check keeps the layout's own text in
        // that case.
        if (leftText != null) {
            tvLeft.setText(leftText);
        }

        String hintText = typedArray.getString(R.styleable.settingItemETview_hintText);
        if (hintText != null) {
            edit.setHint(hintText);
        }
        // recycle returns the TypedArray to the system, so it must come after the last read.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the inflated children go directly into this view, which
        // is why the bind call uses this view as both target and source.
        LayoutInflater.from(context).inflate(R.layout.global_set_item_edit_text_view, this,true);
        ButterKnife.bind(this, this);
    }

    public String getValue() {
        // Leading and trailing whitespace is removed, so "  abc " gives "abc".
        return edit.getText().toString().trim();
    }

    public void setText(String text) {
        // Null or empty text is ignored, so this method cannot clear input already in the field.
        if (!TextUtils.isEmpty(text)) {
            edit.setText(text);
        }
    }

}
