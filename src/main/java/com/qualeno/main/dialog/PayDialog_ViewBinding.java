/*
 * Finds the dialog's five views by id in a source View and stores them in PayDialog's fields, then
 * nulls those fields on unbind.
 */
package com.qualeno.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    // The string argument names the field in the error Butterknife raises when a required view is
    // missing or of the wrong type.
    target.icon = Utils.findRequiredViewAsType(source, MainResources.IdRes2.icon, "field 'icon'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, MainResources.IdRes2.desc, "field 'desc'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, MainResources.IdRes2.btn_ok, "field 'btnOk'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, MainResources.IdRes2.loadingView, "field 'loadingView'");
    target.line = Utils.findRequiredView(source, MainResources.IdRes2.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.desc = null;
    target.btnOk = null;
    target.loadingView = null;
    target.line = null;
  }
}
