/*
 * Connects the views of the history detail layout to the fields of HistoryDetailActivity, and
 * later releases them, as a ButterKnife Unbinder. A constructor looks up each view by its resource
 * id under a source view and stores it in the matching field. unbind later sets every one of those
 * fields back to null. The binding keeps the activity in target between the two calls, and a null
 * target marks the binding as already released, so unbind works once per binding.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set in the constructor and cleared by the first
   * unbind call, after which it stays null.
   */
  private HistoryDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below will fail.
   */
  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses findRequiredViewAsType, which raises an exception mentioning the quoted field
   * description if the id is absent under source or the view has another class. The layout must
   * therefore contain all 23 ids, including the two RelativeLayout rows and their text views at
   * the end.
   */
  @UiThread
  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mLLHDetail = Utils.findRequiredViewAsType(source, R.id.ll_history_detail, "field 'mLLHDetail'", LinearLayout.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'mTvOpenPrice'", TextView.class);
    target.mTvClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_close_price, "field 'mTvClosePrice'", TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    target.mTvTradeFund = Utils.findRequiredViewAsType(source, R.id.tv_trade_fund, "field 'mTvTradeFund'", TextView.class);
    target.mTvSlPrice = Utils.findRequiredViewAsType(source, R.id.tv_sl_price, "field 'mTvSlPrice'", TextView.class);
    target.mTvTpPrice = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'mTvTpPrice'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvHoldingCost = Utils.findRequiredViewAsType(source, R.id.tv_holding_cost, "field 'mTvHoldingCost'", TextView.class);
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
    target.mTvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'mTvCloseTime'", TextView.class);
    // Field names and id names do not always match: mTvProfit reads tv_his_profit and mTvClose
    // reads tv_close_order. Check the id, not the field name, when changing the layout.
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_his_profit, "field 'mTvProfit'", TextView.class);
    target.mTvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'mTvPro'", TextView.class);
    target.mTvTradeDire = Utils.findRequiredViewAsType(source, R.id.tv_trade_dire, "field 'mTvTradeDire'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'mTvClose'", TextView.class);
    target.mIvDireTag = Utils.findRequiredViewAsType(source, R.id.iv_dire_tag, "field 'mIvDireTag'", ImageView.class);
    target. rl_gensui_username = Utils.findRequiredViewAsType(source, R.id.rl_gensui_username, "field 'rl_gensui_username'", RelativeLayout.class);
    target.rl_gensui_fee= Utils.findRequiredViewAsType(source, R.id.rl_gensui_fee, "field 'rl_gensui_fee'", RelativeLayout.class);
    target. tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_gensui_fee= Utils.findRequiredViewAsType(source, R.id.tv_gensui_fee, "field 'tv_gensui_fee'", TextView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views, so the activity no
    // longer holds them after unbinding.
    target.mTvTitle = null;
    target.mLLHDetail = null;
    target.mFinish = null;
    target.mTvTicket = null;
    target.mTvOpenPrice = null;
    target.mTvClosePrice = null;
    target.mTvVolume = null;
    target.mTvTradeFund = null;
    target.mTvSlPrice = null;
    target.mTvTpPrice = null;
    target.mTvFee = null;
    target.mTvHoldingCost = null;
    target.mTvOpenTime = null;
    target.mTvCloseTime = null;
    target.mTvProfit = null;
    target.mTvPro = null;
    target.mTvTradeDire = null;
    target.mTvClose = null;
    target.mIvDireTag = null;
    target. rl_gensui_username = null;
    target.rl_gensui_fee= null;
    target. tv_username = null;
    target.tv_gensui_fee=null;
  }
}
