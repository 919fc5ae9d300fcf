/*
 * Binds MarketMainFragment's market views by id: the tab strip, the pager it drives, the
 * RecyclerView for choosing quotes and the layout that wraps it. bind finds each required view in
 * the source, casts it to the field's type and assigns it, and unbind sets all four fields back to
 * null.
 */
package com.fenlafen.news.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class MarketMainFragment$$ViewBinder<T extends com.fenlafen.news.ui.main.MarketMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_market, "field 'tabMarket'");
    target.tabMarket = finder.castView(view, R.id.tab_market, "field 'tabMarket'");
    view = finder.findRequiredView(source, R.id.vp_market, "field 'vpMarket'");
    target.vpMarket = finder.castView(view, R.id.vp_market, "field 'vpMarket'");
    view = finder.findRequiredView(source, R.id.rv_market_choose, "field 'mMarketChoose'");
    target.mMarketChoose = finder.castView(view, R.id.rv_market_choose, "field 'mMarketChoose'");
    // lyt_choose is the container the fragment shows or hides as choose mode changes.
    view = finder.findRequiredView(source, R.id.lyt_choose, "field 'mLytChoose'");
    target.mLytChoose = finder.castView(view, R.id.lyt_choose, "field 'mLytChoose'");
  }

  @Override
  public void unbind(T target) {
    target.tabMarket = null;
    target.vpMarket = null;
    target.mMarketChoose = null;
    target.mLytChoose = null;
  }
}
