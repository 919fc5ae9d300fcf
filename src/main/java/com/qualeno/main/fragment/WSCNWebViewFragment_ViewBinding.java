/*
 * Binds and clears the webView field of WSCNWebViewFragment through ButterKnife. The constructor
 * looks the view up by id and fails if it is missing. unbind nulls the field and its own target.
 */
package com.qualeno.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;
import com.qualeno.webview.Widget.WSCNWebView;

public class WSCNWebViewFragment_ViewBinding implements Unbinder {
  private WSCNWebViewFragment target;

  @UiThread
  public WSCNWebViewFragment_ViewBinding(WSCNWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, MainResources.IdRes2.webView, "field 'webView'", WSCNWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSCNWebViewFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
