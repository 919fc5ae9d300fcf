/*
 * Fills the header's date text and font icon fields from the source view and clears both on
 * unbind. The target reference is nulled first, so a second unbind call fails with
 * IllegalStateException instead of clearing the fields again.
 */
package com.qualeno.live.subview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.live.R;

public class LiveHeaderView_ViewBinding implements Unbinder {
  private LiveHeaderView target;

  @UiThread
  public LiveHeaderView_ViewBinding(LiveHeaderView target, View source) {
    this.target = target;

    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
    target.changeFont = Utils.findRequiredViewAsType(source, R.id.changeFont, "field 'changeFont'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHeaderView target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.changeFont = null;
  }
}
