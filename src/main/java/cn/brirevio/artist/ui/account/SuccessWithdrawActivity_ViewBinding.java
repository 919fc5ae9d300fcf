/*
 * Binds the six result-screen views of SuccessWithdrawActivity to its fields by resource id, and
 * clears them on unbind. Each lookup fails when a view is missing or has the wrong type, and names
 * the field. The one-argument constructor searches the window's decor view, so the content view
 * must be set first.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class SuccessWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard below uses this to detect a repeated call.
   */
  private SuccessWithdrawActivity target;

  @UiThread
  public SuccessWithdrawActivity_ViewBinding(SuccessWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessWithdrawActivity_ViewBinding(SuccessWithdrawActivity target, View source) {
    this.target = target;

    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'mTvOk'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tv_withdraw_tip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tv_withdraw_tip'", TextView.class);
    target.tv_succ_tip = Utils.findRequiredViewAsType(source, R.id.tv_succ_tip, "field 'tv_succ_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessWithdrawActivity target = this.target;
    // unbind may run only once; the target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOk = null;
    target.mTvTitle = null;
    target.mFinish = null;
    target.icon = null;
    target.tv_withdraw_tip = null;
    target.tv_succ_tip = null;
  }
}
