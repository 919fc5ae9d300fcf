/*
 * Binds the market list fragment's own views after the base list binder has bound the inherited
 * ones: the empty-state container, the add button and the percent header label. Tapping the add
 * button calls the fragment's add() through a debouncing listener. Unbinding runs the base unbind
 * first and then clears these three fields.
 */
package com.fenlafen.news.ui.market.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.fragment.BaseListFragment$$ViewBinder;

public class MarketListFragment$$ViewBinder<T extends MarketListFragment> extends BaseListFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container_null, "field 'containerNull'");
    target.containerNull = finder.castView(view, R.id.container_null, "field 'containerNull'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'add'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    // Only the add button gets a click listener; the other two views are bound as fields only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'mTvPercent'");
    target.mTvPercent = finder.castView(view, R.id.tv_percent, "field 'mTvPercent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.containerNull = null;
    target.imgAdd = null;
    target.mTvPercent = null;
  }
}
