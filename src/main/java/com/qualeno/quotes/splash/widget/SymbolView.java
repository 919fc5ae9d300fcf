/*
 * Quote tile showing a product name, last price, change rate, unit and a coloured change bar. On
 * every measure it derives padding, text sizes and the bar height from the offered height, and
 * aligns the labels to the price text according to the direction attribute. The first setEntity
 * call fills the tile and its unit. Later calls compare the new last price with the stored one,
 * flash the price background red or green on a move, and repaint.
 */
package com.qualeno.quotes.splash.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.quotes.R;
import com.qualeno.quotes.splash.QuotesFormat;
import com.zaltenia.marketlibrary.entity.compose.ComposeRealEntity;

public class SymbolView extends RelativeLayout {

    public final static int DIRECTION_LEFT = 0;
    public final static int DIRECTION_MIDDLE = 1;
    public final static int DIRECTION_RIGHT = 2;
    /**
     * Defaults to middle for the one-argument constructor and when the attribute is absent.
     */
    private int direction = DIRECTION_MIDDLE;

    private TextView tvName, tvChangeRate, tvLastPx;
    private View blockChange;
    private TextView tvUnit;

    public SymbolView(Context context) {
        super(context);
        init();
    }

    public SymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        init();

    }

    private void init() {
        inflate(getContext(), R.layout.view_symbol, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvChangeRate = (TextView) findViewById(R.id.tv_change_rate);
        tvLastPx = (TextView) findViewById(R.id.tv_last_px);
        blockChange = findViewById(R.id.block_change);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SymbolView);
        direction = ta.getInt(R.styleable.SymbolView_direction, DIRECTION_MIDDLE);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever the mode, so an unspecified spec of 0 yields zero padding
        // and zero text sizes.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        defineChildren(height);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void defineChildren(int height) {
        // Worked example: 330px at density 3 gives h = 110, p = 10 and childHeight = 88, so
        // setPadding gets 10, text sizes become 14, 29, 12 and 11 through integer division, and
        // the bar is 330 / 11 = 30 px tall.
        int h = px2dip(getContext(), height);
        int p = h / 11;
        int childHeight = h * 4 / 5;
        setPadding(p, p, p, p);
        tvName.setTextSize(childHeight / 6);
        tvLastPx.setTextSize(childHeight * 2 / 6);
        tvChangeRate.setTextSize(childHeight / 7);
        tvUnit.setTextSize(childHeight / 8);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (blockChange.getLayoutParams());
        params.height = height / 11;
        blockChange.setLayoutParams(params);
        defineGravity(tvLastPx, tvChangeRate, tvName, tvUnit);
    }

    /**
     * Rules are added on every measure pass, and addRule replaces an earlier value for the same
     * verb; an unknown direction adds no rule.
     */
    private void defineGravity(View anchor, View... views) {
        for (View v : views) {
            LayoutParams params = (LayoutParams) v.getLayoutParams();
            switch (direction) {
                case DIRECTION_LEFT:
                    params.addRule(ALIGN_LEFT, anchor.getId());
                    break;
                case DIRECTION_MIDDLE:
                    params.addRule(CENTER_HORIZONTAL);
                    break;
                case DIRECTION_RIGHT:
                    params.addRule(ALIGN_RIGHT, anchor.getId());
                    break;
            }
            v.setLayoutParams(params);
        }
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest, e.g. 331 / 3 = 110.33 gives 110.
        return (int) (pxValue / scale + 0.5f);
    }

    private ComposeRealEntity entity;


    /**
     * Only the first call sets the unit text; later entities go to update, which reads the
     * previous last price from this.entity before setRealEntity replaces it.
     */
    public void setEntity(ComposeRealEntity entity) {
        if (this.entity == null) {
            this.entity = entity;
            setRealEntity(entity);
            setUnit();
        } else {
            update(entity);
        }
    }


    public void setUnit() {
        String unit = "";
        // Upper-casing makes the match case-insensitive; unmatched symbols get an empty unit.
        String symbol = entity.getSymbol().toUpperCase();
        switch (symbol) {
            case "XAUUSD":
                unit = "美元/盎司";
                break;
            case "AUTD":
                unit = "元/克";
                break;
            case "COMEXGC":
                unit = "美元/盎司";
                break;

        }
        tvUnit.setText(unit);
    }

    private void setRealEntity(ComposeRealEntity entity) {
        this.entity = entity;
        tvChangeRate.setTextColor(getColor(entity.getPxChangeRate()));
        tvName.setText(this.entity.getProdName());
        // update starts the flash before calling this, so the animator's frames repaint the
        // background after this clear, and its end listener clears it again.
        tvLastPx.setBackgroundColor(Color.TRANSPARENT);
        tvLastPx.setText(QuotesFormat.format(entity.getLastPx(), entity.getPricePrecision()));
        // A change rate of exactly 0 shows the dashed placeholder in green with no bar colour.
        if (entity.getPxChangeRate() != 0) {
            tvChangeRate.setTextColor(getColor(entity.getPxChangeRate()));
            blockChange.setBackgroundColor(getColor(entity.getPxChangeRate()));
            tvChangeRate.setText(QuotesFormat.format(entity.getPxChangeRate(), entity.getPricePrecision()) + "%");
        } else {
            tvChangeRate.setText("---");
            tvChangeRate.setTextColor(ContextCompat.getColor(getContext(), R.color.market_green));
            blockChange.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private int getColor(double value) {
        // The value is passed in its string form, e.g. -0.5 becomes "-0.5".
        int res = QuotesFormat.getColorRes(value + "");
        return ContextCompat.getColor(getContext(), res);
    }


    private void update(ComposeRealEntity entity) {
        // Equal prices give diff 0 and no flash.
        double diff = entity.getLastPx() - this.entity.getLastPx();
        if (diff > 0) {
            animation(true);
        } else if (diff < 0) {
            animation(false);
        }
        setRealEntity(entity);
    }


    private void animation(boolean increment) {
        final int red = ContextCompat.getColor(getContext(), increment ? R.color.market_red : R.color.market_green);
        // Keyframes 0, 255, 255, 170 and 0 are spread evenly over 500 ms with linear timing.
        ValueAnimator anim = ValueAnimator.ofInt(0, 0xff, 0xff, 0xaa, 0x00);
        anim.setDuration(500);
        anim.setRepeatCount(0);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final int current = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // At current 0 the sum is just the red or green resource colour; cc holds the last
                // applied colour, so repeated frame values skip setBackgroundColor.
                int color = current * 0xffffff + red;
                if (color != cc) {
                    cc = color;
                    if (tvLastPx != null) {
                        tvLastPx.setBackgroundColor(cc);
                    }
                }
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Repaints with the stored entity, which update has already replaced with the
                // newest one, and restores the transparent price background.
                setRealEntity(entity);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

    /**
     * Shared by all animations of this view, including overlapping ones.
     */
    int cc;
}
