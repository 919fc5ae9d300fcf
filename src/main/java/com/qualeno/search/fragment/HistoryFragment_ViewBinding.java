/*
 * Binds HistoryFragment's recycler and footer views by id from the fragment's root view and nulls
 * them on unbind, which throws if it is called twice.
 */
package com.qualeno.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;

import com.qualeno.main.MainResources;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // hold a CustomRecycleView and a TextView under these ids.
    target.historyResult = Utils.findRequiredViewAsType(source, MainResources.IdRes.history_result, "field 'historyResult'", CustomRecycleView.class);
    target.listViewFooter = Utils.findRequiredViewAsType(source, MainResources.IdRes.list_view_footer, "field 'listViewFooter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyResult = null;
    target.listViewFooter = null;
  }
}
