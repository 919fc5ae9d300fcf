/*
 * Fills BaseListFragment's list, refresh layout and error stub fields and clears them again. bind
 * looks each view up by id as a required view and casts it to the field's type. unbind nulls the
 * same three fields so the fragment keeps no view references once its view is gone.
 */
package com.fenlafen.news.ui.base.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRvList = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"), R.id.rv_list, "field 'mRvList'");
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mVsError = finder.castView((View) finder.findRequiredView(source, R.id.vs_error, "field 'mVsError'"), R.id.vs_error, "field 'mVsError'");
  }

  @Override
  public void unbind(T target) {
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mVsError = null;
  }
}
