/*
 * Connects WithdrawFragment's view fields to its layout. The constructor looks up each id in the
 * given root view, casts it to the field's type and assigns it, and unbind clears the same fields.
 * If an id is missing, findRequiredViewAsType fails and names the field in its error.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  @UiThread
  public WithdrawFragment_ViewBinding(WithdrawFragment target, View source) {
    this.target = target;

    target.mEtWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'mEtWithdraw'", EditText.class);
    target.mTvDisMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'mTvDisMoney'", TextView.class);
    target.mTvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rate, "field 'mTvCurrentRate'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_confirm_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'mTvUseMoney'", TextView.class);
    target.mLLRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLLRootView'", LinearLayout.class);
    target.mTvChoiceWay = Utils.findRequiredViewAsType(source, R.id.tv_choice_way, "field 'mTvChoiceWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind throws because the first call nulls target. Clearing the fields leaves the
    // fragment holding no references to views once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWithdraw = null;
    target.mTvDisMoney = null;
    target.mTvCurrentRate = null;
    target.mTvWithdraw = null;
    target.mTvUseMoney = null;
    target.mLLRootView = null;
    target.mTvChoiceWay = null;
  }
}
