/*
 * Horizontal header row that inflates a layout holding one time label, binds that label with
 * ButterKnife, and lets setText change its text.
 */
package com.qualeno.live.subview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.live.R;

public class LiveHeaderV2View extends LinearLayout {

    @BindView(R.id.showTime)
    TextView showTime;

    public LiveHeaderV2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.header_top_date_v2, this, true);

        // Binding must follow the inflate call, because showTime only exists once the layout is
        // attached to this view.
        ButterKnife.bind(this, this);

    }

    public void setText(String content) {
        showTime.setText(content);
    }

    /**
     * Returning false leaves every touch on the header unconsumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
