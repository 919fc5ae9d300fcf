/*
 * Finds the left and right text views by id inside the given source and stores them in mTvLeft and
 * mTvRight, failing with the field name if either is missing. unbind clears both fields.
 */
package com.fenlafen.news.ui.market.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class MarketValueView$$ViewBinder<T extends com.fenlafen.news.ui.market.detail.MarketValueView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLeft = null;
    target.mTvRight = null;
  }
}
