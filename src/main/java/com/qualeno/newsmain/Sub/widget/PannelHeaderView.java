/*
 * Custom View that draws a dark header band with a raised tab on the left, a white label in that
 * tab and a double chevron beside the label. The chevron rotates with slideOffset. onSizeChanged
 * caches the view size used by the drawing code, and both setters call invalidate so onDraw
 * repaints with the new state. Nothing is drawn while the text is null or empty.
 */
package com.qualeno.newsmain.Sub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.newsmain.R;

public class PannelHeaderView extends View {

    /**
     * Multiplied by 180 degrees when drawn: 0 leaves the chevrons upright, 0.5 turns them 90
     * degrees and 1 flips them.
     */
    private float slideOffset;
    int width;
    int height;
    String text = "";

    public PannelHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // TextUtils.isEmpty also treats null as empty, so setTitleText(null) blanks the whole view
        // rather than failing in drawText.
        if (!TextUtils.isEmpty(text)) {
            drawBg(canvas);
            drawTipText(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * Outline: along the top to 100dp, a slant down to (120dp, 18dp), across the full width at
     * 18dp, down to 30dp, and back to the left edge. The shape is fixed at 30dp tall whatever the
     * view height.
     */
    private void drawBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);//线宽
        paint.setStyle(Paint.Style.FILL);//实心
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_282828));
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(DensityUtil.dip2px(100), 0);
        path.lineTo(DensityUtil.dip2px(120), DensityUtil.dip2px(18));
        path.lineTo(width, DensityUtil.dip2px(18));
        path.lineTo(width, DensityUtil.dip2px(30));
        path.lineTo(0, DensityUtil.dip2px(30));
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTipText(Canvas canvas) {
        Rect rect = new Rect(0, 0, DensityUtil.dip2px(100), DensityUtil.dip2px(30));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(0);
        paint.setTextSize(DensityUtil.dip2px(10));
        paint.setColor(Color.WHITE);
        // Baseline example: rect from 0 to 90px with font top -10 and bottom 3 gives (90 + 0 - 3 +
        // 10) / 2 = 48px.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        //使文字在rect中垂直居中的基线
        int baseLine = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        // With CENTER alignment, the x is the text's midpoint: 50dp, the centre of the 100dp tab,
        // minus 10dp, so 40dp.
        canvas.drawText(text, (float) rect.centerX() - DensityUtil.dip2px(10), baseLine, paint);

        Rect rectRes = new Rect();
        // The end index is length - 1, so the measured bounds cover all but the last character; an
        // empty string measures nothing.
        paint.getTextBounds(text, 0, text.length() == 0 ? 0 : text.length() - 1, rectRes);

        // Moves the origin to the tab centre plus half the measured text width plus 5dp, and to
        // half the view height, so the rotation below pivots there.
        canvas.translate(rect.centerX() + (rectRes.right - rectRes.left) / 2 + DensityUtil.dip2px(5), height / 2);

        canvas.rotate(slideOffset * 180);
        // Uses half the measured text height as the chevron height.
        drawArrow(canvas, paint, (rectRes.bottom - rectRes.top) / 2);
    }

    /**
     * Draws two stacked chevrons 10dp wide, arrowHalf apart; the translate shifts the second one
     * down.
     */
    private void drawArrow(Canvas canvas, Paint paint, int arrowHalf) {
        paint.setStrokeWidth(DensityUtil.dip2px(1));//线宽
        paint.setColor(Color.WHITE);
        // Each pair of lines draws a caret from (-5dp, 0) up to its apex (0, -arrowHalf) and down
        // to (5dp, 0). It points up when unrotated.
        canvas.drawLine(-DensityUtil.dip2px(5), 0, 0, -arrowHalf, paint);
        canvas.drawLine(0, -arrowHalf, DensityUtil.dip2px(5), 0, paint);
        canvas.translate(0, +arrowHalf);
        canvas.drawLine(-DensityUtil.dip2px(5), 0, 0, -arrowHalf, paint);
        canvas.drawLine(0, -arrowHalf, DensityUtil.dip2px(5), 0, paint);
    }

    /**
     * Takes any float; the value is only used as a rotation factor on the next draw.
     */
    public void setSlideOffset(float slideOffset) {
        this.slideOffset = slideOffset;
        invalidate();
    }

    public void setTitleText(String text) {
        this.text = text;
        invalidate();
    }
}
