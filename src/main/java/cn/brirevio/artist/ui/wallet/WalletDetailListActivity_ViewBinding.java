/*
 * Assigns the five layout views of WalletDetailListActivity and nulls them on unbind. The list
 * view inside ptrLayout is not bound here, because the activity takes it out itself. The
 * one-argument constructor searches the whole window decor view.
 */
package cn.brirevio.artist.ui.wallet;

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

public class WalletDetailListActivity_ViewBinding implements Unbinder {
  private WalletDetailListActivity target;

  @UiThread
  public WalletDetailListActivity_ViewBinding(WalletDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailListActivity_ViewBinding(WalletDetailListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so all five ids must
    // exist in the layout.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'emptyView'", RelativeLayout.class);
    target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailListActivity target = this.target;
    // Guards against a second unbind; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
    target.mIvFinish = null;
    target.mTitle = null;
    target.emptyView = null;
    target.empty_icon = null;
  }
}
