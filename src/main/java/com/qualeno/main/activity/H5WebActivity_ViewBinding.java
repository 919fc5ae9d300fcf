/*
 * Fills the four annotated view fields of H5WebActivity from a root view and nulls them again on
 * unbind.
 */
package com.qualeno.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.global.widget.TitleBar;
import com.qualeno.main.R;
import com.qualeno.newsdetail.widget.NewsDetailTopView;

public class H5WebActivity_ViewBinding implements Unbinder {
  private H5WebActivity target;

  @UiThread
  public H5WebActivity_ViewBinding(H5WebActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5WebActivity_ViewBinding(H5WebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.web_inside = Utils.findRequiredViewAsType(source, R.id.web_inside, "field 'web_inside'", WebView.class);
    target.pb_inside = Utils.findRequiredViewAsType(source, R.id.pb_inside, "field 'pb_inside'", ProgressBar.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.newsDetailTopView = Utils.findRequiredViewAsType(source, R.id.news_detail_top_view, "field 'newsDetailTopView'", NewsDetailTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WebActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_inside = null;
    target.pb_inside = null;
    target.titlebar = null;
    target.newsDetailTopView = null;
  }
}
