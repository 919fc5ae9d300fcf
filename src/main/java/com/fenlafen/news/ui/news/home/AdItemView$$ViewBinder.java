/*
 * Connects AdItemView to its layout. bind looks up the four child views of the ad row by resource
 * id in the source, casts each to its field's type and assigns it to the matching field of the
 * target. unbind sets those same four fields back to null, so the target stops holding the views.
 */
package com.fenlafen.news.ui.news.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.TagViewGroup;

public class AdItemView$$ViewBinder<T extends AdItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what ButterKnife puts in the error it raises when the id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.img_ad, "field 'imgAd'");
    target.imgAd = finder.castView(view, R.id.img_ad, "field 'imgAd'");
    view = finder.findRequiredView(source, R.id.tv_ad, "field 'tvAd'");
    target.tvAd = finder.castView(view, R.id.tv_ad, "field 'tvAd'");
    view = finder.findRequiredView(source, R.id.tv_date_ad, "field 'tvDateAd'");
    target.tvDateAd = finder.castView(view, R.id.tv_date_ad, "field 'tvDateAd'");
    view = finder.findRequiredView(source, R.id.tvg, "field 'tvg'");
    target.tvg = finder.castView(view, R.id.tvg, "field 'tvg'");
  }

  @Override public void unbind(T target) {
    target.imgAd = null;
    target.tvAd = null;
    target.tvDateAd = null;
    target.tvg = null;
  }
}
