/*
 * Ties the views of a NewsDetailFragment's layout to its fields and later releases them. The
 * constructor finds each view by id in the source view and assigns it to the matching field of the
 * target, cast to the field's type. unbind then nulls those fields and drops the target.
 */
package com.qualeno.newsdetail.Sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.widget.NewsDetailNestScrollView;
import com.qualeno.newsdetail.widget.NewsDetailTopView;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required. The text names the field so that a missing or wrongly typed view in
    // the layout gives a readable error.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FrameLayout.class);
    target.stickySV = Utils.findRequiredViewAsType(source, R.id.stickySV, "field 'stickySV'", NewsDetailNestScrollView.class);
    target.newsDetailTopView = Utils.findRequiredViewAsType(source, R.id.news_detail_top_view, "field 'newsDetailTopView'", NewsDetailTopView.class);
    target.etBottom = Utils.findRequiredViewAsType(source, R.id.bottom_editText, "field 'etBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.videoView = null;
    target.stickySV = null;
    target.newsDetailTopView = null;
    target.etBottom = null;
  }
}
