/*
 * Connects a RechargeFragment to the views of its inflated layout. The constructor looks up
 * thirteen views by resource id under the source view and stores each one in a field of the
 * fragment. unbind later sets those same fields to null. The binder keeps the fragment in its own
 * field between the two calls, so unbind can succeed only once per binder.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. It becomes null once unbind has run, which
   * is how a repeated unbind is detected.
   */
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts the view to the given class.
    // The quoted field description goes into the exception raised when the view is absent or of
    // another type, so a layout lacking any of these ids fails here instead of at first use.
    target.mEtRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'mEtRecharge'", EditText.class);
    target.mTvDisMoney = Utils.findRequiredViewAsType(source, R.id.tv_dis_money, "field 'mTvDisMoney'", TextView.class);
    target.mTvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_current_rate, "field 'mTvCurrentRate'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_confirm_recharge, "field 'mTvRecharge'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_choice_way, "field 'mTvPayWay'", TextView.class);
    target.mPayRootView = Utils.findRequiredViewAsType(source, R.id.pay_rootview, "field 'mPayRootView'", LinearLayout.class);
    target.mTvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'mTvPayTip'", TextView.class);
    target.tv_recharge_tip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tip, "field 'tv_recharge_tip'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    // Field names and ids need not match: scrollView is read from R.id.sroll_wirt, and mTvRecharge
    // above from R.id.tv_confirm_recharge.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sroll_wirt, "field 'scrollView'", ScrollView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // After the first unbind the target field is null, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to views, so the old hierarchy is not
    // held through these fields while the fragment object lives on.
    target.mEtRecharge = null;
    target.mTvDisMoney = null;
    target.mTvCurrentRate = null;
    target.mTvRecharge = null;
    target.mTvPayWay = null;
    target.mPayRootView = null;
    target.mTvPayTip = null;
    target.tv_recharge_tip = null;
    target.text = null;
    target.tv_upload = null;
    target.scrollView = null;
    target.llTip = null;
    target.ll_money = null;
  }
}
