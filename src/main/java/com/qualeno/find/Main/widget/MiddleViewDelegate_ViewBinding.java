/*
 * Binds a MiddleViewDelegate's two LinearLayout fields to views found in a source view, and clears
 * them again on unbind. The constructor fails if either view is missing or has the wrong type, and
 * unbind may run only once per binding.
 */
package com.qualeno.find.Main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.find.FindResources;

public class MiddleViewDelegate_ViewBinding implements Unbinder {
  private MiddleViewDelegate target;

  @UiThread
  public MiddleViewDelegate_ViewBinding(MiddleViewDelegate target, View source) {
    this.target = target;

    target.historyLayout = Utils.findRequiredViewAsType(source, FindResources.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, FindResources.id.downloadLayout, "field 'downloadLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleViewDelegate target = this.target;
    // Clearing target first is what makes any repeated unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLayout = null;
    target.downloadLayout = null;
  }
}
