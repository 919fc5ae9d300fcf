/*
 * Custom View that draws a settings row directly on the canvas. The row has an optional left
 * bitmap or icon-font glyph, a title, an optional right bitmap and an optional bottom divider. The
 * constructors read the SettingView styleable by raw index into fields and measure the title with
 * a shared Paint. onMeasure sizes any non-exact dimension from the title bounds plus padding.
 * onDraw reuses that one Paint and resets its color and size before each element.
 */
package com.fenlafen.news.ui.setting.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenlafen.news.R;

public class SettingView extends View {
    /**
     * One Paint serves every element, so each drawing step sets its own color and size. The
     * typeface set for the icon glyph stays on it, so the title drawn afterwards uses that
     * typeface too.
     */
    private Paint  paint;
    private String title = "";
    private int titleStartMargin;
    private int textSize;
    private int textColor;
    /**
     * The title's bounds are set in the constructors and recomputed in onMeasure; onDraw uses
     * their height to place the baseline.
     */
    private Rect textBounds;
    private int rightIconResId = 0;
    private int leftIconResId = 0;
    private int rightIconHeight;
    private int leftIconHeight;
    private int rightIconWidth;
    private int leftIconWidth;
    private Context context;
    private boolean showDivider;
    private int iconFontResId = 0;
    private int iconFontColor   = 0;

    /**
     * This constructor reads no attributes, so the title is empty and text size, color, margins
     * and icons are all zero.
     */
    public SettingView(Context context) {
        super(context);
        paint = new Paint();
        textBounds = new Rect();
        this.context = context;

    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Indices used: 0 left icon, 2 right icon, 3 and 4 right height and width, 5 left height,
        // 7 divider, 8 title, 9 color, 10 size, 11 icon-font color, 12 icon-font string.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        // Index 1 is read as the title margin here; index 6 is the left icon width further down.
        titleStartMargin = a.getDimensionPixelSize(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        title = a.getString(8);
        // A missing title becomes empty, so getTextBounds and drawText never receive null.
        if (title == null) {
            title = "";
        }
        textColor = a.getColor(9, 0xFF000000);
        // The default is 18sp in pixels; with a scaled density of 2 that is 36 px.
        textSize = a.getDimensionPixelSize(10,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        rightIconResId = a.getResourceId(2, 0);

        iconFontResId = a.getResourceId(12, 0);
        // The icon glyph color defaults to the bekGold color resource.
        iconFontColor = a.getColor(11, ContextCompat.getColor(getContext(), R.color.bekGold));

        leftIconResId = a.getResourceId(0, 0);
        rightIconHeight = a.getDimensionPixelSize(3,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        leftIconHeight = a.getDimensionPixelSize(5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        rightIconWidth =  a.getDimensionPixelSize(4,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        leftIconWidth = a.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        showDivider = a.getBoolean(7, false);
        // Every value is read before recycling, because the TypedArray cannot be used afterwards.
        a.recycle();
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        textBounds = new Rect();
        // The title bounds exist before the first measure and draw.
        paint.getTextBounds(title, 0, title.length(), textBounds);
        paint.setAntiAlias(true);
    }

    /**
     * This constructor resolves attributes through the theme with defStyle and visits only those
     * actually set. It handles indices 1, 8, 0, 9, 10, 5 and 6, so the right icon, divider and
     * icon font keep their zero or false values.
     */
    public SettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SettingView, defStyle, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 1:
                    titleStartMargin = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
                    break;
                case 8:
                    title = typedArray.getString(attr);
                    break;
                case 0:
                    leftIconResId = typedArray.getResourceId(attr, 0);
                    break;
                case 9:
                    textColor = typedArray.getColor(attr, 0xFF000000);
                    break;
                case 10:
                    textSize = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
                    break;
                case 5:
                    leftIconHeight = typedArray.getDimensionPixelSize(5,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));
                    break;
                case 6:
                    leftIconWidth = typedArray.getDimensionPixelSize(6,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));
                    break;
            }
        }
        typedArray.recycle();
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        textBounds = new Rect();
        paint.getTextBounds(title, 0, title.length(), textBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST or UNSPECIFIED, the width becomes padding plus title width, ignoring icons
        // and margin, and the parent's limit is not applied as a cap. With 16 px padding on each
        // side and a 120 px title, the width is 152.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            paint.setTextSize(textSize);
            String text = title;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float textWidth = textBounds.width();
            widthSpecSize = (int) (getPaddingLeft() + textWidth + getPaddingRight());
        }
        // The height follows the same rule as the width, using the title's bounds height plus top
        // and bottom padding.
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            paint.setTextSize(textSize);
            String text = title;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float textHeight = textBounds.height();
            heightSpecSize = (int) (getPaddingTop() + textHeight + getPaddingBottom());
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftIconResId != 0) {
            paint.setColor(textColor);
            // Decodes and scales the bitmap on every draw; a width or height of 0 keeps the
            // bitmap's own size for that side.
            Bitmap leftSource = BitmapFactory.decodeResource(getResources(), leftIconResId);
            Bitmap leftBitmap = Bitmap.createScaledBitmap(leftSource,
                    leftIconWidth > 0 ? leftIconWidth : leftSource.getWidth(),
                    leftIconHeight > 0 ? leftIconHeight : leftSource.getHeight(), true);
            // The left bitmap sits at x 0, centred vertically; in a 100 px row a 40 px bitmap
            // starts at y 30.
            canvas.drawBitmap(leftBitmap, 0, getMeasuredHeight()/2 - leftBitmap.getHeight()/2, paint);
        }

        if (iconFontResId != 0) {
            // icon glyph from the icon font, vertically centred
            paint.setColor(iconFontColor);
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "bekiconfont/iconfont.ttf");
            paint.setTypeface(tf);
            // The glyph is sized by leftIconHeight, so that attribute controls the icon-font size.
            paint.setTextSize(leftIconHeight);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // This puts the baseline so the glyph's top-to-bottom box is centred. With height 100,
            // top -40 and bottom 10, the baseline is (100 - 10 - 40) / 2 + 40 = 65, so the glyph
            // spans y 25 to 75.
            int dy = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(getResources().getString(iconFontResId), 0, dy, paint);
        }

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The title starts after the margin plus the left icon width. Its baseline is half the
        // height plus half the title's bounds height: a 100 px row and 30 px bounds give 65.
        canvas.drawText(title, titleStartMargin + leftIconWidth, getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
        if (rightIconResId != 0) {
            paint.setColor(textColor);
            // The right icon is scaled to exactly the width and height attributes, both of which
            // must be positive, because createScaledBitmap rejects zero.
            Bitmap rightBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), rightIconResId),
                    (int) rightIconWidth,
                    (int) rightIconHeight, true);
            // The right icon ends 30 px before the right edge; a 1080 px row and a 48 px icon give
            // x 1002.
            canvas.drawBitmap(rightBitmap, getMeasuredWidth()-rightIconWidth - 30, getMeasuredHeight() / 2 - rightIconHeight / 2, paint);
        }
        if (showDivider) {
            paint.setColor(ContextCompat.getColor(context, R.color.divider));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            // The divider is a 1 px line drawn in the last pixel row of the view.
            canvas.drawLine(0, getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, paint);
        }
    }
}
