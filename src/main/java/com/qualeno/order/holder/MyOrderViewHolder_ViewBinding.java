/*
 * Fills MyOrderViewHolder's five view fields from the row's root and checks each view's type:
 * image must be a WscnImageView and the rest must be TextViews, or the lookup throws. unbind sets
 * the fields and the stored holder to null, and throws if it is called again after that.
 */
package com.qualeno.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;

public class MyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as released.
   */
  private MyOrderViewHolder target;

  @UiThread
  public MyOrderViewHolder_ViewBinding(MyOrderViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", WscnImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.liveTv = Utils.findRequiredViewAsType(source, R.id.liveTv, "field 'liveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
    target.price = null;
    target.liveTv = null;
  }
}
