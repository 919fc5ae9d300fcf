/*
 * Binds the recharge screen's eleven view fields by id and clears them again. The one-argument
 * constructor uses the activity window's decor view as the lookup root. Each lookup throws if the
 * id is absent or the view has the wrong type, so the layout must contain all eleven views.
 * unbind() nulls every field and may run only once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    target.etRechargeAmount = Utils.findRequiredViewAsType(source, R.id.et_recharge_amount, "field 'etRechargeAmount'", ClearEditText.class);
    target.tvRrOne = Utils.findRequiredViewAsType(source, R.id.tv_rr_one, "field 'tvRrOne'", TextView.class);
    target.tvRrTwo = Utils.findRequiredViewAsType(source, R.id.tv_rr_two, "field 'tvRrTwo'", TextView.class);
    target.tvRrThree = Utils.findRequiredViewAsType(source, R.id.tv_rr_three, "field 'tvRrThree'", TextView.class);
    target.tvRrFour = Utils.findRequiredViewAsType(source, R.id.tv_rr_four, "field 'tvRrFour'", TextView.class);
    target.tvRrFive = Utils.findRequiredViewAsType(source, R.id.tv_rr_five, "field 'tvRrFive'", TextView.class);
    target.tvRrSix = Utils.findRequiredViewAsType(source, R.id.tv_rr_six, "field 'tvRrSix'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind() throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields from the activity sees null.
    target.cTitleBar = null;
    target.tvBlance = null;
    target.tvAvailableBalance = null;
    target.etRechargeAmount = null;
    target.tvRrOne = null;
    target.tvRrTwo = null;
    target.tvRrThree = null;
    target.tvRrFour = null;
    target.tvRrFive = null;
    target.tvRrSix = null;
    target.btnRecharge = null;
  }
}
