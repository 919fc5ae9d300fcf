/*
 * ButterKnife binding that finds the select and setting icons, the tab layout and the view pager
 * by id in the source view and writes them into the fragment's protected fields. Every lookup is
 * required, so a layout missing one of these ids fails during construction. unbind nulls target
 * first, so a second call throws, then clears all four fields.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;


public class LiveMainBaseFragment_ViewBinding implements Unbinder {
  private LiveMainBaseFragment target;

  @UiThread
  public LiveMainBaseFragment_ViewBinding(LiveMainBaseFragment target, View source) {
    this.target = target;

    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", IconView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.setting_tv, "field 'settingTv'", IconView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMainBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.tabLayout = null;
    target.settingTv = null;
    target.mViewPager = null;
  }
}
