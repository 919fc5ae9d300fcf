/*
 * Fills the four view fields of RedPacketActivity from its layout and clears them again. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields and may be
 * called only once.
 */
package cn.brirevio.artist.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change that drops one of these ids fails here, when the views are bound.
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTitle'", TextView.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'slidingTabStrip'", SlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTitle = null;
    target.slidingTabStrip = null;
    target.viewPager = null;
  }
}
