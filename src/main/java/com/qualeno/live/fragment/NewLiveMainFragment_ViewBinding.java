/*
 * Binds the four view fields of NewLiveMainFragment by resource id from a source view, and sets
 * them back to null on unbind.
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


public class NewLiveMainFragment_ViewBinding implements Unbinder {
  private NewLiveMainFragment target;

  @UiThread
  public NewLiveMainFragment_ViewBinding(NewLiveMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'ivRight'", IconView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.setting_tv, "field 'ivLeft'", IconView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.live_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveMainFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding gives up its fragment reference before it clears the fields.
    this.target = null;

    target.ivRight = null;
    target.tabLayout = null;
    target.ivLeft = null;
    target.mViewPager = null;
  }
}
