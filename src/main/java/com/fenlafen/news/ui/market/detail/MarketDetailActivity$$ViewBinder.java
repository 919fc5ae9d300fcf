/*
 * Binds the market detail screen's chart view, title and time labels and add button by id. It also
 * wires the add button and the back icon to the activity's add and back methods through debouncing
 * click listeners. Unbind nulls the four fields but leaves the click listeners set on the views.
 */
package com.fenlafen.news.ui.market.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlafen.news.R;

import wangyuwei.me.marketlibrary.ui.foreign.detail.ForexDetailView;

public class MarketDetailActivity$$ViewBinder<T extends com.fenlafen.news.ui.market.detail.MarketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mForexView = (ForexDetailView) finder.castView((View) finder.findRequiredView(source, R.id.forex_view, "field 'mForexView'"), R.id.forex_view, "field 'mForexView'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    View view;
    // A single lookup serves both the field and its click handler, and the description names both
    // so an error for a missing view mentions both.
    view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'mBtbAdd' and method 'add'");
    target.mBtbAdd = (Button) finder.castView(view, R.id.btn_add, "field 'mBtbAdd'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick runs only when the debouncing base listener lets a click through, so a quick
        // double tap does not call add twice.
        @Override
        public void doClick(View v) {
          target.add(v
          );
        }
      });
    // The back icon is only a click target with no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.back(v
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mForexView = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mBtbAdd = null;
  }
}
