package com.qualeno.quotes.Sub.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.quotes.R;

public class CustomViewHolder_ViewBinding implements Unbinder {
  private CustomViewHolder target;

  @UiThread
  public CustomViewHolder_ViewBinding(CustomViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, the lookup throws, and the text names
    // the field in the error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.profitRate = Utils.findRequiredViewAsType(source, R.id.profit_rate, "field 'profitRate'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    // The divider is a plain View, so it is looked up without a type check.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.priceArrow = Utils.findRequiredViewAsType(source, R.id.item_grid_middle_arrow, "field 'priceArrow'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.profitRate = null;
    target.profit = null;
    target.bottomDivider = null;
    target.priceArrow = null;
  }
}
