/*
 * Row of star images that shows a rating: count filled stars, then the rest of maxStars as empty
 * ones. XML attributes give the initial rating, maximum and per-star size. setRating later redraws
 * with a new count and maximum but keeps the size read from XML.
 */
package com.fenlafen.news.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenlafen.news.R;

public class StarView extends LinearLayout {
    private Context context;
    private int maxStars;
    private int itemWidth;
    private int itemHeight;

    public StarView(Context context) {
        super(context);
        setContext(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
        setAttrs(attrs);
    }

    public StarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
        setAttrs(attrs);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reads StarView attributes by index, with defaults of 1 filled, 3 maximum and 30 by 10
     * pixels, and draws once. The TypedArray is recycled in finally so it is returned even if
     * drawing throws.
     */
    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView);
        int count;
        try {
            count = typedArray.getInt(0, 1);
            maxStars = typedArray.getInt(1, 3);
            itemWidth = typedArray.getDimensionPixelOffset(2, 30);
            itemHeight = typedArray.getDimensionPixelOffset(3, 10);
            drawStars(count,maxStars,itemWidth,itemHeight);
        } finally {
            typedArray.recycle();
        }

    }

    public void drawStars(int count,int maxStars,int itemWidth,int itemHeight) {
        // Clearing first makes repeated calls replace the stars rather than append to them.
        removeAllViews();
        for (int i = 0; i < maxStars - count; i++) {
            ImageView starImage = new ImageView(context);
            starImage.setImageResource(R.mipmap.notimportance);
            addViewInLayout(starImage, i,
                    new LinearLayout.LayoutParams(itemWidth, itemHeight));
        }
        // Filled stars are inserted at indexes 0 to count-1, ahead of the empty ones added above,
        // so count 2 with max 3 gives filled, filled, empty. When count exceeds maxStars the first
        // loop adds none.
        for (int i = 0; i < count; i++) {
            ImageView starImage = new ImageView(context);
            starImage.setImageResource(R.mipmap.isimportance);
            addViewInLayout(starImage, i,
                    new LinearLayout.LayoutParams(itemWidth, itemHeight));
        }
    }

    public void setRating(int count, int maxStars) {
        drawStars(count, maxStars, itemWidth, itemHeight);
    }

}
