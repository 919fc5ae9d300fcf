/*
 * Connects summaryTv and updateTimeTv of a TopicSummaryViewHolder to the row's summaryTv and
 * updateTime views, and fails at construction if either view is missing or is not a TextView.
 * unbind clears both fields and the target, and throws if it is called again.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.topic.R;

public class TopicSummaryViewHolder_ViewBinding implements Unbinder {
    private TopicSummaryViewHolder target;

    @UiThread
    public TopicSummaryViewHolder_ViewBinding(TopicSummaryViewHolder target, View source) {
        this.target = target;

        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summaryTv, "field 'summaryTv'", TextView.class);
        // The field name updateTimeTv differs from its view id updateTime; the quoted string
        // appears only in the failure message.
        target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.updateTime, "field 'updateTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicSummaryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.summaryTv = null;
        target.updateTimeTv = null;
    }
}
