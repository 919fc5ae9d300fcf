/*
 * Binds the seven GenSuiFragment view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup fails if its id is missing or the view has a different
 * type.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class GenSuiFragment_ViewBinding implements Unbinder {
  private GenSuiFragment target;

  @UiThread
  public GenSuiFragment_ViewBinding(GenSuiFragment target, View source) {
    this.target = target;

    // The description string names the field in the failure message.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'xRefreshView'", PullToRefreshAdapterView.class);
    target.lv_position = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'lv_position'", RecyclerView.class);
    target.lv_penging = Utils.findRequiredViewAsType(source, R.id.lv_penging, "field 'lv_penging'", RecyclerView.class);
    target.tv_total_revenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tv_total_revenue'", TextView.class);
    target.tv_subtract_value = Utils.findRequiredViewAsType(source, R.id.tv_subtract_value, "field 'tv_subtract_value'", TextView.class);
    target.tv_following = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tv_following'", TextView.class);
    target.tv_rent_record = Utils.findRequiredViewAsType(source, R.id.tv_rent_record, "field 'tv_rent_record'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenSuiFragment target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the callbacks in GenSuiFragment that check xRefreshView for null skip their
    // work.
    target.xRefreshView = null;
    target.lv_position = null;
    target.lv_penging = null;
    target.tv_total_revenue = null;
    target.tv_subtract_value = null;
    target.tv_following = null;
    target.tv_rent_record = null;
  }
}
