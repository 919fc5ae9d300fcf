/*
 * Binds the tab layout, sort label and pager of SearchResultFragment and routes sort taps to
 * responseToSortTv through a debouncing listener. unbind clears the fields and that listener, and
 * throws if it is called again.
 */
package com.qualeno.search.fragment;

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

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  private View sortClickView;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, MainResources.IdRes.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // One lookup serves both the field and the click method, so the view is fetched untyped, cast
    // separately and kept in sortClickView for unbind.
    view = Utils.findRequiredView(source, MainResources.IdRes.sortTv, "field 'sortTv' and method 'responseToSortTv'");
    target.sortTv = Utils.castView(view, MainResources.IdRes.sortTv, "field 'sortTv'", IconView.class);
    sortClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap toggles the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToSortTv();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, MainResources.IdRes.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.sortTv = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    sortClickView.setOnClickListener(null);
    sortClickView = null;
  }
}
