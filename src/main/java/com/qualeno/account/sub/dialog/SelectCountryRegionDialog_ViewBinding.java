/*
 * Fills the dialog's four annotated view fields and clears them again on unbind. The constructor
 * looks up each view by id in the source view and casts it to the field's declared type. If a view
 * is missing or has the wrong type, the lookup fails with a message naming the field, so the
 * dialog never sees a partly bound state.
 */
package com.qualeno.account.sub.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.sub.widget.WaveSideBar;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.TitleBar;

public class SelectCountryRegionDialog_ViewBinding implements Unbinder {
  private SelectCountryRegionDialog target;

  @UiThread
  public SelectCountryRegionDialog_ViewBinding(SelectCountryRegionDialog target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.search, "field 'search'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.recycleView, "field 'recycleView'", CustomRecycleView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.titlebar, "field 'titleBar'", TitleBar.class);
    target.sideBar = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.sidebar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing its fields after this.target has been
    // nulled. A second call finds null and throws.
    SelectCountryRegionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recycleView = null;
    target.titleBar = null;
    target.sideBar = null;
  }
}
