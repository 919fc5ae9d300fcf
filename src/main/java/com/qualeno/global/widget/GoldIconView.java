/*
 * Text view that draws its text in an icon font loaded from the app assets, so characters in the
 * text appear as glyphs of that font. Each constructor loads the font through setCustomTypeFace,
 * which can also swap it later; a null typeface is stored but leaves the current face on screen.
 */
package com.qualeno.global.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class GoldIconView extends AppCompatTextView {
    private Typeface customTypeFace;


    public GoldIconView(Context context) {
        super(context);
        initTypeFace();
    }

    public GoldIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeFace();
    }

    public GoldIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeFace();

    }


    private void initTypeFace() {
        setCustomTypeFace(Typeface.createFromAsset(getContext().getAssets(), "goldiconfont/iconfont.ttf"));
    }

    public void setCustomTypeFace(Typeface customTypeFace) {
        this.customTypeFace = customTypeFace;
        if (customTypeFace != null) {
            setTypeface(this.customTypeFace);
        }
    }

}
