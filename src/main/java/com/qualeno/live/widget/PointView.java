/*
 * View that paints one filled circle in a divider color, centered and as large as its smaller side
 * allows.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;


public class PointView extends View {
    int color;
    Paint circlePaint;

    public PointView(Context context) {
        super(context);
        init(context,null,0);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public PointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The color is read once here, so it stays fixed after construction.
        color=getResources().getColor(R.color.day_mode_divider_color);
        circlePaint=new Paint();
        circlePaint.setColor(color);
        // Anti-aliasing is off, so the circle edge is drawn without smoothing.
        circlePaint.setAntiAlias(false);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float measureWidth=getMeasuredWidth();
        float  measureHeight=getMeasuredHeight();
        // The radius is half the smaller side: a 20 by 12 view gets a circle of radius 6 centered
        // at 10, 6.
        canvas.drawCircle(measureWidth/2f,measureHeight/2f,Math.min(measureWidth,measureHeight)/2f,circlePaint);
    }
}
