/*
 * Binds the about screen's header: bind finds the required R.id.toolbar view in the source, casts
 * it to BekHeaderView and stores it in bekHeaderView, and unbind sets that field back to null.
 */
package com.fenlafen.news.ui.setting.about;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.BekHeaderView;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'bekHeaderView'");
    target.bekHeaderView = (BekHeaderView) finder.castView(view, R.id.toolbar, "field 'bekHeaderView'");
  }

  @Override public void unbind(T target) {
    target.bekHeaderView = null;
  }
}
