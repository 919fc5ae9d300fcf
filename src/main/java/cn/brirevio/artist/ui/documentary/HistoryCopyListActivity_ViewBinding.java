/*
 * Binds five views of the history list screen by resource id into fields of
 * HistoryCopyListActivity and clears them again in unbind, which may be called only once.
 */
package cn.brirevio.artist.ui.documentary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class HistoryCopyListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null value here is what rejects a second unbind.
   */
  private HistoryCopyListActivity target;

  @UiThread
  public HistoryCopyListActivity_ViewBinding(HistoryCopyListActivity target) {
    // Starts from the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryCopyListActivity_ViewBinding(HistoryCopyListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException naming the quoted field.
    // refreshView must be a PullToRefreshCustomRecyclerView.
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_empty_tip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'tvTitle'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'refreshView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCopyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references after unbind.
    target.rl_empty = null;
    target.tv_empty_tip = null;
    target.iv_finish = null;
    target.tvTitle = null;
    target.refreshView = null;
  }
}
