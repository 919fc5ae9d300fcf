/*
 * Binds the views of UpdatePendingActivity into its fields and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * layout is set. Each of the 25 lookups throws IllegalStateException naming the field if its id is
 * absent or the view is not of the requested class, and such a failure leaves the later fields
 * unset. The binding keeps the activity until unbind, which may succeed only once.
 */
package cn.brirevio.artist.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class UpdatePendingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null then signals that the bindings were already cleared.
   */
  private UpdatePendingActivity target;

  @UiThread
  public UpdatePendingActivity_ViewBinding(UpdatePendingActivity target) {
    // Delegates with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePendingActivity_ViewBinding(UpdatePendingActivity target, View source) {
    this.target = target;

    // The title and close ids are the same ones PositionDetailActivity binds, so both layouts must
    // define them with matching view types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Bound by the id tv_right whatever the field is called, because the lookup uses only the id.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvSubmit'", TextView.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tv_ticket'", TextView.class);
    target.tv_buydir = Utils.findRequiredViewAsType(source, R.id.tv_buydir, "field 'tv_buydir'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_trade_vol = Utils.findRequiredViewAsType(source, R.id.tv_trade_vol, "field 'tv_trade_vol'", TextView.class);
    // From here the views come in triples of TextView, EditText and TextView for the vol, gtrade,
    // gstoploss and gtargetprofit ids. The middle one must inflate as an EditText even where its
    // id begins with tv_.
    target.mTvGVolSub = Utils.findRequiredViewAsType(source, R.id.tv_vol_sub, "field 'mTvGVolSub'", TextView.class);
    target.mEtTradeVol = Utils.findRequiredViewAsType(source, R.id.et_vol_value, "field 'mEtTradeVol'", EditText.class);
    target.mTvGVolAdd = Utils.findRequiredViewAsType(source, R.id.tv_vol_add, "field 'mTvGVolAdd'", TextView.class);
    target.mTvGTradeSub = Utils.findRequiredViewAsType(source, R.id.tv_gtrade_sub, "field 'mTvGTradeSub'", TextView.class);
    target.mEtGTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_gtrade_value, "field 'mEtGTradeValue'", EditText.class);
    target.mTvGTradeAdd = Utils.findRequiredViewAsType(source, R.id.tv_gtrade_add, "field 'mTvGTradeAdd'", TextView.class);
    target.mTvGStoplossSub = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_sub, "field 'mTvGStoplossSub'", TextView.class);
    target.mEtGStoplossValue = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_value, "field 'mEtGStoplossValue'", EditText.class);
    target.mTvGStoplossAdd = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_add, "field 'mTvGStoplossAdd'", TextView.class);
    target.mTvGTargetprofitSub = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_sub, "field 'mTvGTargetprofitSub'", TextView.class);
    target.mEtGTargetprofitValue = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_value, "field 'mEtGTargetprofitValue'", EditText.class);
    target.mTvGTargetprofitAdd = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_add, "field 'mTvGTargetprofitAdd'", TextView.class);
    // The element with this id must be a LinearLayout or a subclass, or the type check throws.
    target.mLLTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_time_setting, "field 'mLLTimeSetting'", LinearLayout.class);
    target.mTvPendingTime = Utils.findRequiredViewAsType(source, R.id.tv_pending_time, "field 'mTvPendingTime'", TextView.class);
    target.mTvGMoney = Utils.findRequiredViewAsType(source, R.id.tv_gmoney, "field 'mTvGMoney'", TextView.class);
    target.mTvGSlHint = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_hint, "field 'mTvGSlHint'", TextView.class);
    target.mTvGTpHint = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_hint, "field 'mTvGTpHint'", TextView.class);
  }

  /**
   * Any subclass override must call this so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdatePendingActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the references to the views, so activity code that runs after
    // unbind cannot rely on them.
    target.mTvTitle = null;
    target.mIvFinish = null;
    target.mTvSubmit = null;
    target.tv_ticket = null;
    target.tv_buydir = null;
    target.tv_current_price = null;
    target.tv_create_time = null;
    target.tv_trade_vol = null;
    target.mTvGVolSub = null;
    target.mEtTradeVol = null;
    target.mTvGVolAdd = null;
    target.mTvGTradeSub = null;
    target.mEtGTradeValue = null;
    target.mTvGTradeAdd = null;
    target.mTvGStoplossSub = null;
    target.mEtGStoplossValue = null;
    target.mTvGStoplossAdd = null;
    target.mTvGTargetprofitSub = null;
    target.mEtGTargetprofitValue = null;
    target.mTvGTargetprofitAdd = null;
    target.mLLTimeSetting = null;
    target.mTvPendingTime = null;
    target.mTvGMoney = null;
    target.mTvGSlHint = null;
    target.mTvGTpHint = null;
  }
}
