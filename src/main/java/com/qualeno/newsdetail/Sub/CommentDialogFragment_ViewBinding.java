/*
 * Binds CommentDialogFragment's editText field to the view with that id in the given layout, and
 * clears it again in unbind. Each binding can be cleared only once.
 */
package com.qualeno.newsdetail.Sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
    private CommentDialogFragment target;

    @UiThread
    public CommentDialogFragment_ViewBinding(CommentDialogFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout has no EditText with this id.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDialogFragment target = this.target;
        // A repeated unbind is reported as an error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
    }
}
