/*
 * Binds TradeFragment's four view fields for ButterKnife and releases them again: the constructor
 * finds the tab bar, the pager and both header buttons in the inflated layout, and unbind clears
 * them.
 */
package cn.brirevio.artist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  @UiThread
  public TradeFragment_ViewBinding(TradeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails at bind time, not later.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.trade_view_pager, "field 'mViewPager'", ViewPager.class);
    target.flInfomation = Utils.findRequiredViewAsType(source, R.id.fl_infomation, "field 'flInfomation'", FrameLayout.class);
    target.flKefu = Utils.findRequiredViewAsType(source, R.id.fl_kefu, "field 'flKefu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.flInfomation = null;
    target.flKefu = null;
  }
}
