/*
 * Binds the share-image holder's two text views from a source view and clears them again on
 * unbind. The target reference is nulled before the fields, so a second unbind finds it null and
 * throws instead of running twice.
 */
package com.qualeno.live.subview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class FavShareView$ViewHolder_ViewBinding implements Unbinder {
  private FavShareView.ViewHolder target;

  @UiThread
  public FavShareView$ViewHolder_ViewBinding(FavShareView.ViewHolder target, View source) {
    this.target = target;

    target.selectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'selectText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavShareView.ViewHolder target = this.target;
    // A null target means unbind already ran; each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectText = null;
    target.tvTime = null;
  }
}
