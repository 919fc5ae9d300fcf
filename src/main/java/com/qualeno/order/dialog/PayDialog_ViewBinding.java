/*
 * Binds PayDialog's five annotated view fields by looking up each id in the given root view, and
 * clears them again on unbind. Each lookup throws if the layout lacks the id, or, for the typed
 * lookups, if the view has another type. Unbinding is allowed only once, because a second call
 * throws IllegalStateException.
 */
package com.qualeno.order.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.order.R;

public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that were already released.
   */
  private PayDialog target;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind hits the guard above.
    this.target = null;

    target.icon = null;
    target.desc = null;
    target.btnOk = null;
    target.loadingView = null;
    target.line = null;
  }
}
