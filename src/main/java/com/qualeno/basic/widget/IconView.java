/*
 * Shows text in an icon font loaded from the app assets, and can draw a filled circle behind it.
 * Every constructor loads the font first; the attribute constructors then read a shape value and
 * its color. When the shape value is 1, onDraw paints the circle before TextView draws the text,
 * so the glyph sits on top.
 */
package com.qualeno.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qualeno.basic.R;

/**
 * Iconfont文字logo
 */
public class IconView extends TextView {
    private Typeface typeface;
    /**
     * Only 1 draws anything; the default 0 and any other value leave the background untouched.
     */
    private int backgroundShape;
    private int backgroundShapeColor;

    public IconView(Context context) {
        super(context);
        initFont();
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
        readAttributes(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont();
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        backgroundShape = attributes.getInt(R.styleable.IconView_backgroundShape, 0);
        backgroundShapeColor = attributes.getColor(R.styleable.IconView_backgroundShapeColor, Color.TRANSPARENT);
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制背景的图形
        switch (backgroundShape) {
            case 1:
                drawBackgroundShape(canvas); //绘制背景
                break;
        }
        //绘制Text
        super.onDraw(canvas);
    }

    public void setBgShapeColor(@ColorInt int color) {
        backgroundShapeColor = color;
        // Redraws so the new color shows; it has a visible effect only when backgroundShape is 1.
        invalidate();
    }

    private void drawBackgroundShape(Canvas mCanvas) {
        // Centered circle with radius half the height, using integer division: a 60 by 40 view
        // gets center 30, 20 and radius 20, so a wider view keeps blank sides and a taller one has
        // the circle run past its sides.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Paint bgPaint = new Paint();
        bgPaint.setColor(backgroundShapeColor);
        //绘制背景的图形
        mCanvas.drawCircle(width / 2, height / 2, height / 2, bgPaint);
    }

    /**
     * Runs on every construction, before readAttributes, so the icon font is set even by the
     * single-argument constructor.
     */
    private void initFont() {
        //字体文件放在assets目录下的bekiconfont文件夹中
        Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "bekiconfont/iconfont.ttf");
        setCustomTypeFace(iconfont);
    }

    /**
     * 外部可以设置自己的图标字体样式
     *
     * @param face 图标字体
     */
    public void setCustomTypeFace(Typeface face) {
        typeface = face;
        // A null face is stored but leaves the current typeface in place.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }


}
