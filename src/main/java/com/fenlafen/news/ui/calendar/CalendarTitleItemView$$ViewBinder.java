/*
 * Binds the single title TextView of a calendar header row to mTvItemTitle, failing on a missing
 * or mistyped view, and nulls it again on unbind.
 */
package com.fenlafen.news.ui.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class CalendarTitleItemView$$ViewBinder<T extends CalendarTitleItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvItemTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'mTvItemTitle'"), R.id.item_title, "field 'mTvItemTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvItemTitle = null;
  }
}
