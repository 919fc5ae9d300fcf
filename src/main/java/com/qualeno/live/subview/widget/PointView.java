/*
 * Plain view that fills the largest circle fitting its measured bounds, using one color read from
 * a resource when the view is built.
 */
package com.qualeno.live.subview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.qualeno.live.R;

public class PointView extends View {
    public PointView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int color = getResources().getColor(R.color.day_mode_divider_color);

        // The paint is made once here and reused by every onDraw call; anti-aliasing is off, so
        // the circle edge is drawn without smoothing.
        circlePaint = new Paint();
        this.color = color;
        circlePaint.setColor(color);
        circlePaint.setAntiAlias(false);
        circlePaint.setStyle(Paint.Style.FILL);

    }

    Paint circlePaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        float x = width / 2.0f;
        float y = height / 2.0f;

        // The radius is half the shorter side, so a 40 by 20 view gets its center at (20, 10) and
        // radius 10, touching top and bottom.
        float radius = Math.min(width, height) / 2.0f;
        canvas.drawCircle(x, y, radius, circlePaint);
    }

    int color;
}
