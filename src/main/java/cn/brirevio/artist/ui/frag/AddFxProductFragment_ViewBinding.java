/*
 * Binds the fragment's pull-to-refresh list view from the inflated layout into its field, and
 * clears that field again on unbind.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

public class AddFxProductFragment_ViewBinding implements Unbinder {
  private AddFxProductFragment target;

  @UiThread
  public AddFxProductFragment_ViewBinding(AddFxProductFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type.
    target.pullToRefreshCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullRecyclerView, "field 'pullToRefreshCustomRecyclerView'", PullToRefreshCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFxProductFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshCustomRecyclerView = null;
  }
}
