/*
 * Assigns BalanceDetailViewHolder's three TextView fields from the row's root view and clears them
 * on unbind. A missing id or a view that is not a TextView makes the lookup throw. A second unbind
 * throws IllegalStateException.
 */
package com.qualeno.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.order.R;

public class BalanceDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is the check against unbinding twice.
   */
  private BalanceDetailViewHolder target;

  @UiThread
  public BalanceDetailViewHolder_ViewBinding(BalanceDetailViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.amount = null;
    target.desc = null;
  }
}
