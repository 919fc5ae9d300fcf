/*
 * ButterKnife binding for the order history page, which uses the deposit history layout. It finds
 * the two arrow containers, the month label, the pull-to-refresh container and the empty-state
 * layout by id and assigns them to the fragment. The recycler view is not bound here; the fragment
 * takes it from the pull-to-refresh container itself. unbind nulls the five fields and clears the
 * target, and a second call throws IllegalStateException.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class HistoryReceFragment_ViewBinding implements Unbinder {
  private HistoryReceFragment target;

  @UiThread
  public HistoryReceFragment_ViewBinding(HistoryReceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type.
    target.flDateLeft = Utils.findRequiredViewAsType(source, R.id.fl_date_left, "field 'flDateLeft'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.flDateRight = Utils.findRequiredViewAsType(source, R.id.fl_date_right, "field 'flDateRight'", FrameLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDateLeft = null;
    target.tvDate = null;
    target.flDateRight = null;
    target.ptrLayout = null;
    target.rlEmpty = null;
  }
}
