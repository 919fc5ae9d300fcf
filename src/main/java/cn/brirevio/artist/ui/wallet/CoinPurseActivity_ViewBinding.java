/*
 * Butter Knife binding for CoinPurseActivity. The one-argument constructor uses the activity
 * window's decor view as the search root and passes it to the two-argument form. That form fills
 * the title, the balance text and the three clickable rows; findRequiredViewAsType throws if an id
 * is missing or has the wrong type. unbind clears the target before the five fields, so a second
 * call throws IllegalStateException.
 */
package cn.brirevio.artist.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class CoinPurseActivity_ViewBinding implements Unbinder {
  private CoinPurseActivity target;

  @UiThread
  public CoinPurseActivity_ViewBinding(CoinPurseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinPurseActivity_ViewBinding(CoinPurseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'tvTitle'", TextView.class);
    target.tvCoinPurse = Utils.findRequiredViewAsType(source, R.id.tv_coin_purse, "field 'tvCoinPurse'", TextView.class);
    target.rlCoinPurse = Utils.findRequiredViewAsType(source, R.id.rl_coin_purse, "field 'rlCoinPurse'", RelativeLayout.class);
    target.tvGotoRecharge = Utils.findRequiredViewAsType(source, R.id.rl_goto_recharge, "field 'tvGotoRecharge'", RelativeLayout.class);
    target.tvGotoWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_goto_withdraw, "field 'tvGotoWithdraw'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinPurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCoinPurse = null;
    target.rlCoinPurse = null;
    target.tvGotoRecharge = null;
    target.tvGotoWithdraw = null;
  }
}
