/*
 * Connects a cart screen's views to fields of ShoppingCartActivity and later disconnects them. The
 * constructor looks up seven views by resource id under a root view and writes each one straight
 * into the activity's field. unbind nulls those same fields and drops the activity, after which a
 * second unbind throws.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listview, "field 'mRefreshListView'", PullToRefreshCustomRecyclerView.class);
    // A missing id or a view of another type makes a lookup throw, quoting the field string;
    // ll_empty takes the view with id rl_empty.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'll_empty'", RelativeLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.checkTip = Utils.findRequiredViewAsType(source, R.id.checkTip, "field 'checkTip'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitleBar = null;
    target.mRefreshListView = null;
    target.ll_empty = null;
    target.check = null;
    target.checkTip = null;
    target.tv_fee = null;
    target.submit = null;
  }
}
