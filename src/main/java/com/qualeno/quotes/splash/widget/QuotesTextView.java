/*
 * Text view that loads a DIN-Medium font from the app assets in every constructor and applies it.
 */
package com.qualeno.quotes.splash.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class QuotesTextView extends TextView {


    private Typeface customTypeFace;
    private int bgShape;
    private int bgShapeColor;

    public QuotesTextView(Context context) {
        super(context);
        initTypeFace();
    }

    public QuotesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeFace();
        init(context, attrs);
    }

    public QuotesTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeFace();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    /**
     * The font file is read from assets once per instance; Typeface.createFromAsset throws if the
     * asset is missing.
     */
    private void initTypeFace() {
        setCustomTypeFace(Typeface.createFromAsset(getContext().getAssets(), "splashquotes/DIN-Medium.otf"));
    }

    /**
     * A null argument is stored but leaves the current typeface in place.
     */
    public void setCustomTypeFace(Typeface customTypeFace) {
        this.customTypeFace = customTypeFace;
        if (this.customTypeFace != null) {
            setTypeface(this.customTypeFace);
        }
    }
}
