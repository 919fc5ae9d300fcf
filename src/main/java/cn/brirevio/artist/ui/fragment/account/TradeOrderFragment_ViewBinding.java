/*
 * Connects a TradeOrderFragment to fourteen views of its layout: the account figure texts, the two
 * list views with their containers, an empty layout and the pull-to-refresh container. The
 * constructor fetches each view by id under the source view and stores it in the fragment's
 * matching field. unbind clears all of those fields again. The binder keeps the fragment in a
 * field until unbind, which works once and then throws on any further call.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.MyListView;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class TradeOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. A null value means unbind has already run.
   */
  private TradeOrderFragment target;

  @UiThread
  public TradeOrderFragment_ViewBinding(TradeOrderFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the named class. The quoted field
    // description appears in the exception when the view is absent or of a different type.
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
    target.tv_net_value = Utils.findRequiredViewAsType(source, R.id.tv_net_value, "field 'tv_net_value'", TextView.class);
    target.tv_security_deposit = Utils.findRequiredViewAsType(source, R.id.tv_security_deposit, "field 'tv_security_deposit'", TextView.class);
    target.tv_usable_margin = Utils.findRequiredViewAsType(source, R.id.tv_usable_margin, "field 'tv_usable_margin'", TextView.class);
    target.tv_margin_ratio = Utils.findRequiredViewAsType(source, R.id.tv_margin_ratio, "field 'tv_margin_ratio'", TextView.class);
    target.tv_pending_tip = Utils.findRequiredViewAsType(source, R.id.tv_pending_tip, "field 'tv_pending_tip'", TextView.class);
    target.tv_position_tip = Utils.findRequiredViewAsType(source, R.id.tv_position_tip, "field 'tv_position_tip'", TextView.class);
    target.tv_floating_profit = Utils.findRequiredViewAsType(source, R.id.tv_floating_profit, "field 'tv_floating_profit'", TextView.class);
    // MyListView is this app's own list class, and the cast requires the layout to declare exactly
    // that type or a subclass.
    target.lv_position = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'lv_position'", MyListView.class);
    target.lv_penging = Utils.findRequiredViewAsType(source, R.id.lv_penging, "field 'lv_penging'", MyListView.class);
    target.rl_pending = Utils.findRequiredViewAsType(source, R.id.rl_pending, "field 'rl_pending'", RelativeLayout.class);
    target.rl_position = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rl_position'", RelativeLayout.class);
    // The iv_empty field is filled from R.id.ll_empty and typed as a LinearLayout, so the layout
    // view must be a LinearLayout.
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'iv_empty'", LinearLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeOrderFragment target = this.target;
    // The stored target is already null after a first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the fragment from holding its views through these
    // fields after unbinding.
    target.tv_surplus = null;
    target.tv_net_value = null;
    target.tv_security_deposit = null;
    target.tv_usable_margin = null;
    target.tv_margin_ratio = null;
    target.tv_pending_tip = null;
    target.tv_position_tip = null;
    target.tv_floating_profit = null;
    target.lv_position = null;
    target.lv_penging = null;
    target.rl_pending = null;
    target.rl_position = null;
    target.iv_empty = null;
    target.ptrLayout = null;
  }
}
