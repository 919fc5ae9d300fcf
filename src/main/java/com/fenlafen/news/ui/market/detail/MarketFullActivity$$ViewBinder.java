/*
 * Binds the full-screen chart view by id, and findRequiredView fails if it is absent. Unbind
 * clears the field so the activity stops holding the released view.
 */
package com.fenlafen.news.ui.market.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

import wangyuwei.me.marketlibrary.ui.foreign.full.ForexFullView;

public class MarketFullActivity$$ViewBinder<T extends com.fenlafen.news.ui.market.detail.MarketFullActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mForexView = (ForexFullView) finder.castView((View) finder.findRequiredView(source, R.id.forex_view, "field 'mForexView'"), R.id.forex_view, "field 'mForexView'");
  }

  @Override
  public void unbind(T target) {
    target.mForexView = null;
  }
}
