/*
 * Binds FooterView's container layout and progress bar by id as required views and nulls both on
 * unbind. FooterView.setState depends on both fields being set, because it removes the progress
 * bar from the container and adds it back.
 */
package com.fenlafen.news.ui.base.itemview;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class FooterView$$ViewBinder<T extends FooterView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLlyFooter = finder.castView((View) finder.findRequiredView(source, R.id.lly_footer, "field 'mLlyFooter'"), R.id.lly_footer, "field 'mLlyFooter'");
    target.mProgress = finder.castView((View) finder.findRequiredView(source, R.id.progress_footer, "field 'mProgress'"), R.id.progress_footer, "field 'mProgress'");
  }

  @Override
  public void unbind(T target) {
    target.mLlyFooter = null;
    target.mProgress = null;
  }
}
