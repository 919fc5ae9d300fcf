/*
 * Fills the view fields of HQFragment by looking each one up by id in the given root view, and
 * clears them all again in unbind.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.artist.widget.SlidingTabStrip;
import cn.ixrelor.quote.chart.treemap.MapLayoutView;

public class HQFragment_ViewBinding implements Unbinder {
  private HQFragment target;

  @UiThread
  public HQFragment_ViewBinding(HQFragment target, View source) {
    this.target = target;

    target.fl_left1 = Utils.findRequiredViewAsType(source, R.id.fl_left1, "field 'fl_left1'", FrameLayout.class);
    target.fl_left2 = Utils.findRequiredViewAsType(source, R.id.fl_left2, "field 'fl_left2'", FrameLayout.class);
    target.fl_right = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'fl_right'", FrameLayout.class);
    target.iv_left1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'iv_left1'", ImageView.class);
    target.iv_left2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'iv_left2'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // The field is named tabLayout although its id is sliding_tab_strip.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_strip, "field 'tabLayout'", SlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.upView = Utils.findRequiredViewAsType(source, R.id.up_treemap, "field 'upView'", MapLayoutView.class);
    target.downView = Utils.findRequiredViewAsType(source, R.id.down_treemap, "field 'downView'", MapLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_left1 = null;
    target.fl_left2 = null;
    target.fl_right = null;
    target.iv_left1 = null;
    target.iv_left2 = null;
    target.iv_right = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.upView = null;
    target.downView = null;
  }
}
