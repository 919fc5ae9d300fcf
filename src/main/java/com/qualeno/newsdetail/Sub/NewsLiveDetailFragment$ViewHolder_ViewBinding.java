/*
 * Ties the share layout's two text views, the share text and its time, to the fields of a
 * NewsLiveDetailFragment ViewHolder. unbind nulls both fields. A second call to unbind throws,
 * because the target reference is already cleared.
 */
package com.qualeno.newsdetail.Sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class NewsLiveDetailFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewsLiveDetailFragment.ViewHolder target;

  @UiThread
  public NewsLiveDetailFragment$ViewHolder_ViewBinding(NewsLiveDetailFragment.ViewHolder target, View source) {
    this.target = target;

    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveDetailFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectText = null;
    target.tvTime = null;
  }
}
