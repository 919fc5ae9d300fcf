/*
 * Compound view showing a left label and a right value, inflated from marketvalue_view into this
 * frame. The two shorter constructors chain to the three-argument one, which inflates and binds
 * the text views and then fills them from the MarketValueView styleable attributes. setLeftValue
 * and setRightValue replace the texts later.
 */
package com.fenlafen.news.ui.market.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class MarketValueView extends FrameLayout {
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    public MarketValueView(Context context) {
        this(context,null);
    }

    public MarketValueView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarketValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before setAttrs, which writes into the text views that binding fills.
        initView(context);
        setAttrs(attrs);
    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarketValueView);
        try {
            // Indexes 0 and 1 follow the order of the attributes in the MarketValueView styleable.
            mTvLeft.setText(a.getString(0));
            mTvRight.setText(a.getString(1));
        } finally {
            // Recycling in finally releases the TypedArray even if setting a text throws.
            a.recycle();
        }
    }

    public void setRightValue(String value){

        mTvRight.setText(value);
    }
    public void setLeftValue(String name){
        mTvLeft.setText(name);
    }


    private void initView(Context context) {
        // Because the layout is attached to this view, inflate returns this view, so binding
        // searches this frame's own children.
        View root = LayoutInflater.from(context).inflate(R.layout.marketvalue_view,this);
        ButterKnife.bind(this,root);
    }
}
