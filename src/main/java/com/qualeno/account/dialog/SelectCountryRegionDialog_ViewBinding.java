/*
 * Connects SelectCountryRegionDialog's search field, list, title bar and side bar to views found
 * by id in the dialog layout, and nulls them on unbind.
 */
package com.qualeno.account.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;

import com.qualeno.account.widget.WaveSideBar;
import com.qualeno.global.widget.TitleBar;
import com.qualeno.main.MainResources.IdRes2;

public class SelectCountryRegionDialog_ViewBinding implements Unbinder {
  private SelectCountryRegionDialog target;

  @UiThread
  public SelectCountryRegionDialog_ViewBinding(SelectCountryRegionDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, so the dialog
    // layout must hold all four views.
    target.search = Utils.findRequiredViewAsType(source, IdRes2.search, "field 'search'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, IdRes2.recycleView, "field 'recycleView'", CustomRecycleView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, IdRes2.titlebar, "field 'titleBar'", TitleBar.class);
    target.sideBar = Utils.findRequiredViewAsType(source, IdRes2.sidebar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryRegionDialog target = this.target;
    // The target is cleared first, so unbinding twice throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recycleView = null;
    target.titleBar = null;
    target.sideBar = null;
  }
}
