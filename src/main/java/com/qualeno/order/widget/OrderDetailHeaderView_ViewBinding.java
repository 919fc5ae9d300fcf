/*
 * Connects the five views of an OrderDetailHeaderView to its fields. The constructor looks up each
 * view in source by id, checks its type and stores it. unbind nulls the same fields and clears
 * target, so calling it a second time throws.
 */
package com.qualeno.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.order.R;

public class OrderDetailHeaderView_ViewBinding implements Unbinder {
  private OrderDetailHeaderView target;

  @UiThread
  public OrderDetailHeaderView_ViewBinding(OrderDetailHeaderView target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; otherwise it fails and names the
    // field.
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.orderIdTv, "field 'orderIdTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
    target.orderExpressNoTv = Utils.findRequiredViewAsType(source, R.id.orderExpressNoTv, "field 'orderExpressNoTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.orderExpressLayout = Utils.findRequiredViewAsType(source, R.id.orderExpressLayout, "field 'orderExpressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailHeaderView target = this.target;
    // After the first unbind target is null, so a repeated call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIdTv = null;
    target.orderTimeTv = null;
    target.orderExpressNoTv = null;
    target.orderStatusTv = null;
    target.orderExpressLayout = null;
  }
}
