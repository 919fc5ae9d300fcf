/*
 * Tracks an EditText's content to show or hide a clear icon in its right compound drawable slot,
 * and empties the field when that icon is tapped. The constructor installs a touch listener and
 * sets the first icon state, but it does not add itself as a TextWatcher. The caller must pass it
 * to addTextChangedListener, or the icon will not follow later edits.
 */
package com.qualeno.helper.utils.text;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Shows a clear icon at the end of an edit field while it holds text; tapping the icon empties the
 * field.
 */
public class ClearIconWatcher implements TextWatcher {

    private final EditText editText;
    private final Drawable icon;

    public ClearIconWatcher(EditText editText) {
        this.editText = editText;
        // A platform drawable is used. If it is null, update always sets no icon and taps never
        // clear the field.
        this.icon = ContextCompat.getDrawable(editText.getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (icon != null) {
            // setCompoundDrawables draws only with explicit bounds, so these are set here: text of
            // 40 px gives a 48 px square icon.
            int size = (int) (editText.getTextSize() * 1.2f);
            icon.setBounds(0, 0, size, size);
        }
        // This replaces any touch listener the field had before.
        editText.setOnTouchListener((v, event) -> {
            // Index 2 is the right drawable. It is null whenever the field is empty, so taps then
            // fall through.
            Drawable end = editText.getCompoundDrawables()[2];
            if (end != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > editText.getWidth() - editText.getPaddingRight() - end.getBounds().width()) {
                // Emptying the text fires afterTextChanged, which then removes the icon.
                editText.setText("");
                return true;
            }
            return false;
        });
        update(editText.getText());
    }

    private void update(CharSequence s) {
        Drawable[] d = editText.getCompoundDrawables();
        // The left, top and bottom drawables are put back unchanged, and only the right slot
        // follows the text.
        editText.setCompoundDrawables(d[0], d[1], s != null && s.length() > 0 ? icon : null, d[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update(s);
    }
}
