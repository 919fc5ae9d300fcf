/*
 * Connects a FastLoginActivity to its layout. The constructor stores the view pager into the
 * activity and makes the title back icon call finish, and unbind undoes both.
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

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View viewTitleBack;

  @UiThread
  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.mViewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, AccountResIds.IdRes.title_back_iconview, "method 'finish'");
    viewTitleBack = view;
    // The debouncing listener drops quick repeat taps before they reach finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastLoginActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
