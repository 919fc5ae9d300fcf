/*
 * Butter Knife binding that finds the required fx_product_list ListView in the inflated view and
 * assigns it to the fragment's field. unbind clears that field again.
 */
package cn.brirevio.artist.ui.fragment.hq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class AddFxProductFragment_ViewBinding implements Unbinder {
  private AddFxProductFragment target;

  @UiThread
  public AddFxProductFragment_ViewBinding(AddFxProductFragment target, View source) {
    this.target = target;

    target.fx_product_list = Utils.findRequiredViewAsType(source, R.id.fx_product_list, "field 'fx_product_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFxProductFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fx_product_list = null;
  }
}
