/*
 * Wires the main screen's views into a MainActivity: bind looks up three required views by id in
 * the given source, casts each and stores it in the target's fields, and unbind nulls those same
 * fields so the views can be released.
 */
package com.fenlafen.news.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.BekHeaderView;

public class MainActivity$$ViewBinder<T extends com.fenlafen.news.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name
    // goes into that failure message.
    view = finder.findRequiredView(source, R.id.tab_content, "field 'mTabContent'");
    target.mTabContent = finder.castView(view, R.id.tab_content, "field 'mTabContent'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomTabView'");
    target.mBottomTabView = finder.castView(view, R.id.bottom_bar, "field 'mBottomTabView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mBekHeaderView'");
    target.mBekHeaderView = finder.castView(view, R.id.toolbar, "field 'mBekHeaderView'");
  }

  @Override
  public void unbind(T target) {
    target.mTabContent = null;
    target.mBottomTabView = null;
    target.mBekHeaderView = null;
  }
}
