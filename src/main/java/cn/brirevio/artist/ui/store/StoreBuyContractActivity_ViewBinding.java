/*
 * Binds the contract activity's nine view fields to views looked up by id under a root view, and
 * unbind sets them back to null. The one-argument constructor uses the window's decor view as that
 * root, so it needs the activity's content to be set already. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which throws if an id is absent or has a different view
 * type, naming the quoted field.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.MyListView;

public class StoreBuyContractActivity_ViewBinding implements Unbinder {
  private StoreBuyContractActivity target;

  @UiThread
  public StoreBuyContractActivity_ViewBinding(StoreBuyContractActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBuyContractActivity_ViewBinding(StoreBuyContractActivity target, View source) {
    this.target = target;

    target.tv_buy_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tv_buy_name'", TextView.class);
    target.tv_sell_name = Utils.findRequiredViewAsType(source, R.id.tv_sell_name, "field 'tv_sell_name'", TextView.class);
    // The field here is listView, but the id it is looked up by is "listview".
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_transport_fee = Utils.findRequiredViewAsType(source, R.id.tv_transport_fee, "field 'tv_transport_fee'", TextView.class);
    target.tv_baoyun_fee = Utils.findRequiredViewAsType(source, R.id.tv_baoyun_fee, "field 'tv_baoyun_fee'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBuyContractActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buy_name = null;
    target.tv_sell_name = null;
    target.listView = null;
    target.tv_address = null;
    target.tv_transport_fee = null;
    target.tv_baoyun_fee = null;
    target.tv_other = null;
    target.cancel = null;
    target.sure = null;
  }
}
