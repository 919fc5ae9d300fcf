/*
 * Binds the collection screen's tabs and pager. bind finds the required R.id.tab_information view
 * as a WeexVpTabLayout and R.id.vp_information as a ViewPager, and stores them in mTabInformation
 * and mVpInformation. unbind nulls both fields.
 */
package com.fenlafen.news.ui.setting.collection;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.quavebex.WeexVpTabLayout;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_information, "field 'mTabInformation'");
    target.mTabInformation = (WeexVpTabLayout) finder.castView(view, R.id.tab_information, "field 'mTabInformation'");
    view = finder.findRequiredView(source, R.id.vp_information, "field 'mVpInformation'");
    target.mVpInformation = (ViewPager) finder.castView(view, R.id.vp_information, "field 'mVpInformation'");
  }

  @Override public void unbind(T target) {
    target.mTabInformation = null;
    target.mVpInformation = null;
  }
}
