/*
 * Binds NewsTBJListFragment's refresh list view from the inflated layout and clears it again on
 * unbind.
 */
package com.qualeno.newsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.main.MainResources;

public class NewsTBJListFragment_ViewBinding implements Unbinder {
  private NewsTBJListFragment target;

  @UiThread
  public NewsTBJListFragment_ViewBinding(NewsTBJListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a
    // PullToRefreshCustomRecyclerView.
    target.mRefreshListView = Utils.findRequiredViewAsType(source, MainResources.IdRes.refresh_listview, "field 'mRefreshListView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTBJListFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshListView = null;
  }
}
