/*
 * Deprecated text view that draws its text in an icon font from the assets, optionally over a
 * filled circle. Only the constructors that receive attributes read backgroundShape and
 * backgroundShapeColor from the IconView styleable. onDraw paints the circle first, then lets
 * TextView draw the glyph on top of it.
 */
package com.qualeno.ground.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qualeno.ground.R;


@Deprecated
public class IconView extends TextView {

    private Typeface customTypeFace;
    /**
     * A value of 1 selects the circle background; 0, the default, and any other value draw nothing
     * extra.
     */
    private int bgShape;
    private int bgShapeColor;


    /**
     * With no attributes, bgShape stays 0, so this form never draws a background circle.
     */
    public IconView(Context context) {
        super(context);
        initTypeFace();
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeFace();
        init(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeFace();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.IconView);
        bgShape = ta.getInt(R.styleable.IconView_backgroundShape, 0);
        bgShapeColor = ta.getColor(R.styleable.IconView_backgroundShapeColor, 0);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (bgShape){
            case 1:
                drawCircle(canvas);
                break;
            default:
                break;
        }
        super.onDraw(canvas);
    }

    public void setBgShapeColor(@ColorInt int color) {
        this.bgShapeColor = color;
        invalidate();
    }

    /**
     * The circle is centred in the view with a radius of half the height. For example, a 40 by 60
     * view gets radius 30 centred at 20,30, so the circle reaches 10 pixels past each side
     * whenever the view is taller than it is wide.
     */
    private void drawCircle(Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        Paint paint = new Paint();
        paint.setColor(bgShapeColor);
        canvas.drawCircle(w / 2, h / 2, h / 2, paint);
    }


    private void initTypeFace() {
        setCustomTypeFace(Typeface.createFromAsset(getContext().getAssets(), "bekiconfont/iconfont.ttf"));
    }

    public void setCustomTypeFace(Typeface customTypeFace) {
        this.customTypeFace = customTypeFace;
        if (customTypeFace != null) {
            setTypeface(this.customTypeFace);
        }
    }




}
