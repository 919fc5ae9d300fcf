/*
 * Attaches StickUserViewHolder's title view, found under the given source view, to the holder's
 * field. unbind then drops that reference, and it can run only once per binding.
 */
package com.qualeno.find.Main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.find.R;

public class StickUserViewHolder_ViewBinding implements Unbinder {
  private StickUserViewHolder target;

  @UiThread
  public StickUserViewHolder_ViewBinding(StickUserViewHolder target, View source) {
    this.target = target;

    target.parentInfoTv = Utils.findRequiredViewAsType(source, R.id.parentInfoTv, "field 'parentInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickUserViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentInfoTv = null;
  }
}
