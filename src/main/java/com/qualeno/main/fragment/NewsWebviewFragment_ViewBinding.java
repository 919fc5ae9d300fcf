/*
 * Extends the base web view binding with the pull-to-refresh view: the parent binds its own views
 * first, then ptrView is found in the root view and stored in the fragment. unbind clears ptrView
 * before the parent clears its own bindings.
 */
package com.qualeno.main.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshAdapterView;

import com.qualeno.main.MainResources;

public class NewsWebviewFragment_ViewBinding extends WSCNWebViewFragment_ViewBinding {
  private NewsWebviewFragment target;

  @UiThread
  public NewsWebviewFragment_ViewBinding(NewsWebviewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ptrView = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ptrView, "field 'ptrView'", PullToRefreshAdapterView.class);
  }

  @Override
  public void unbind() {
    NewsWebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrView = null;

    // The base bindings are released last, after this class has cleared its own field.
    super.unbind();
  }
}
