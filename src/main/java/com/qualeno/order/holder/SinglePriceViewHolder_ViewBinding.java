/*
 * Binds SinglePriceViewHolder's only field, amount, to the IconView with that id in the row's
 * root, and sets it back to null on unbind. The lookup throws if the view is missing or has
 * another type, and a second unbind throws IllegalStateException.
 */
package com.qualeno.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.order.R;

public class SinglePriceViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as released.
   */
  private SinglePriceViewHolder target;

  @UiThread
  public SinglePriceViewHolder_ViewBinding(SinglePriceViewHolder target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
  }
}
