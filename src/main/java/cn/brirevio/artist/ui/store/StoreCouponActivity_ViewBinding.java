/*
 * Binds the coupon activity's title bar, tab strip and ViewPager fields by id under a root view,
 * and unbind clears them. The one-argument constructor searches the window's decor view. A missing
 * id, or a view of the wrong type, makes findRequiredViewAsType throw, naming the quoted field.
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

public class StoreCouponActivity_ViewBinding implements Unbinder {
  private StoreCouponActivity target;

  @UiThread
  public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCouponActivity_ViewBinding(StoreCouponActivity target, View source) {
    this.target = target;

    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'mSlidingTabStrip'", SlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponActivity target = this.target;
    // The guard makes a second unbind fail, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitlebar = null;
    target.mSlidingTabStrip = null;
    target.viewPager = null;
  }
}
