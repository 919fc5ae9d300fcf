/*
 * Connects the layout's views to FullOrderDetailActivity's fields and releases them again. The
 * two-argument constructor looks up each view by id inside source and casts it to the field's
 * type, and a missing view or one of another type raises an error. The one-argument form uses the
 * activity window's decor view as source. unbind clears the target reference and every bound
 * field, and may run only once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.MyListView;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class FullOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, so a second call can be detected.
   */
  private FullOrderDetailActivity target;

  @UiThread
  public FullOrderDetailActivity_ViewBinding(FullOrderDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullOrderDetailActivity_ViewBinding(FullOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description, which is used in the error message when the id is
    // missing or the view has another type. Every one of these views must be present in the
    // layout.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_default_address = Utils.findRequiredViewAsType(source, R.id.rl_default_address, "field 'rl_default_address'", RelativeLayout.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.tv_invoice_taxpayer = Utils.findRequiredViewAsType(source, R.id.tv_invoice_taxpayer, "field 'tv_invoice_taxpayer'", TextView.class);
    target.ll_fp1 = Utils.findRequiredViewAsType(source, R.id.ll_fp1, "field 'll_fp1'", LinearLayout.class);
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", TextView.class);
    target.et_company2 = Utils.findRequiredViewAsType(source, R.id.et_company2, "field 'et_company2'", TextView.class);
    target.et_code2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'et_code2'", TextView.class);
    target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", TextView.class);
    target.et_mobile2 = Utils.findRequiredViewAsType(source, R.id.et_mobile2, "field 'et_mobile2'", TextView.class);
    target.et_bankname2 = Utils.findRequiredViewAsType(source, R.id.et_bankname2, "field 'et_bankname2'", TextView.class);
    target.et_banknum2 = Utils.findRequiredViewAsType(source, R.id.et_banknum2, "field 'et_banknum2'", TextView.class);
    target.ll_fp2 = Utils.findRequiredViewAsType(source, R.id.ll_fp2, "field 'll_fp2'", LinearLayout.class);
    target.tv_goods_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_value, "field 'tv_goods_value'", TextView.class);
    target.tv_transport_value = Utils.findRequiredViewAsType(source, R.id.tv_transport_value, "field 'tv_transport_value'", TextView.class);
    target.tv_yunbao_value = Utils.findRequiredViewAsType(source, R.id.tv_yunbao_value, "field 'tv_yunbao_value'", TextView.class);
    target.tv_valid_fee = Utils.findRequiredViewAsType(source, R.id.tv_valid_fee, "field 'tv_valid_fee'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_scrollview, "field 'mRefreshView'", PullToRefreshAdapterView.class);
    target.tv_sure_recv = Utils.findRequiredViewAsType(source, R.id.tv_sure_recv, "field 'tv_sure_recv'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_buy_again = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tv_buy_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the shared reference is dropped, so its fields can
    // still be cleared. A null target means unbind already ran, and that raises
    // IllegalStateException.
    FullOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so code in the activity that touches a
    // view after unbind sees null.
    target.cTitleBar = null;
    target.tv_order_id = null;
    target.tv_order_status = null;
    target.listView = null;
    target.tv_transport = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.rl_default_address = null;
    target.tv_invoice = null;
    target.tv_invoice_taxpayer = null;
    target.ll_fp1 = null;
    target.et_name2 = null;
    target.et_company2 = null;
    target.et_code2 = null;
    target.et_address2 = null;
    target.et_mobile2 = null;
    target.et_bankname2 = null;
    target.et_banknum2 = null;
    target.ll_fp2 = null;
    target.tv_goods_value = null;
    target.tv_transport_value = null;
    target.tv_yunbao_value = null;
    target.tv_valid_fee = null;
    target.tv_create_date = null;
    target.mRefreshView = null;
    target.tv_sure_recv = null;
    target.tv_cancel = null;
    target.tv_buy_again = null;
  }
}
