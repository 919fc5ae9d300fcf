/*
 * Connects a recharge-record screen to its layout. The constructors look up the title bar, the
 * sliding tab strip and the view pager in a root view and store them in the activity's fields.
 * unbind clears those fields again. Binding must happen before the activity reads those fields,
 * and unbind can succeed only once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class StoreRechargeRecordActivity_ViewBinding implements Unbinder {
  private StoreRechargeRecordActivity target;

  @UiThread
  public StoreRechargeRecordActivity_ViewBinding(StoreRechargeRecordActivity target) {
    // With no root view given, the lookup runs against the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRechargeRecordActivity_ViewBinding(StoreRechargeRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'mSlidingTabStrip'", SlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRechargeRecordActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitlebar = null;
    target.mSlidingTabStrip = null;
    target.viewPager = null;
  }
}
