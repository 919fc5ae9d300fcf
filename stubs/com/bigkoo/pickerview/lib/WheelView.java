package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) wheel: holds the adapter and
 * the selected index, draws the selected item, and reports a change of the index to the listener.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColorCenter = 0xFF333333;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        boolean changed = item != currentItem;
        currentItem = item;
        invalidate();
        // Calls the listener whenever the index changes, which the library's setCurrentItem does
        // not; there the listener fires when a scroll settles.
        if (changed && listener != null) {
            listener.onItemSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
    }

    /**
     * This setter and the other empty setters below ignore their argument, unlike the library,
     * which applies them when it draws the wheel.
     */
    public void setDividerColor(int color) {
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
    }

    public void setDividerType(DividerType type) {
    }

    public void setCyclic(boolean cyclic) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter != null && currentItem >= 0 && currentItem < adapter.getItemsCount()) {
            paint.setColor(textColorCenter);
            String text = String.valueOf(adapter.getItem(currentItem));
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, getHeight() / 2f, paint);
        }
    }
}
