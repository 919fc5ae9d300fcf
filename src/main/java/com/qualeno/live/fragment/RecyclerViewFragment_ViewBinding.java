/*
 * Fills the title and pull-to-refresh list fields of RecyclerViewFragment from the given view by
 * resource id, and nulls them on unbind.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;


public class RecyclerViewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose two view fields are filled; null after unbind.
   */
  private RecyclerViewFragment target;

  /**
   * Binds the two views by R.id ids and throws if either is missing or has the wrong type.
   */
  @UiThread
  public RecyclerViewFragment_ViewBinding(RecyclerViewFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'tvTitle'", TextView.class);
    target.pullToRefreshCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshCustomRecyclerView, "field 'pullToRefreshCustomRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target locally before clearing the field, so the views can still be nulled after
    // this.target is set to null.
    RecyclerViewFragment target = this.target;
    // Calling unbind twice throws an IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pullToRefreshCustomRecyclerView = null;
  }
}
