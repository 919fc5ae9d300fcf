/*
 * Connects the six view fields of a NewsDetailActivity to the views in its layout, looked up by
 * resource id, and clears them again. For each field, bind calls findRequiredView and then
 * castView to the field's type. ButterKnife fails at bind time if a view is missing or has the
 * wrong type, and the quoted field name appears in that error. unbind sets the same six fields
 * back to null, so the activity no longer holds references to the views.
 */
package com.fenlafen.news.ui.news.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fly_article, "field 'mFlyArticle'");
    target.mFlyArticle = finder.castView(view, R.id.fly_article, "field 'mFlyArticle'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'mArticleBottomView'");
    target.mArticleBottomView = finder.castView(view, R.id.view_bottom, "field 'mArticleBottomView'");
    view = finder.findRequiredView(source, R.id.pb_article_detail, "field 'mPbBar'");
    target.mPbBar = finder.castView(view, R.id.pb_article_detail, "field 'mPbBar'");
    view = finder.findRequiredView(source, R.id.ryt_article_detail, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.ryt_article_detail, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.vs_error, "field 'mVsError'");
    target.mVsError = finder.castView(view, R.id.vs_error, "field 'mVsError'");
  }

  @Override public void unbind(T target) {
    target.mFlyArticle = null;
    target.mArticleBottomView = null;
    target.mPbBar = null;
    target.mRelativeLayout = null;
    target.mToolbar = null;
    target.mVsError = null;
  }
}
