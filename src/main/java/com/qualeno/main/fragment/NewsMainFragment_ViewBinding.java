/*
 * Wires a NewsMainFragment to its layout: the constructor finds the icon view, view pager and tab
 * layout in the root view, stores them in the fragment, and routes icon clicks to the fragment's
 * onClick. unbind nulls those fields and detaches the click listener.
 */
package com.qualeno.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class NewsMainFragment_ViewBinding implements Unbinder {
  private NewsMainFragment target;

  private View iconClickView;

  @UiThread
  public NewsMainFragment_ViewBinding(final NewsMainFragment target, View source) {
    this.target = target;

    View view;
    // The icon view is looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, MainResources.IdRes2.iconView, "field 'iconView' and method 'onClick'");
    target.iconView = Utils.castView(view, MainResources.IdRes2.iconView, "field 'iconView'", IconView.class);
    // Kept so unbind can remove the listener after the fragment's own field has been nulled.
    iconClickView = view;
    // A debouncing listener drops clicks that arrive in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, MainResources.IdRes2.vp_news_main, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Clearing the listener stops the view from still holding a reference to the unbound fragment.
    iconClickView.setOnClickListener(null);
    iconClickView = null;
  }
}
