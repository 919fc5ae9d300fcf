/*
 * Connects ForexMarketActivity's notification view to its onClick(View) through a debouncing click
 * listener, passing the tapped view along. unbind() detaches the listener and drops both
 * references. A second unbind call throws.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;

public class ForexMarketActivity_ViewBinding implements Unbinder {
  private ForexMarketActivity target;

  private View notificationView;

  @UiThread
  public ForexMarketActivity_ViewBinding(final ForexMarketActivity target, View source) {
    this.target = target;

    // Throws if the layout has no notification view, so a missing id fails at bind time.
    View view = Utils.findRequiredView(source, R.id.notification, "method 'onClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onClick's id check on notification matches.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
