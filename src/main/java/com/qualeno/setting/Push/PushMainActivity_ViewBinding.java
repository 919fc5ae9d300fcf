/*
 * Binds PushMainActivity's three toggles to its fields and routes clicks on the advice row to
 * responseToAdvice, undoing both on unbind.
 */
package com.qualeno.setting.Push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.setting.R;

public class PushMainActivity_ViewBinding implements Unbinder {
  private PushMainActivity target;

  private View adviceView;

  @UiThread
  public PushMainActivity_ViewBinding(PushMainActivity target, View source) {
    this.target = target;

    target.totalSwitch = Utils.findRequiredViewAsType(source, R.id.totalSwitch, "field 'totalSwitch'", SettingItemView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", SettingItemView.class);
    target.vibrate = Utils.findRequiredViewAsType(source, R.id.vibrate, "field 'vibrate'", SettingItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.advice, "method 'responseToAdvice'");
    // The row is kept here so unbind can remove its click listener, since the activity holds no
    // field for it.
    adviceView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // processed, so a quick double tap starts the advice screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToAdvice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSwitch = null;
    target.sound = null;
    target.vibrate = null;

    // Clearing the listener drops the anonymous class, which holds the activity through the
    // captured target.
    adviceView.setOnClickListener(null);
    adviceView = null;
  }
}
