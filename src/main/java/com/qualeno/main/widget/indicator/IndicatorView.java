/*
 * Draws page dots right-aligned in the view, one per page. setmCount sets how many dots there are
 * and starts at the first, onPageSelected moves the highlight, and each change redraws. Sizes are
 * in dp, converted once in the constructor.
 */
package com.qualeno.main.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.qualeno.global.customView.indicator.MagicIndicator;

/** A row of page dots at the right of the banner; the selected page's dot is white, the others grey. */
public class IndicatorView extends View implements MagicIndicator.Navigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: the radius is 3dp and the gap between dots is 8dp.
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * A new count resets the selection to the first dot.
     */
    public void setmCount(int count) {
        this.count = count;
        current = 0;
        invalidate();
    }

    /** The width the dots take. */
    public int getWidgetWidth() {
        // With 3 dots at density 1: 3*6 + 2*8 = 34 pixels.
        return count <= 0 ? 0 : (int) (count * 2 * radius + (count - 1) * spacing);
    }

    @Override
    public void onPageSelected(int position) {
        // Taking the position modulo the count keeps an endless pager's large positions on a valid
        // dot.
        current = count <= 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre of the first dot: the dots end one spacing in from the right edge.
        float x = getWidth() - getWidgetWidth() - spacing + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
