/*
 * Binds the three views a topic tab holder needs. The constructor looks up each id under the
 * source view and stores it on the holder, throwing if a view is missing or has the wrong type.
 * unbind nulls the fields again so the holder no longer keeps the views.
 */
package com.qualeno.topic.sub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.topic.R;

public class TopicTabAdapter$TopicTabViewHolder_ViewBinding implements Unbinder{
  private TopicTabAdapter.TopicTabViewHolder target;

  @UiThread
  public TopicTabAdapter$TopicTabViewHolder_ViewBinding(TopicTabAdapter.TopicTabViewHolder target,
      View source) {
    this.target = target;

    target.topicIv = Utils.findRequiredViewAsType(source, R.id.topicIv, "field 'topicIv'", OverlayImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTabAdapter.TopicTabViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
