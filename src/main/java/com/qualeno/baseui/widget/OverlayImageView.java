/*
 * Image view that paints one translucent rectangle over its whole area after the image. Colour and
 * alpha are set separately, and each change triggers a redraw.
 */
package com.qualeno.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.qualeno.imageloader.WscnImageView;

/** An image with a colour layer of its own alpha drawn over it (e.g. to darken a header picture). */
public class OverlayImageView extends WscnImageView {
    private final Paint paint = new Paint();

    public OverlayImageView(Context context) {
        super(context);
        // Alpha starts at 0, so no overlay is drawn until setPaintAlpha gives a positive value.
        paint.setAlpha(0);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAlpha(0);
    }

    public void setPaintColor(int color) {
        // setColor also replaces the alpha with the colour's own, so the current alpha is saved
        // and put back.
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        invalidate();
    }

    public void setPaintAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping the rectangle at alpha 0 leaves the image untouched.
        if (paint.getAlpha() > 0) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
