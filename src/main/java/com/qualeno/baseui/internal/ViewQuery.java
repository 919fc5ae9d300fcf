/*
 * Holds one root view and one click listener; every lookup searches that root and returns null
 * before a root is set.
 */
package com.qualeno.baseui.internal;

import android.view.View;
import android.widget.TextView;

/** Finds views inside a screen's content view and wires their clicks to one listener. */
public class ViewQuery {
    private View view;
    private View.OnClickListener clickListener;

    public ViewQuery setView(View view) {
        this.view = view;
        return this;
    }

    public ViewQuery setClickListener(View.OnClickListener listener) {
        // Views already wired keep the listener they were given; only later addClickListener calls
        // use the new one.
        this.clickListener = listener;
        return this;
    }

    public View findViewById(int id) {
        return view == null ? null : view.findViewById(id);
    }

    /** Sends clicks of the views with these ids to the click listener. */
    public ViewQuery addClickListener(int... ids) {
        // Ids not found under the root are skipped without error.
        for (int id : ids) {
            View v = findViewById(id);
            if (v != null) {
                v.setOnClickListener(clickListener);
            }
        }
        return this;
    }

    public ViewQuery setText(int id, CharSequence text) {
        View v = findViewById(id);
        // A view that is not a TextView is left unchanged.
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
        return this;
    }

    /** Sets the view's visibility (View.VISIBLE, INVISIBLE or GONE). */
    public ViewQuery setVisible(int id, int visibility) {
        View v = findViewById(id);
        if (v != null) {
            v.setVisibility(visibility);
        }
        return this;
    }
}
