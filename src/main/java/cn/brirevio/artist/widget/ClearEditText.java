/*
 * Adds a clear mark to an EditText. A text watcher and a focus listener both call showClear, which
 * puts a close icon in the right compound drawable slot only while the field is focused and not
 * empty. onTouchEvent treats a finger lifted over that icon as a tap on it and empties the field,
 * which in turn hides the icon again.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its end while it holds text; a tap on the mark empties it.
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(isFocused() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Leaving the field hides the mark; entering a field that holds text shows it.
        setOnFocusChangeListener((v, hasFocus) -> showClear(hasFocus && length() > 0));
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        Drawable clear = show ? getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            // The icon is drawn at half its intrinsic size; setCompoundDrawables needs the bounds
            // set first, unlike the WithIntrinsicBounds variant.
            clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        }
        // The left, top and bottom drawables are kept; only the right slot is replaced, and null
        // removes the mark.
        setCompoundDrawables(d[0], d[1], clear, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // The emptied text fires onTextChanged with length 0, which hides the mark.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
