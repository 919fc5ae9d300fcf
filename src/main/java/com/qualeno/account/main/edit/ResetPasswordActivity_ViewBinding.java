/*
 * Connects the reset-password activity to its input field and submit button and forwards submit
 * clicks to the activity's onClick; unbind undoes all of it.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds.IdRes;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity activity;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's own submit
   * field has been nulled.
   */
  private View submitView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.edNewPwd = Utils.findRequiredViewAsType(source, IdRes.ed_newpwd, "field 'edNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, IdRes.submit, "field 'submit' and method 'onClick'");
    activity.submit = Utils.castView(view, IdRes.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which keeps a quick double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.edNewPwd = null;
    activity.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
