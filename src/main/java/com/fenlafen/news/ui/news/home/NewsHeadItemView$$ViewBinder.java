/*
 * Binds the head row's single banner view: bind finds the view with id banner_view in the source
 * and stores it in mBannerView, and unbind sets that field back to null.
 */
package com.fenlafen.news.ui.news.home;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.banner.BannerView;

public class NewsHeadItemView$$ViewBinder<T extends NewsHeadItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_view, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.banner_view, "field 'mBannerView'");
  }

  @Override public void unbind(T target) {
    target.mBannerView = null;
  }
}
