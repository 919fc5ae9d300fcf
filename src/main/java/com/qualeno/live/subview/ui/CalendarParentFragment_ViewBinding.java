/*
 * Connects CalendarParentFragment's four @BindView fields to views of the inflated layout and
 * later releases them. The four fields are the two icon views, the tab layout and the pager.
 * findRequiredViewAsType throws when an id is absent or the view has another type, so the layout
 * needs all four. unbind nulls every field. It can run once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.qualeno.live.subview.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.live.R;

public class CalendarParentFragment_ViewBinding implements Unbinder {
  private CalendarParentFragment target;

  @UiThread
  public CalendarParentFragment_ViewBinding(CalendarParentFragment target, View source) {
    this.target = target;

    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", IconView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.setting_tv, "field 'settingTv'", IconView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.calendar_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.tabLayout = null;
    target.settingTv = null;
    target.mViewPager = null;
  }
}
