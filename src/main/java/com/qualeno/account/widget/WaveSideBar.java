/*
 * Draws a column of index letters taken from SideBarIndexEntity.sort, each in an equal slice of
 * the view's height, and maps touches to a slice. The selected field links touch and drawing. A
 * press or drag sets it and calls the listener once per change; lifting or cancelling resets it to
 * -1, so nothing is highlighted.
 */
package com.qualeno.account.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.qualeno.account.model.SideBarIndexEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The index bar beside the country list: one letter per index item, top to bottom; touching or
 * dragging over a letter tells the listener that letter, and the touched letter is drawn raised
 * and highlighted.
 */
public class WaveSideBar extends View {

    /** Told the index letter the finger is on. */
    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * Index of the touched letter, or -1 while no finger is down.
     */
    private int selected = -1;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the letters from each item's sort value in list order; null clears the bar. The bar
     * is redrawn at once.
     */
    public void setIndexItems(List<SideBarIndexEntity> items) {
        indexItems.clear();
        if (items != null) {
            for (SideBarIndexEntity item : items) {
                indexItems.add(String.valueOf(item.sort));
            }
        }
        invalidate();
    }

    public List<String> getIndexItems() {
        return indexItems;
    }

    private float itemHeight() {
        // Zero when there are no letters; onTouchEvent returns before dividing in that case.
        // Example: 260 px high with 26 letters gives 10 px per letter.
        return indexItems.isEmpty() ? 0 : (float) getHeight() / indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        for (int i = 0; i < indexItems.size(); i++) {
            boolean on = i == selected;
            paint.setColor(on ? Color.parseColor("#1482F0") : Color.parseColor("#666666"));
            paint.setFakeBoldText(on);
            // The selected letter moves left by a quarter of the width: in an 80 px wide bar it is
            // drawn at x 20 instead of 40.
            float x = getWidth() / 2f - (on ? getWidth() / 4f : 0);
            // The baseline is the slice's middle plus a third of the text size. Example: slice 2
            // at 10 px with 15 px text gives 20 + 5 + 5 = 30.
            canvas.drawText(indexItems.get(i), x, h * i + h / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Clamped to the first and last letter, so a drag past either end still selects
                // that end. Example: y 265 with 10 px slices gives 26, clamped to 25.
                int index = Math.max(0, Math.min(indexItems.size() - 1, (int) (event.getY() / itemHeight())));
                // The listener is called only when the letter changes, not on every move event.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems.get(index));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
