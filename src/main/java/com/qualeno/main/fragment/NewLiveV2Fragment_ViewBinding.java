/*
 * Wires a NewLiveV2Fragment to its layout: the constructor finds the view pager and sliding tab
 * strip in the given root view and stores them in the fragment's fields, and unbind sets them back
 * to null. The constructor must run before the fragment reads those fields.
 */
package com.qualeno.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.main.MainResources;

public class NewLiveV2Fragment_ViewBinding implements Unbinder {
  private NewLiveV2Fragment target;

  @UiThread
  public NewLiveV2Fragment_ViewBinding(NewLiveV2Fragment target, View source) {
    this.target = target;

    target.viewPager = Utils
        .findRequiredViewAsType(source, MainResources.IdRes2.viewpager, "field 'viewPager'",
            ViewPager.class);
    target.slidingTabStrip = Utils
        .findRequiredViewAsType(source, MainResources.IdRes2.sliding_tab_strip, "field 'slidingTabStrip'",
            SlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveV2Fragment target = this.target;
    // The first unbind nulls target, so any second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabStrip = null;
  }
}
