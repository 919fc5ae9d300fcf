/*
 * Connects the sixteen views of BuybackDeliveryActivity's layout to the activity's fields and
 * clears them again. Construction looks each view up by id in a source view and assigns it to the
 * matching field; unbind releases the activity and nulls every one of those fields so the views
 * are no longer held.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

public class BuybackDeliveryActivity_ViewBinding implements Unbinder {
  private BuybackDeliveryActivity target;

  @UiThread
  public BuybackDeliveryActivity_ViewBinding(BuybackDeliveryActivity target) {
    // Without an explicit source the activity window's decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuybackDeliveryActivity_ViewBinding(BuybackDeliveryActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when an id is missing or the view is not of the requested
    // class, quoting the field name; cancel and sure are plain TextViews, not buttons.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_goods_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_value, "field 'tv_goods_value'", TextView.class);
    target.tv_material_price = Utils.findRequiredViewAsType(source, R.id.tv_material_price, "field 'tv_material_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_sts = Utils.findRequiredViewAsType(source, R.id.tv_sts, "field 'tv_sts'", TextView.class);
    target.tv_profitloss = Utils.findRequiredViewAsType(source, R.id.tv_profitloss, "field 'tv_profitloss'", TextView.class);
    target.tv_subscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'tv_subscription'", TextView.class);
    target.tv_real_fee = Utils.findRequiredViewAsType(source, R.id.tv_real_fee, "field 'tv_real_fee'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuybackDeliveryActivity target = this.target;
    // Guards against a second unbind: the first call sets target to null, so any later call throws
    // IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, and the activity code must not touch its views;
    // for example, setListener or initByDetailInfo running after unbind would find null fields.
    target.cTitleBar = null;
    target.tv_order_id = null;
    target.tv_order_status = null;
    target.icon = null;
    target.title = null;
    target.tv_material = null;
    target.tv_spec = null;
    target.tv_goods_value = null;
    target.tv_material_price = null;
    target.tv_order_num = null;
    target.tv_sts = null;
    target.tv_profitloss = null;
    target.tv_subscription = null;
    target.tv_real_fee = null;
    target.cancel = null;
    target.sure = null;
  }
}
