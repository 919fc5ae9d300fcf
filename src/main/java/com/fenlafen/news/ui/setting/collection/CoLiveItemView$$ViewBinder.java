/*
 * Binds a live collection row. bind finds the required R.id.tv_tittle TextView and R.id.im_share
 * ImageView in the source and stores them in mTittle and mShare. unbind sets both fields back to
 * null.
 */
package com.fenlafen.news.ui.setting.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class CoLiveItemView$$ViewBinder<T extends CoLiveItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTittle'");
    target.mTittle = (TextView) finder.castView(view, R.id.tv_tittle, "field 'mTittle'");
    view = finder.findRequiredView(source, R.id.im_share, "field 'mShare'");
    target.mShare = (ImageView) finder.castView(view, R.id.im_share, "field 'mShare'");
  }

  @Override public void unbind(T target) {
    target.mTittle = null;
    target.mShare = null;
  }
}
