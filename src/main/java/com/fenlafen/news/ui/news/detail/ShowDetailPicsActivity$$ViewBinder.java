/*
 * Connects the four view fields of a ShowDetailPicsActivity to its layout by resource id and
 * clears them again. In bind, each id goes through findRequiredView and then castView to the
 * field's type, and the quoted name labels any failure. unbind sets the same four fields to null,
 * so the activity no longer holds references to the views.
 */
package com.fenlafen.news.ui.news.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class ShowDetailPicsActivity$$ViewBinder<T extends ShowDetailPicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.vp_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'mLlDot'");
    target.mLlDot = finder.castView(view, R.id.ll_dot, "field 'mLlDot'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'mTvIndex'");
    target.mTvIndex = finder.castView(view, R.id.tv_index, "field 'mTvIndex'");
    view = finder.findRequiredView(source, R.id.tv_all_index, "field 'mTvAllIndex'");
    target.mTvAllIndex = finder.castView(view, R.id.tv_all_index, "field 'mTvAllIndex'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mLlDot = null;
    target.mTvIndex = null;
    target.mTvAllIndex = null;
  }
}
