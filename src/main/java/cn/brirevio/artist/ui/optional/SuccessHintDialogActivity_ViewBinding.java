/*
 * Binds the ten views that SuccessHintDialogActivity writes to into its fields, and nulls them
 * again on unbind. The one-argument constructor uses the window's decor view as its search root,
 * so the layout must be set first. A missing id or a wrong view type throws IllegalStateException
 * naming the field. unbind may run only once.
 */
package cn.brirevio.artist.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class SuccessHintDialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SuccessHintDialogActivity target;

  @UiThread
  public SuccessHintDialogActivity_ViewBinding(SuccessHintDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessHintDialogActivity_ViewBinding(SuccessHintDialogActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'mTvOrderId'", TextView.class);
    // Fields are bound by id, not by name, so the open-price field reads tv_pending_price and the
    // volume field reads tv_trade_amount.
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_pending_price, "field 'mTvOpenPrice'", TextView.class);
    target.mTvVol = Utils.findRequiredViewAsType(source, R.id.tv_trade_amount, "field 'mTvVol'", TextView.class);
    target.mTvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'mTvSl'", TextView.class);
    target.mTvTp = Utils.findRequiredViewAsType(source, R.id.tv_tp, "field 'mTvTp'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvFund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'mTvFund'", TextView.class);
    // Bound as a RelativeLayout, which the activity shows or hides depending on the mode.
    target.mElFund = Utils.findRequiredViewAsType(source, R.id.el_fund, "field 'mElFund'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessHintDialogActivity target = this.target;
    // A repeated call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code touching these fields sees null.
    target.mTvTitle = null;
    target.mTvOrderId = null;
    target.mTvOpenPrice = null;
    target.mTvVol = null;
    target.mTvSl = null;
    target.mTvTp = null;
    target.mTvSubmit = null;
    target.mTvFund = null;
    target.mElFund = null;
    target.ll_content = null;
  }
}
