/*
 * Binds the web screen's toolbar, page container and progress bar by id into the fields of
 * WebViewActivity, and clears all three fields in unbind.
 */
package com.fenlafen.news.ui.news.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.BekHeaderView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The ids differ from the field names: fly_banner fills mFlyWeb and pb_banner fills mPbWeb.
    // These pairings must stay in line with the layout.
    view = finder.findRequiredView(source, R.id.fly_banner, "field 'mFlyWeb'");
    target.mFlyWeb = finder.castView(view, R.id.fly_banner, "field 'mFlyWeb'");
    view = finder.findRequiredView(source, R.id.pb_banner, "field 'mPbWeb'");
    target.mPbWeb = finder.castView(view, R.id.pb_banner, "field 'mPbWeb'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mFlyWeb = null;
    target.mPbWeb = null;
  }
}
