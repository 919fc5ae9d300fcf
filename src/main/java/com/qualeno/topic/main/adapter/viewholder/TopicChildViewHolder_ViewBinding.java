/*
 * Connects the three view fields of a TopicChildViewHolder to views in its row and clears them
 * again. The constructor looks up each id in the source view and fails if one is missing or of the
 * wrong type. unbind drops the holder and its fields and may run only once.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.topic.R;

public class TopicChildViewHolder_ViewBinding implements Unbinder {
    private TopicChildViewHolder target;

    @UiThread
    public TopicChildViewHolder_ViewBinding(TopicChildViewHolder target, View source) {
        this.target = target;

        target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", WscnImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChildViewHolder target = this.target;
        // A second unbind reaches this throw because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsImg = null;
        target.title = null;
        target.newsTime = null;
    }
}
