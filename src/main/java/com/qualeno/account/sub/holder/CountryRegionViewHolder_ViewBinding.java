/*
 * Fills the holder's two text views by looking each one up by id in the row view and checking its
 * type, and clears them on unbind. If a view is missing or is not a TextView, the constructor
 * fails with a message naming the field.
 */
package com.qualeno.account.sub.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class CountryRegionViewHolder_ViewBinding implements Unbinder {
  private CountryRegionViewHolder target;

  @UiThread
  public CountryRegionViewHolder_ViewBinding(CountryRegionViewHolder target, View source) {
    this.target = target;

    target.showCountry = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.show_country, "field 'showCountry'", TextView.class);
    target.showCode = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.show_code, "field 'showCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryRegionViewHolder target = this.target;
    // A second unbind throws because the first one has already nulled the target. The local copy
    // keeps the holder reachable so its fields can be cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showCountry = null;
    target.showCode = null;
  }
}
