/*
 * Binds a FavShareView.ViewHolder's two text views from a source view by id, and unbind clears
 * both fields.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class FavShareView$ViewHolder_ViewBinding implements Unbinder {
  private FavShareView.ViewHolder target;

  @UiThread
  public FavShareView$ViewHolder_ViewBinding(FavShareView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing from the source or has another type, so
    // the share layout must contain both ids.
    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavShareView.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectText = null;
    target.tvTime = null;
  }
}
