/*
 * Connects CountryRegionViewHolder's two fields to views found by id in the row, and clears them
 * again on unbind.
 */
package com.qualeno.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources.IdRes2;

public class CountryRegionViewHolder_ViewBinding implements Unbinder {
  private CountryRegionViewHolder target;

  @UiThread
  public CountryRegionViewHolder_ViewBinding(CountryRegionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // row layout must contain both text views.
    target.showCountry = Utils.findRequiredViewAsType(source, IdRes2.show_country, "field 'showCountry'", TextView.class);
    target.showCode = Utils.findRequiredViewAsType(source, IdRes2.show_code, "field 'showCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryRegionViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showCountry = null;
    target.showCode = null;
  }
}
