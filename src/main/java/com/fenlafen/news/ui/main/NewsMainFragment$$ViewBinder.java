/*
 * Binds the news main fragment's view pager and tab layout by id from the given source, and
 * findRequiredView fails if either view is missing. Unbind clears both fields so the fragment
 * stops holding the released views.
 */
package com.fenlafen.news.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class NewsMainFragment$$ViewBinder<T extends NewsMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mVpInformation = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_information, "field 'mVpInformation'"), R.id.vp_information, "field 'mVpInformation'");
    target.mTabInfo = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_new_main, "field 'mTabInfo'"), R.id.tab_new_main, "field 'mTabInfo'");
  }

  @Override
  public void unbind(T target) {
    target.mVpInformation = null;
    target.mTabInfo = null;
  }
}
