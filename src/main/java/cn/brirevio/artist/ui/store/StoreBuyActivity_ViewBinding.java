/*
 * Connects views to fields of StoreBuyActivity and later disconnects them. The constructor
 * resolves twenty-nine views by resource id under one root view, checks each for its expected type
 * and writes it straight into the activity, whose fields must therefore be visible within this
 * package. unbind reverses this for the same twenty-nine fields and clears the activity reference,
 * so each instance binds once and unbinds once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

public class StoreBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor; unbind clears it and treats a null as an earlier unbind.
   */
  private StoreBuyActivity target;

  @UiThread
  public StoreBuyActivity_ViewBinding(StoreBuyActivity target) {
    // Delegates with the window's decor view as root; if the activity's layout is not yet set, the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBuyActivity_ViewBinding(StoreBuyActivity target, View source) {
    this.target = target;

    // Each call searches below source for the id, casts to the given class and throws with the
    // quoted field name if the view is absent or of another type.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    // et_volumn is checked as an EditText, the one editable field here; the views around it are
    // bound as plain TextViews.
    target.et_volumn = Utils.findRequiredViewAsType(source, R.id.et_volumn, "field 'et_volumn'", EditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.rl_yhj = Utils.findRequiredViewAsType(source, R.id.rl_yhj, "field 'rl_yhj'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The SeekBar is bound by reference only; its range and listener are not set here.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tv_tradeRange = Utils.findRequiredViewAsType(source, R.id.tv_tradeRange, "field 'tv_tradeRange'", TextView.class);
    target.tv_total_value = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tv_total_value'", TextView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.tv_material_price = Utils.findRequiredViewAsType(source, R.id.tv_material_price, "field 'tv_material_price'", TextView.class);
    target.tv_work_fee = Utils.findRequiredViewAsType(source, R.id.tv_work_fee, "field 'tv_work_fee'", TextView.class);
    // Rows such as rlWorkFee, rl_yhj and rlCoupon are bound as RelativeLayout containers, so
    // changing their type in the layout needs the matching field type changed.
    target.rlWorkFee = Utils.findRequiredViewAsType(source, R.id.rl_work_fee, "field 'rlWorkFee'", RelativeLayout.class);
    target.tv_prepay_text = Utils.findRequiredViewAsType(source, R.id.tv_prepay_text, "field 'tv_prepay_text'", TextView.class);
    target.tv_subscription_fee = Utils.findRequiredViewAsType(source, R.id.tv_subscription_fee, "field 'tv_subscription_fee'", TextView.class);
    target.tv_commission_fee = Utils.findRequiredViewAsType(source, R.id.tv_commission_fee, "field 'tv_commission_fee'", TextView.class);
    target.tv_wyj_fee = Utils.findRequiredViewAsType(source, R.id.tv_wyj_fee, "field 'tv_wyj_fee'", TextView.class);
    target.tv_discounts_fee = Utils.findRequiredViewAsType(source, R.id.tv_discounts_fee, "field 'tv_discounts_fee'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tv_ready_fee = Utils.findRequiredViewAsType(source, R.id.tv_ready_fee, "field 'tv_ready_fee'", TextView.class);
    target.tv_expire_date = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tv_expire_date'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // Lookups run in this order, so a missing earlier id throws before later fields are assigned,
    // leaving those fields null.
    target.llTelescopic = Utils.findRequiredViewAsType(source, R.id.ll_telescopic, "field 'llTelescopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBuyActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing fields twice; subclasses
    // overriding unbind must call it, per @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-nine fields releases the views from the activity, which must not touch
    // these fields after unbind.
    target.cTitleBar = null;
    target.icon = null;
    target.title = null;
    target.spec = null;
    target.material = null;
    target.fee = null;
    target.tv_sub = null;
    target.et_volumn = null;
    target.tv_add = null;
    target.tv_coupon_count = null;
    target.rl_yhj = null;
    target.tv_money = null;
    target.seekbar = null;
    target.tv_tradeRange = null;
    target.tv_total_value = null;
    target.tv_price_text = null;
    target.tv_material_price = null;
    target.tv_work_fee = null;
    target.rlWorkFee = null;
    target.tv_prepay_text = null;
    target.tv_subscription_fee = null;
    target.tv_commission_fee = null;
    target.tv_wyj_fee = null;
    target.tv_discounts_fee = null;
    target.rlCoupon = null;
    target.tv_ready_fee = null;
    target.tv_expire_date = null;
    target.tv_submit = null;
    target.llTelescopic = null;
  }
}
