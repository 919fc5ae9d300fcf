/*
 * Butter Knife binding for WaitReceFragment. It fills ptrLayout and rlEmpty from the inflated
 * view; findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears the
 * target first and then the fields, so a second call throws IllegalStateException.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class WaitReceFragment_ViewBinding implements Unbinder {
  private WaitReceFragment target;

  @UiThread
  public WaitReceFragment_ViewBinding(WaitReceFragment target, View source) {
    this.target = target;

    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitReceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.rlEmpty = null;
  }
}
