/*
 * Links OrderDetailActivity's annotated view fields to the views found by id and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form searches any given root. Each lookup uses Utils.findRequiredViewAsType, which
 * fails when a view is missing or not of the requested class, and names the field from its
 * description string in the error. After unbind the activity holds no references to these views.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Assigns fields directly, so the annotated fields in OrderDetailActivity must not be private.
    // The quoted string is used only in the failure message.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tv_totalValue = Utils.findRequiredViewAsType(source, R.id.tv_totalValue, "field 'tv_totalValue'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
    target.tv_amt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tv_amt'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_action_dire_str = Utils.findRequiredViewAsType(source, R.id.tv_action_dire_str, "field 'tv_action_dire_str'", TextView.class);
    target.tv_goods_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_value, "field 'tv_goods_value'", TextView.class);
    target.tv_prepay_text = Utils.findRequiredViewAsType(source, R.id.tv_prepay_text, "field 'tv_prepay_text'", TextView.class);
    target.tv_order_value = Utils.findRequiredViewAsType(source, R.id.tv_order_value, "field 'tv_order_value'", TextView.class);
    target.tv_commission_value = Utils.findRequiredViewAsType(source, R.id.tv_commission_value, "field 'tv_commission_value'", TextView.class);
    target.tv_djwyj = Utils.findRequiredViewAsType(source, R.id.tv_djwyj, "field 'tv_djwyj'", TextView.class);
    target.tv_build_price = Utils.findRequiredViewAsType(source, R.id.tv_build_price, "field 'tv_build_price'", TextView.class);
    target.tv_cur_price = Utils.findRequiredViewAsType(source, R.id.tv_cur_price, "field 'tv_cur_price'", TextView.class);
    target.tv_hzzj = Utils.findRequiredViewAsType(source, R.id.tv_hzzj, "field 'tv_hzzj'", TextView.class);
    target.tv_amountValue = Utils.findRequiredViewAsType(source, R.id.tv_amountValue, "field 'tv_amountValue'", TextView.class);
    target.ll_yh = Utils.findRequiredViewAsType(source, R.id.ll_yh, "field 'll_yh'", LinearLayout.class);
    target.tv_valid_fee = Utils.findRequiredViewAsType(source, R.id.tv_valid_fee, "field 'tv_valid_fee'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.tv_fina_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_fina_delivery_date, "field 'tv_fina_delivery_date'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_scrollview, "field 'mRefreshView'", PullToRefreshAdapterView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_order_close = Utils.findRequiredViewAsType(source, R.id.tv_order_close, "field 'tv_order_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any repeat call at
    // once.
    this.target = null;

    // All 26 bound fields are set to null, matching the 26 assignments in the constructor; code in
    // the activity that touches a view after this sees null.
    target.cTitleBar = null;
    target.tv_order_id = null;
    target.tv_order_status = null;
    target.icon = null;
    target.tv_totalValue = null;
    target.title = null;
    target.tv_material = null;
    target.tv_amt = null;
    target.tv_spec = null;
    target.tv_action_dire_str = null;
    target.tv_goods_value = null;
    target.tv_prepay_text = null;
    target.tv_order_value = null;
    target.tv_commission_value = null;
    target.tv_djwyj = null;
    target.tv_build_price = null;
    target.tv_cur_price = null;
    target.tv_hzzj = null;
    target.tv_amountValue = null;
    target.ll_yh = null;
    target.tv_valid_fee = null;
    target.tv_create_date = null;
    target.tv_fina_delivery_date = null;
    target.mRefreshView = null;
    target.tv_delivery = null;
    target.tv_order_close = null;
  }
}
