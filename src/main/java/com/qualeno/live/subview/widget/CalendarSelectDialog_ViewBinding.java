/*
 * ButterKnife binding for CalendarSelectDialog: it looks up the required importance row and grid
 * and routes clicks on the reset and confirm views to the dialog's methods through debouncing
 * listeners. The clicked views are kept in fields so unbind can detach their listeners, and unbind
 * clears the target so a second call throws.
 */
package com.qualeno.live.subview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.live.R;

public class CalendarSelectDialog_ViewBinding implements Unbinder {
  private CalendarSelectDialog target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View resetView;

  private View confirmView;

  @UiThread
  public CalendarSelectDialog_ViewBinding(final CalendarSelectDialog target, View source) {
    this.target = target;

    View view;
    target.importance = Utils.findRequiredViewAsType(source, R.id.importance, "field 'importance'", SettingItemView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", CustomRecycleView.class);
    view = Utils.findRequiredView(source, R.id.reset, "method 'reset'");
    resetView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so one burst
    // of taps runs reset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.importance = null;
    target.recycleView = null;

    // Detaching listeners means a late click cannot call reset or confirm on a dialog whose bound
    // fields are already null.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
