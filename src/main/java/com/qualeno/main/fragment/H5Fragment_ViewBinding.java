/*
 * ButterKnife binder for H5Fragment. The constructor finds the required WebView and
 * pull-to-refresh container in the inflated layout and assigns them to the fragment's fields,
 * failing if either id is missing. unbind sets both fields to null and throws
 * IllegalStateException if it is called a second time.
 */
package com.qualeno.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshAdapterView;

import com.qualeno.main.MainResources;
import com.qualeno.webview.Widget.WSCNWebView;

public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  @UiThread
  public H5Fragment_ViewBinding(H5Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, MainResources.IdRes.webView, "field 'webView'", WSCNWebView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, MainResources.IdRes.ptrView, "field 'ptrView'", PullToRefreshAdapterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ptrView = null;
  }
}
