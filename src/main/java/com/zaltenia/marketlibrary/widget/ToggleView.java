/*
 * Draws a switch and keeps its on/off state. A click calls setChecked with the opposite state, and
 * setChecked stores it, redraws and tells the listener. onDraw paints the track and knob from the
 * current state and the view's size. Changes made in code through setChecked notify the listener
 * just as clicks do.
 */
package com.zaltenia.marketlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a knob on its right when on; a click turns it over.
 * Each change of state is told to the listener.
 */
public class ToggleView extends View implements View.OnClickListener {

    /**
     * Called after each real change, with the new state.
     */
    public interface OnToggleChangedListener {
        void onToggle(boolean isOpen);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts off (false).
     */
    private boolean checked;
    private OnToggleChangedListener listener;

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own clicks. Setting another click listener replaces this one and
        // stops the toggling.
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Sets the state; a change is told to the listener. */
    public void setChecked(boolean checked) {
        // Setting the current state does nothing: no redraw and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // The listener runs after the state is stored, so isChecked() inside it already returns
        // the new state.
        if (listener != null) {
            listener.onToggle(checked);
        }
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The radius is half the height, so the track's ends are semicircles and the knob fits the
        // height.
        float r = h / 2;
        paint.setColor(checked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the left end when off and the right end when
        // on. Its radius of r - 2 leaves a 2 px rim of track around it.
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }
}
