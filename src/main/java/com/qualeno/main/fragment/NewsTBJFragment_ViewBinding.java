/*
 * Wires a NewsTBJFragment to its layout: the constructor finds the view pager and tab layout in
 * the root view and stores them in the fragment, and unbind nulls them. A second unbind throws
 * because target is cleared by the first.
 */
package com.qualeno.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class NewsTBJFragment_ViewBinding implements Unbinder {
  private NewsTBJFragment target;

  @UiThread
  public NewsTBJFragment_ViewBinding(NewsTBJFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, MainResources.IdRes2.vp_news_main, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTBJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
