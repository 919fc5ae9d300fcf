/*
 * Connects a RecordFragment to three views of its layout: the pull-to-refresh list container, the
 * empty placeholder and its icon. The constructor fills those fields from the source view by id,
 * and unbind nulls them again. A second unbind throws, because the stored target is cleared first.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. A null value means unbind has already run.
   */
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    // Each required lookup fails immediately, naming the quoted field, if the layout lacks the id
    // or holds a different view type.
    target.pullToRefreshCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullToRefreshLayout, "field 'pullToRefreshCustomRecyclerView'", PullToRefreshCustomRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyView'", RelativeLayout.class);
    target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshCustomRecyclerView = null;
    target.emptyView = null;
    target.empty_icon = null;
  }
}
