/*
 * Connects HQFragment's list and pull-to-refresh fields to views found by id in the source view,
 * and fails if either view is missing or has the wrong type. unbind clears both fields and forgets
 * the target.
 */
package cn.brirevio.artist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class HQFragment_ViewBinding implements Unbinder {
  private HQFragment target;

  @UiThread
  public HQFragment_ViewBinding(HQFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.mPullRefreshView = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mPullRefreshView'", PullToRefreshAdapterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HQFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mPullRefreshView = null;
  }
}
