/*
 * Fills MainActivity's five view fields from its layout and sets them back to null on unbind. Each
 * lookup throws if the id is missing or the view has the wrong type, so the layout must contain
 * all five views. The one-argument constructor searches the activity's decor view.
 */
package com.qualeno.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.MenuBarView;

import com.qualeno.main.MainResources;
import com.qualeno.main.widget.FragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which makes a second unbind throw.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description strings name each field in the exception thrown when its view can't be
    // bound.
    target.mFlAdv = Utils.findRequiredViewAsType(source, MainResources.IdRes.fl_adv, "field 'mFlAdv'", FrameLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, MainResources.IdRes.iv_floating_img, "field 'gifImageView'", ImageView.class);
    target.mIvGifClose = Utils.findRequiredViewAsType(source, MainResources.IdRes.iv_gif_close, "field 'mIvGifClose'", ImageView.class);
    target.mMenuBarView = Utils.findRequiredViewAsType(source, MainResources.IdRes.nav_tab, "field 'mMenuBarView'", MenuBarView.class);
    target.tabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHost'", FragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdv = null;
    target.gifImageView = null;
    target.mIvGifClose = null;
    target.mMenuBarView = null;
    target.tabHost = null;
  }
}
