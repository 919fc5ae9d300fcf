/*
 * Fills a LoginCaptchaActivity's view pager and title bar from its layout and clears both on
 * unbind. No click listeners are set, so there is nothing else to undo.
 */
package com.qualeno.account.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;
import com.qualeno.baseui.widget.TitleBar;

public class LoginCaptchaActivity_ViewBinding implements Unbinder {
  private LoginCaptchaActivity target;

  @UiThread
  public LoginCaptchaActivity_ViewBinding(LoginCaptchaActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCaptchaActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.titleBar = null;
  }
}
