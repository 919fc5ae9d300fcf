/*
 * Binds QuotesHotPropertyActivity's three view fields to views found by id under the source view,
 * and clears them again on unbind.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.quotes.R;

public class QuotesHotPropertyActivity_ViewBinding implements Unbinder {
  private QuotesHotPropertyActivity target;

  @UiThread
  public QuotesHotPropertyActivity_ViewBinding(QuotesHotPropertyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws here instead of
    // leaving the field null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycleView, "field 'ptrRecyclerView'", PullToRefreshCustomRecyclerView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesHotPropertyActivity target = this.target;
    // Unbind works only once; target is nulled before the fields, so a second call throws rather
    // than clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ptrRecyclerView = null;
    target.mTvBottom = null;
  }
}
