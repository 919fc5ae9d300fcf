/*
 * Wires the views of UpdateSpTpActivity into the activity's fields. Each view is looked up by
 * resource id under one root view when the binding object is constructed. The same fields are
 * cleared again in unbind. unbind may be called only once per binding object: it sets the stored
 * target to null and refuses a second call.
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

public class UpdateSpTpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null here marks the binding as already
   * cleared.
   */
  private UpdateSpTpActivity target;

  /**
   * This form searches the activity's whole window. The content view must already be set, or every
   * required lookup below fails.
   */
  @UiThread
  public UpdateSpTpActivity_ViewBinding(UpdateSpTpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Utils.findRequiredViewAsType. It throws IllegalStateException naming the
   * quoted field if the id is absent under source or the view is not of the requested class. So a
   * layout missing any of these ids fails here at bind time, rather than later through a null
   * field.
   */
  @UiThread
  public UpdateSpTpActivity_ViewBinding(UpdateSpTpActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source,
        cn.brirevio.artist.trade.R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, cn.brirevio.artist.trade.R.id.tv_right,
        "field 'tv_right'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, cn.brirevio.artist.trade.R.id.iv_finish,
        "field 'mIvFinish'", ImageView.class);
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'",
        TextView.class);
    target.mTvBuyDire = Utils.findRequiredViewAsType(source, R.id.tv_buydir, "field 'mTvBuyDire'",
        TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'",
        TextView.class);
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price,
        "field 'mTvOpenPrice'", TextView.class);
    target.mTvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price,
        "field 'mTvCurrentPrice'", TextView.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'",
        TextView.class);
    target.mTvStoplossSub = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_sub,
        "field 'mTvStoplossSub'", TextView.class);
    // The stop-loss value id is cast to EditText rather than TextView, so the layout must declare
    // an editable view there. The target-profit value lookup below has the same requirement.
    target.mEtStoplossValue = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_value,
        "field 'mEtStoplossValue'", EditText.class);
    target.mTvStoplossAdd = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_add,
        "field 'mTvStoplossAdd'", TextView.class);
    target.mTvTargetprofitSub = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_sub,
        "field 'mTvTargetprofitSub'", TextView.class);
    target.mEtTargetprofitValue = Utils.findRequiredViewAsType(source,
        R.id.tv_targetprofit_value, "field 'mEtTargetprofitValue'", EditText.class);
    target.mTvTargetprofitAdd = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_add,
        "field 'mTvTargetprofitAdd'", TextView.class);
    target.mTvSlHint = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_hint, "field 'mTvSlHint'",
        TextView.class);
    target.mTvTpHint = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_hint,
        "field 'mTvTpHint'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'",
        TextView.class);
    // The root is bound as LinearLayout, so changing that container's type in the layout breaks
    // this cast at bind time.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'",
        LinearLayout.class);
    target.tv_predict_profit = Utils.findRequiredViewAsType(source, R.id.tv_predict_profit,
        "field 'tv_predict_profit'", TextView.class);
    target.tv_predict_stoploss = Utils.findRequiredViewAsType(source, R.id.tv_predict_stoploss,
        "field 'tv_predict_stoploss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear this.target before touching the activity. A
    // second call then sees null and throws instead of resetting the fields again.
    UpdateSpTpActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer references
    // views after unbinding. A field added to the constructor needs a matching line in this list.
    target.mTvTitle = null;
    target.tv_right = null;
    target.mIvFinish = null;
    target.mTvTicket = null;
    target.mTvBuyDire = null;
    target.mTvVolume = null;
    target.mTvOpenPrice = null;
    target.mTvCurrentPrice = null;
    target.mTvProfit = null;
    target.mTvStoplossSub = null;
    target.mEtStoplossValue = null;
    target.mTvStoplossAdd = null;
    target.mTvTargetprofitSub = null;
    target.mEtTargetprofitValue = null;
    target.mTvTargetprofitAdd = null;
    target.mTvSlHint = null;
    target.mTvTpHint = null;
    target.mTvSubmit = null;
    target.ll_root = null;
    target.tv_predict_profit = null;
    target.tv_predict_stoploss = null;
  }
}
