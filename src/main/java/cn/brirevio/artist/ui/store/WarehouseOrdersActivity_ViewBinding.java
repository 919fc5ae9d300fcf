/*
 * Binds the title bar, the pull-to-refresh list and the empty layout of WarehouseOrdersActivity by
 * id, and nulls those fields on unbind. When only the activity is given, its window decor view is
 * the source of the lookups, so the content view must already be set.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class WarehouseOrdersActivity_ViewBinding implements Unbinder {
  private WarehouseOrdersActivity target;

  @UiThread
  public WarehouseOrdersActivity_ViewBinding(WarehouseOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseOrdersActivity_ViewBinding(WarehouseOrdersActivity target, View source) {
    this.target = target;

    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    // The list must be a PullToRefreshCustomRecyclerView in the layout; a missing id or a
    // different view type makes the lookup throw with the field name in the message.
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listview, "field 'mRefreshListView'", PullToRefreshCustomRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'll_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseOrdersActivity target = this.target;
    // Unbinding a second time throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitleBar = null;
    target.mRefreshListView = null;
    target.ll_empty = null;
  }
}
