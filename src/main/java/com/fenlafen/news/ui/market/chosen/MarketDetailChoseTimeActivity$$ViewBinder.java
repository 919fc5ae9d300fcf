/*
 * Finds the list view and the header bar in the activity's content by id and assigns them to
 * mRecyclerView and mToolbar, failing with the field name if either id is absent. unbind sets both
 * fields back to null.
 */
package com.fenlafen.news.ui.market.chosen;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.BekHeaderView;

public class MarketDetailChoseTimeActivity$$ViewBinder<T extends com.fenlafen.news.ui.market.chosen.MarketDetailChoseTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}
