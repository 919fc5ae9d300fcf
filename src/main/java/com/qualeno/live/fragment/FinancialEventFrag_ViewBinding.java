/*
 * Binds the event fragment's pull-to-refresh list view by its id into the fragment's field, and
 * clears that field on unbind, in ButterKnife's binding form.
 */
package com.qualeno.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.main.R;

public class FinancialEventFrag_ViewBinding implements Unbinder {
  private FinancialEventFrag target;

  @UiThread
  public FinancialEventFrag_ViewBinding(FinancialEventFrag target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.pullToRefreshCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullRecyclerView, "field 'pullToRefreshCustomRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialEventFrag target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshCustomRecyclerView = null;
  }
}
