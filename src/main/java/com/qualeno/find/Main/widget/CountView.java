/*
 * Compound view that shows a number above a label, inflated from its own layout into this
 * RelativeLayout. Every constructor runs init, which binds the two text views and applies the
 * optional headText and bottomText attributes from XML. setCount(long) animates the number up from
 * zero and remembers the last value so repeats are skipped. setCount(String) shows text as given,
 * without animation.
 */
package com.qualeno.find.Main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.find.R;
import com.qualeno.find.R2;

import java.text.DecimalFormat;

public class CountView extends RelativeLayout {

    @BindView(R2.id.itemCountTv)
    TextView itemCountTv;
    @BindView(R2.id.itemNameTv)
    TextView itemNameTv;
    private DecimalFormat decimalFormat;
    private long lastNumber;

    public CountView(Context context) {
        super(context);
        init(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);

    }

    private void init(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        View view = LayoutInflater.from(context).inflate(R.layout.find_view_count, this);
        // The pattern prints whole numbers with no fraction digits, so animated float values show
        // as integers.
        decimalFormat = new DecimalFormat("##0");
        ButterKnife.bind(this, view);
        // A view built in code has no attributes, so both texts are left as the layout sets them.
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CountView);
            String bottomText = a.getString(R.styleable.CountView_bottomText);
            itemNameTv.setText(bottomText);
            String headText = a.getString(R.styleable.CountView_headText);
            itemCountTv.setText(headText);
        }
    }

    public void setCount(long count) {
        // A value equal to the remembered one starts no animation. lastNumber starts at 0, so
        // setCount(0) on a fresh view changes nothing.
        if (lastNumber != count) {
            // Each change runs for 200 ms from 0 up to count, eased at both ends; going from 40 to
            // 42 still counts from 0.
            final ValueAnimator animator = ValueAnimator.ofFloat(0, count);
            animator.setDuration(200);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The animated Float is read back through its string form; 12.6 prints as 13.
            animator.addUpdateListener(animation -> itemCountTv.setText(decimalFormat.format(Float.parseFloat(animator.getAnimatedValue().toString()))));
            animator.start();
            lastNumber = count;
        }
    }

    public void setCount(String text) {
        itemCountTv.setText(text);
    }
}
