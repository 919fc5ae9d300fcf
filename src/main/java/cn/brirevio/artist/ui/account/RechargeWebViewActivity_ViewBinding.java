/*
 * Wires the web view, progress bar, title text and close icon of RechargeWebViewActivity to its
 * fields by looking each one up by id in a source view, and clears those fields again on unbind.
 * Binding has to happen after the activity's layout is inflated, and unbind may run only once for
 * each binding.
 */
package cn.brirevio.artist.ui.account;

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

//充值界面
public class RechargeWebViewActivity_ViewBinding implements Unbinder {
  private RechargeWebViewActivity target;

  @UiThread
  public RechargeWebViewActivity_ViewBinding(RechargeWebViewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWebViewActivity_ViewBinding(RechargeWebViewActivity target, View source) {
    this.target = target;

    target.web_inside = Utils.findRequiredViewAsType(source, R.id.web_inside, "field 'web_inside'", WebView.class);
    target.pb_inside = Utils.findRequiredViewAsType(source, R.id.pb_inside, "field 'pb_inside'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeWebViewActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.web_inside = null;
    target.pb_inside = null;
    target.mTvTitle = null;
    target.mIvFinish = null;
  }
}
