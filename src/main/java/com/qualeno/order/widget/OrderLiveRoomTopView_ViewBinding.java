/*
 * Connects the four views of an OrderLiveRoomTopView to its fields. The constructor finds each
 * view in source by id and checks that its type matches the field. unbind nulls those fields and
 * clears target, so only the first call succeeds.
 */
package com.qualeno.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;

public class OrderLiveRoomTopView_ViewBinding implements Unbinder {
  private OrderLiveRoomTopView target;

  @UiThread
  public OrderLiveRoomTopView_ViewBinding(OrderLiveRoomTopView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", WscnImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The amount view must be an IconView, or this lookup fails with the field name in its
    // message.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLiveRoomTopView target = this.target;
    // Once target has been cleared, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
    target.amount = null;
  }
}
