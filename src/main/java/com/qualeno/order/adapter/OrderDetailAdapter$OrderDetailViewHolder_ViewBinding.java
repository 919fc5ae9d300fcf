/*
 * ButterKnife view binding for OrderDetailAdapter.OrderDetailViewHolder. ButterKnife.bind on the
 * holder finds this class by its name. Its constructor looks up five required views by id and
 * stores them in the holder's fields. unbind nulls those fields and the stored target, so the
 * holder stops referencing the views.
 */
package com.qualeno.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;

public class OrderDetailAdapter$OrderDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that is what marks the bindings as cleared.
   */
  private OrderDetailAdapter.OrderDetailViewHolder target;

  @UiThread
  public OrderDetailAdapter$OrderDetailViewHolder_ViewBinding(OrderDetailAdapter.OrderDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", WscnImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsDes = Utils.findRequiredViewAsType(source, R.id.goodsDes, "field 'goodsDes'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsSum = Utils.findRequiredViewAsType(source, R.id.goodsSum, "field 'goodsSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.OrderDetailViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsName = null;
    target.goodsDes = null;
    target.goodsPrice = null;
    target.goodsSum = null;
  }
}
