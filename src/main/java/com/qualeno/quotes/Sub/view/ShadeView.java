/*
 * Paints a translucent overlay across the whole view with transparent holes cut out of it, plus a
 * white hint string. Everything is drawn inside an offscreen layer, so the CLEAR transfer mode
 * erases only overlay pixels and the content beneath shows through. Hole positions are measured in
 * dp from the right and bottom edges, so they follow the view size.
 */
package com.qualeno.quotes.Sub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.util.DisplayUtils2;

public class ShadeView extends View {

    public ShadeView(@NonNull Context context) {
        this(context, null);
    }

    public ShadeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ShadeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Empty hook reached from every constructor through the three-argument one.
     */
    public void init(Context context, AttributeSet attrs) {
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        // Both paints and the xfermode are created anew on every draw.
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.market_view_color_b324262C));

        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DisplayUtils2.spToPx(getContext(), 14));
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        //开启混合模式
        int saveCount = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        //绘制上层
        canvas.drawRect(0, 0, w, h, mPaint);
        //设置混合模式
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //绘制圆形
        canvas.drawCircle(w - DisplayUtils2.dpToPx(getContext(), 23), DisplayUtils2.dpToPx(getContext(), 42), DisplayUtils2.dpToPx(getContext(), 20), mPaint);
        // Larger hole: centre 40dp left of the right edge and 90dp above the bottom, radius 30dp,
        // so its top sits 120dp above the bottom.
        canvas.drawCircle(w - DisplayUtils2.dpToPx(getContext(), 40), h - DisplayUtils2.dpToPx(getContext(), 90), DisplayUtils2.dpToPx(getContext(), 30), mPaint);
        // 3dp dot on the same vertical, 130dp above the bottom, leaving a 10dp gap above the large
        // hole.
        canvas.drawCircle(w - DisplayUtils2.dpToPx(getContext(), 40), h - DisplayUtils2.dpToPx(getContext(), 130), DisplayUtils2.dpToPx(getContext(), 3), mPaint);

        // Vertical line from the dot up to 170dp above the bottom, also cleared; with the paint's
        // default zero stroke width it is a hairline.
        canvas.drawLine(w - DisplayUtils2.dpToPx(getContext(), 40), h - DisplayUtils2.dpToPx(getContext(), 130)
                , w - DisplayUtils2.dpToPx(getContext(), 40), h - DisplayUtils2.dpToPx(getContext(), 170)
                , mPaint);

        String text = "点击切换样式";
        // Half the text width is subtracted so the string is centred on x = w - 50dp, with its
        // baseline 10dp above the line's top end.
        int dx = DisplayUtils2.getTextWidth(mTextPaint, text) / 2;
        canvas.drawText(text
                , w - DisplayUtils2.dpToPx(getContext(), 50) - dx
                , h - DisplayUtils2.dpToPx(getContext(), 180)
                , mTextPaint);
        //还原混合模式
        mPaint.setXfermode(null);
        //还原画布
        canvas.restoreToCount(saveCount);
    }
}
