/*
 * Binds an AddressManagerActivity's title bar and wires debounced click handlers for the
 * add-address row and the back icon, calling the activity's addAddress and onBackPressed. The
 * constructor looks up every view in the given source view and keeps the clicked views in fields
 * so unbind can later remove their listeners. unbind clears the activity's field and both
 * listeners, and may run only once per binding.
 */
package com.qualeno.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.order.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View addAddrView;
  private View backView;

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so a
    // layout missing the row breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.addAddrLl, "method 'addAddress'");
    addAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    addAddrView.setOnClickListener(null);
    addAddrView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
