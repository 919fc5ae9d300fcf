/*
 * Binds the withdraw form's views to fields of SubmitWithdrawActivity, and later clears them. The
 * constructor looks up each view by resource id inside source, which by default is the window's
 * decor view, and casts it to the field's type. Utils.findRequiredViewAsType fails when a view is
 * missing or has another type, and names the field in its message. unbind may run only once; after
 * it the activity holds no view references.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class SubmitWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private SubmitWithdrawActivity target;

  @UiThread
  public SubmitWithdrawActivity_ViewBinding(SubmitWithdrawActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitWithdrawActivity_ViewBinding(SubmitWithdrawActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mLLWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'mLLWithdraw'", LinearLayout.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mElProvince = Utils.findRequiredViewAsType(source, R.id.el_province, "field 'mElProvince'", RelativeLayout.class);
    target.mElCity = Utils.findRequiredViewAsType(source, R.id.el_city, "field 'mElCity'", RelativeLayout.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'mTvSubmit'", TextView.class);
    target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bankno, "field 'mEtBankNo'", EditText.class);
    // mEtBank is looked up as a TextView, unlike the EditText fields around it, so the view with
    // this id only has to be a TextView.
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", TextView.class);
    target.mEtSubBank = Utils.findRequiredViewAsType(source, R.id.et_sub_bank, "field 'mEtSubBank'", EditText.class);
    target.mEtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEtCard'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mLlChoiceBank = Utils.findRequiredViewAsType(source, R.id.ll_choice_bank, "field 'mLlChoiceBank'", LinearLayout.class);
    target.mIvHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
    target.mTvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rate, "field 'mTvCurrentRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitWithdrawActivity target = this.target;
    // A second call throws instead of passing silently, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mLLWithdraw = null;
    target.mFinish = null;
    target.mElProvince = null;
    target.mElCity = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvSubmit = null;
    target.mEtBankNo = null;
    target.mEtBank = null;
    target.mEtSubBank = null;
    target.mEtCard = null;
    target.mEtAccount = null;
    target.mLlChoiceBank = null;
    target.mIvHelp = null;
    target.mTvCurrentRate = null;
  }
}
