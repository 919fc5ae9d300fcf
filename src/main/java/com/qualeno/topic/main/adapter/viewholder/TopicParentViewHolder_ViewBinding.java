/*
 * Binds parentTv of a TopicParentViewHolder to R.id.parentTv in the row view and nulls it on
 * unbind, after which the binding cannot be used again.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.topic.R;

public class TopicParentViewHolder_ViewBinding implements Unbinder {
    private TopicParentViewHolder target;

    @UiThread
    public TopicParentViewHolder_ViewBinding(TopicParentViewHolder target, View source) {
        this.target = target;

        target.parentTv = Utils.findRequiredViewAsType(source, R.id.parentTv, "field 'parentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicParentViewHolder target = this.target;
        // Guards against a repeated unbind: the first call cleared target, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentTv = null;
    }
}
