/*
 * Connects NewFragment's six view fields to the views in its layout: the constructor looks each
 * one up by id in the inflated view and assigns it, and unbind sets them all back to null.
 * ButterKnife.bind in NewFragment.onCreateView returns an instance of this class as the unbinder
 * that onDestroyView calls.
 */
package com.qualeno.live.fragment;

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

import com.qualeno.live.R;

public class NewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private NewFragment target;

  @UiThread
  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type, with a message naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.news_fast_tab, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.news_fast_viewpager, "field 'customViewPager'", CustomViewPager.class);
    target.slidingDataTab = Utils.findRequiredViewAsType(source, R.id.slidingDataTab, "field 'slidingDataTab'", SlidingDateTab.class);
    target.financeMouthView = Utils.findRequiredViewAsType(source, R.id.financeMouthView, "field 'financeMouthView'", FinanceMonthView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarLayout'", LinearLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

    target.tabLayout = null;
    target.customViewPager = null;
    target.slidingDataTab = null;
    target.financeMouthView = null;
    target.calendarLayout = null;
    target.ivFilter = null;
  }
}
