/*
 * Binds PriceItemViewHolder's four fields by id from the row's root: an IconView, a TextView, a
 * LinearLayout and a CheckBox. Each lookup throws if the id is absent or the view has another
 * type. The holder's constructor uses showOriginPrice right after ButterKnife.bind, so binding
 * must succeed first. unbind sets all four fields to null and may be called only once.
 */
package com.qualeno.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.order.R;

public class PriceItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is the check against unbinding twice.
   */
  private PriceItemViewHolder target;

  @UiThread
  public PriceItemViewHolder_ViewBinding(PriceItemViewHolder target, View source) {
    this.target = target;

    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", IconView.class);
    target.showOriginPrice = Utils.findRequiredViewAsType(source, R.id.showOriginPrice, "field 'showOriginPrice'", TextView.class);
    target.discountParent = Utils.findRequiredViewAsType(source, R.id.discount_parent, "field 'discountParent'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPrice = null;
    target.showOriginPrice = null;
    target.discountParent = null;
    target.cb = null;
  }
}
