/*
 * Binds the fragment's pull-to-refresh list view by its id into the fragment's field, and clears
 * that field again on unbind, in ButterKnife's binding form.
 */
package com.qualeno.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.main.R;

public class FinancialDataFragment_ViewBinding implements Unbinder {
  private FinancialDataFragment target;

  @UiThread
  public FinancialDataFragment_ViewBinding(FinancialDataFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type.
    target.pullToRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullRecyclerView, "field 'pullToRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDataFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRecyclerView = null;
  }
}
