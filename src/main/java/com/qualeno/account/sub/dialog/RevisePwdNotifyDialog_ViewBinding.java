/*
 * Connects the dialog's ok and no views to its ok and no methods, and removes those links on
 * unbind. The constructor looks up each view by id, which fails with a message naming the method
 * if the view is absent, and then attaches a click listener that forwards to the dialog.
 */
package com.qualeno.account.sub.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class RevisePwdNotifyDialog_ViewBinding implements Unbinder {
  private RevisePwdNotifyDialog activity;

  private View tvOk;
  private View tvNo;

  @UiThread
  public RevisePwdNotifyDialog_ViewBinding(final RevisePwdNotifyDialog activity, View view) {
    this.activity = activity;

    tvOk = Utils.findRequiredView(view, AccountResIds.IdRes.tv_ok, "method 'ok'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a double tap calls ok only once.
    tvOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.ok(v);
      }
    });
    tvNo = Utils.findRequiredView(view, AccountResIds.IdRes.tv_no, "method 'no'");
    tvNo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.no(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once the first unbind has set the field to null, a second call throws instead of clearing
    // the views again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    tvOk.setOnClickListener(null);
    tvOk = null;
    tvNo.setOnClickListener(null);
    tvNo = null;
  }
}
