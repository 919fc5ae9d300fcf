/*
 * Binds the fragment's tvNew banner and pull-to-refresh list from its root view, and clears them
 * on unbind; each lookup throws if the id is absent or the view has another type.
 */
package com.qualeno.live.subview.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.live.R;

public class LiveV2Fragment_ViewBinding implements Unbinder {
  private LiveV2Fragment target;

  @UiThread
  public LiveV2Fragment_ViewBinding(LiveV2Fragment target, View source) {
    this.target = target;

    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", IconView.class);
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'ptrRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveV2Fragment target = this.target;
    // A second unbind throws; after the first, tvNew and ptrRecyclerView stay null until the
    // fragment is bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.ptrRecyclerView = null;
  }
}
