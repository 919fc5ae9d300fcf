/*
 * Binds six views of NewLiveMainLv2Fragment to its fields by resource id, failing if any view is
 * missing or has the wrong type, and clears those fields again on unbind.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.widget.FinanceMonthView;
import cn.brirevio.artist.widget.SlidingDateTab;
import cn.brirevio.base.widget.CustomViewPager;


public class NewLiveMainLv2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null on unbind to mark the bindings as
   * cleared.
   */
  private NewLiveMainLv2Fragment target;

  @UiThread
  public NewLiveMainLv2Fragment_ViewBinding(NewLiveMainLv2Fragment target, View source) {
    this.target = target;

    // The ids here come from R.id rather than the annotation values on the fields, so the fields
    // are filled from these ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_fast_tab, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.news_fast_viewpager, "field 'customViewPager'", CustomViewPager.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", LinearLayout.class);
    target.slidingDataTab = Utils.findRequiredViewAsType(source, R.id.slidingDataTab, "field 'slidingDataTab'", SlidingDateTab.class);
    target.financeMouthView = Utils.findRequiredViewAsType(source, R.id.financeMouthView, "field 'financeMouthView'", FinanceMonthView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveMainLv2Fragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so that the fragment no longer refers to the destroyed views.
    target.tabLayout = null;
    target.customViewPager = null;
    target.calendar = null;
    target.slidingDataTab = null;
    target.financeMouthView = null;
    target.ivFilter = null;
  }
}
