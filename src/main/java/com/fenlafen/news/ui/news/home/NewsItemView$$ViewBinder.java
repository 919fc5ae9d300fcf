/*
 * Binds the three child views of an article row: the title text, the image and the date text are
 * found by id in the source and cast into the matching fields of NewsItemView. unbind nulls the
 * same three fields.
 */
package com.fenlafen.news.ui.news.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class NewsItemView$$ViewBinder<T extends NewsItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout given to the row must contain all three ids; the
    // quoted name labels the error if one is missing.
    view = finder.findRequiredView(source, R.id.front_page_item_tv, "field 'frontPageItemTv'");
    target.frontPageItemTv = finder.castView(view, R.id.front_page_item_tv, "field 'frontPageItemTv'");
    view = finder.findRequiredView(source, R.id.front_page_item_img, "field 'frontPageItemImg'");
    target.frontPageItemImg = finder.castView(view, R.id.front_page_item_img, "field 'frontPageItemImg'");
    view = finder.findRequiredView(source, R.id.front_page_item_date, "field 'frontPageItemDate'");
    target.frontPageItemDate = finder.castView(view, R.id.front_page_item_date, "field 'frontPageItemDate'");
  }

  @Override public void unbind(T target) {
    target.frontPageItemTv = null;
    target.frontPageItemImg = null;
    target.frontPageItemDate = null;
  }
}
