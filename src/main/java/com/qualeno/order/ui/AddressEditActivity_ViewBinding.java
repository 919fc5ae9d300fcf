/*
 * Binds the edit screen's views by id and wires two click handlers through debouncing listeners:
 * the area field calls editAddress and the back icon calls onBackPressed. unbind clears the bound
 * fields and listeners and may run only once.
 */
package com.qualeno.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.order.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddressEditActivity target;

  /**
   * Kept so that unbind can remove the area click listener.
   */
  private View areaClickView;

  /**
   * Kept so that unbind can remove the back click listener.
   */
  private View backClickView;

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEd'", EditText.class);
    target.numEd = Utils.findRequiredViewAsType(source, R.id.numEditText, "field 'numEd'", EditText.class);
    // The area view is looked up once and serves both as the areaEd field and as the click source,
    // so the text view and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.areaEditText, "field 'areaEd' and method 'editAddress'");
    target.areaEd = Utils.castView(view, R.id.areaEditText, "field 'areaEd'", TextView.class);
    areaClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so editAddress does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
    target.addrEd = Utils.findRequiredViewAsType(source, R.id.addressEditText, "field 'addrEd'", EditText.class);
    target.checkDefaultAddr = Utils.findRequiredViewAsType(source, R.id.checkDefaultAddr, "field 'checkDefaultAddr'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onBackPressed'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameEd = null;
    target.numEd = null;
    target.areaEd = null;
    target.addrEd = null;
    target.checkDefaultAddr = null;

    // Removing the listeners stops the views from holding on to the activity through them.
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
