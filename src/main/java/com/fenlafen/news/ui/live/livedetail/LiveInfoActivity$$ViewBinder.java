/*
 * Binds the live detail screen's web view, bottom action bar, progress bar, container layout,
 * header and error stub by id, and nulls each of them on unbind. Each lookup goes through
 * findRequiredView, so a layout without any one of these ids makes bind fail. The order of unbind
 * does not matter, but every field bound here must also be cleared there, or the activity keeps a
 * reference to its view tree after unbinding.
 */
package com.fenlafen.news.ui.live.livedetail;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.news.detail.NewsBottomView;
import com.fenlafen.news.widget.BekHeaderView;

/**
 * 7*24 小时直播详情 Activity 的 ViewBinder
 */

public class LiveInfoActivity$$ViewBinder<T extends LiveInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mWvLive = finder.castView((View) finder.findRequiredView(source, R.id.wv_live, "field 'mWvLive'"), R.id.wv_live, "field 'mWvLive'");
        target.mArticleBottomView = finder.castView((View) finder.findRequiredView(source, R.id.view_bottom, "field 'mArticleBottomView'"), R.id.view_bottom, "field 'mArticleBottomView'");
        target.mPbBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_live_detail, "field 'mPbBar'"), R.id.pb_live_detail, "field 'mPbBar'");
        target.mRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_live_detail, "field 'mRelativeLayout'"), R.id.rl_live_detail, "field 'mRelativeLayout'");
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // The error stub is bound as the ViewStub itself; the activity inflates it later, and only
        // when an error is shown.
        target.mVsError = finder.castView((View) finder.findRequiredView(source, R.id.vs_error, "field 'mVsError'"), R.id.vs_error, "field 'mVsError'");
    }

    @Override
    public void unbind(T target) {
        target.mWvLive = null;
        target.mArticleBottomView = null;
        target.mPbBar = null;
        target.mRelativeLayout = null;
        target.mToolbar = null;
        target.mVsError =null;
    }
}
