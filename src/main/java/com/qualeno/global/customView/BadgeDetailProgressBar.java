/*
 * Horizontal progress bar with a cursor that slides to the current value, plus labels for the
 * current and maximum values. setState validates and stores the pair, updates the bar and labels,
 * and moves the cursor. A global layout listener records the bar's width and replays setState
 * whenever that width is positive, so values set before layout still end up in the right place.
 */
package com.qualeno.global.customView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.global.R;


public class BadgeDetailProgressBar extends LinearLayout {
    private View containView;
    private TextView tvCurrentValue;
    private TextView tvMaxValue;
    private RelativeLayout cursor;
    private ProgressBar mProgressBar;
    private int currentValue, maxValue;
    /**
     * Bar width in pixels, 0 until the first layout pass.
     */
    private int WIDTH;

    public void setState(int currentValue, int maxValue) {
        // Calls with a negative value, or with current above max, are ignored and leave the old
        // state.
        if (currentValue <= maxValue && currentValue >= 0 && maxValue >= 0) {
            if (maxValue == 0) {
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
            }
            this.currentValue = currentValue;
            this.maxValue = maxValue;
            cursor.setVisibility(VISIBLE);
            tvMaxValue.setVisibility(VISIBLE);
            tvCurrentValue.setVisibility(VISIBLE);
            // At either end the current label is hidden, leaving only the max label, shown in
            // blue.
            if (currentValue == 0 || currentValue == maxValue) {
                tvCurrentValue.setVisibility(GONE);
                tvMaxValue.setTextColor(Color.parseColor("#1E7CF1"));
            }
            tvMaxValue.setText(String.valueOf(maxValue));
            mProgressBar.setMax(maxValue);
            mProgressBar.setProgress(currentValue);
            tvCurrentValue.setText(String.valueOf(currentValue));
            // The cursor offset is the width scaled by the ratio; for example, width 300, current
            // 3 and max 10 give 90 px.
            float translationX = WIDTH * currentValue * 1.0f / maxValue;
            ObjectAnimator anim = ObjectAnimator.ofFloat(cursor, "translationX", translationX);
            // A zero duration moves the cursor at once instead of animating it.
            anim.setDuration(0);
            anim.start();
        }
    }

    public void setCursorGone() {
        // Zeroing both values means the next layout replay runs setState(0, 0), which makes the
        // whole view invisible.
        currentValue = 0;
        maxValue = 0;
        cursor.setVisibility(GONE);
        tvMaxValue.setVisibility(GONE);
    }

    private void init(Context context) {
        containView = LayoutInflater.from(context).inflate(R.layout.global_view_prograss_layout, this);
        tvCurrentValue = (TextView) containView.findViewById(R.id.currentValue);
        tvMaxValue = (TextView) findViewById(R.id.maxValue);
        mProgressBar = (ProgressBar) containView.findViewById(R.id.progressbar);
        cursor = (RelativeLayout) containView.findViewById(R.id.cursor);
        mProgressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                WIDTH = mProgressBar.getWidth();
                if (WIDTH > 0)
                    setState(currentValue, maxValue);
            }
        });
    }

    public BadgeDetailProgressBar(Context context) {
        super(context);
        init(context);
    }

    public BadgeDetailProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeDetailProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
