/*
 * Connects the password screen's views to the activity. It fills the four fields by id under the
 * given root and puts a debouncing click listener on the submit view that calls the activity's
 * onClick. The submit view is kept separately so unbind can remove that listener as well as clear
 * the fields. unbind works once and throws IllegalStateException on a second call.
 */
package com.qualeno.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class EditPassWordActivity_ViewBinding implements Unbinder {
  private EditPassWordActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor.
   */
  private View submitClickListener;

  @UiThread
  public EditPassWordActivity_ViewBinding(EditPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPassWordActivity_ViewBinding(final EditPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.et_old_password = Utils.findRequiredViewAsType(source, MainResources.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.second = Utils.findRequiredViewAsType(source, MainResources.id.second, "field 'second'", EditText.class);
    target.third = Utils.findRequiredViewAsType(source, MainResources.id.third, "field 'third'", EditText.class);
    // Found first as a plain View, so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, MainResources.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, MainResources.id.submit, "field 'submit'", TextView.class);
    submitClickListener = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_password = null;
    target.second = null;
    target.third = null;
    target.submit = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    submitClickListener.setOnClickListener(null);
    submitClickListener = null;
  }
}
