/*
 * Binds the live collection fragment's views. bind first lets the base list binder attach its own
 * views, then finds the required R.id.vs_error ViewStub and stores it in mVsError. unbind clears
 * the base fields first and then nulls mVsError.
 */
package com.fenlafen.news.ui.setting.collection;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.fragment.BaseListFragment$$ViewBinder;

public class CoLiveFragment$$ViewBinder<T extends CoLiveFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vs_error, "field 'mVsError'");
    target.mVsError = (ViewStub) finder.castView(view, R.id.vs_error, "field 'mVsError'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mVsError = null;
  }
}
