/*
 * Binds the activity's five view fields and releases them again. Each constructor looks up every
 * view by id under the given root and assigns it to its field, and unbind sets those fields back
 * to null.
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

public class CopyingListActivity_ViewBinding implements Unbinder {
  private CopyingListActivity target;

  @UiThread
  public CopyingListActivity_ViewBinding(CopyingListActivity target) {
    // Uses the window's decor view as the root, so the views must already be part of it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyingListActivity_ViewBinding(CopyingListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The quoted field
    // name is used in that error message.
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'tvTitle'", TextView.class);
    target.tv_empty_tip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'mPullToRefreshLayout'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyingListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_finish = null;
    target.tvTitle = null;
    target.tv_empty_tip = null;
    target.rl_empty = null;
    target.mPullToRefreshLayout = null;
  }
}
