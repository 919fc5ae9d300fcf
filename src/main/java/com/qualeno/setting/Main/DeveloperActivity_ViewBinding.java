/*
 * Wires DeveloperActivity's views: it assigns devModeSwitch and btn from the source view and sends
 * clicks on btn_realm to realmClick. unbind may run once; it clears both fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.qualeno.setting.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.setting.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
  private DeveloperActivity target;

  private View realmButtonView;

  @UiThread
  public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
    this.target = target;

    View view;
    target.devModeSwitch = Utils.findRequiredViewAsType(source, R.id.devModeSwitch, "field 'devModeSwitch'", SettingItemView.class);
    // A single lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_realm, "field 'btn' and method 'realmClick'");
    target.btn = Utils.castView(view, R.id.btn_realm, "field 'btn'", Button.class);
    // Kept so unbind can detach the listener after the target is released.
    realmButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling realmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail and drops the activity reference.
    this.target = null;

    target.devModeSwitch = null;
    target.btn = null;

    realmButtonView.setOnClickListener(null);
    realmButtonView = null;
  }
}
