/*
 * Binds the title text, back button, web view and progress bar of CustomServiceWebView to their
 * layout ids, and clears them on unbind. The one-argument constructor looks them up in the
 * target's window decor view.
 */
package cn.brirevio.artist.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class CustomServiceWebView_ViewBinding implements Unbinder {
  private CustomServiceWebView target;

  @UiThread
  public CustomServiceWebView_ViewBinding(CustomServiceWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceWebView_ViewBinding(CustomServiceWebView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must provide all four.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomServiceWebView target = this.target;
    // Unbinding twice throws; the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvFinish = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
