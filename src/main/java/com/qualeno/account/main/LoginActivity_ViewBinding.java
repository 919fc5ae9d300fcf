/*
 * Connects a LoginActivity to its layout. The constructor stores the view pager, wires the close
 * icon to close and wires the register text to gotoRegister. unbind clears the field and both
 * listeners.
 */
package com.qualeno.account.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This view and the one below are kept only so that unbind can remove their listeners.
   */
  private View viewClose;

  private View viewRegister;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, AccountResIds.IdRes.close_iconview, "method 'close'");
    viewClose = view;
    // Debounced, so a quick second tap does not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, AccountResIds.IdRes.rigister_textview, "method 'gotoRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
