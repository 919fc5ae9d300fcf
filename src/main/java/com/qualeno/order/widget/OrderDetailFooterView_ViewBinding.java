/*
 * Connects the seven views of an OrderDetailFooterView to its fields. The constructor finds each
 * view in source by id, checks its type against the field's type and assigns it to the target.
 * unbind sets the same seven fields back to null and clears target, so a later call fails.
 */
package com.qualeno.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.order.R;

public class OrderDetailFooterView_ViewBinding implements Unbinder {
  private OrderDetailFooterView target;

  @UiThread
  public OrderDetailFooterView_ViewBinding(OrderDetailFooterView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail at once, with the field name
    // in the message.
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderPhoneTv = Utils.findRequiredViewAsType(source, R.id.orderPhoneTv, "field 'orderPhoneTv'", TextView.class);
    target.orderAddressTv = Utils.findRequiredViewAsType(source, R.id.orderAddressTv, "field 'orderAddressTv'", TextView.class);
    target.orderAddressLayout = Utils.findRequiredViewAsType(source, R.id.orderAddressLayout, "field 'orderAddressLayout'", RelativeLayout.class);
    target.detailPayWay = Utils.findRequiredViewAsType(source, R.id.detailPayWay, "field 'detailPayWay'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.orderMoneyTv, "field 'orderMoneyTv'", TextView.class);
    target.orderWechatTv = Utils.findRequiredViewAsType(source, R.id.orderWechatTv, "field 'orderWechatTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFooterView target = this.target;
    // Guards against a second unbind: the first call nulls target, so any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be collected while the holder object lives on.
    target.orderNameTv = null;
    target.orderPhoneTv = null;
    target.orderAddressTv = null;
    target.orderAddressLayout = null;
    target.detailPayWay = null;
    target.orderMoneyTv = null;
    target.orderWechatTv = null;
  }
}
