/*
 * Looks up the time label and the check box by their ids in the source and stores them in the item
 * view's mTvTime and mCheckBox fields. findRequiredView fails, quoting the field name, if an id is
 * missing from the layout. unbind clears both fields so the views are no longer referenced.
 */
package com.fenlafen.news.ui.market.chosen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.BekCheckBox;

public class MarketDetailChoseItemView$$ViewBinder<T extends com.fenlafen.news.ui.market.chosen.MarketDetailChoseItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time_name, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time_name, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mCheckBox = null;
  }
}
