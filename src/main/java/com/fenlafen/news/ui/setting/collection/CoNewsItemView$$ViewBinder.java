/*
 * Binds a collected news row. bind finds three required views in the source and casts each:
 * R.id.front_page_item_tv as a TextView, R.id.front_page_item_img as an ImageView and
 * R.id.front_page_item_date as a TextView. It stores them in mNewsItemTv, mNewsItemImg and
 * mNewsItemDate. unbind nulls all three, so the row must be bound again before these fields are
 * used.
 */
package com.fenlafen.news.ui.setting.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class CoNewsItemView$$ViewBinder<T extends CoNewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.front_page_item_tv, "field 'mNewsItemTv'");
    target.mNewsItemTv = (TextView) finder.castView(view, R.id.front_page_item_tv, "field 'mNewsItemTv'");
    view = finder.findRequiredView(source, R.id.front_page_item_img, "field 'mNewsItemImg'");
    target.mNewsItemImg = (ImageView) finder.castView(view, R.id.front_page_item_img, "field 'mNewsItemImg'");
    view = finder.findRequiredView(source, R.id.front_page_item_date, "field 'mNewsItemDate'");
    target.mNewsItemDate = (TextView) finder.castView(view, R.id.front_page_item_date, "field 'mNewsItemDate'");
  }

  @Override public void unbind(T target) {
    target.mNewsItemTv = null;
    target.mNewsItemImg = null;
    target.mNewsItemDate = null;
  }
}
