/*
 * Callbacks that NewsLiveDetailPresenter makes, only while the view is attached.
 */
package com.qualeno.newsdetail.Sub.view;

import com.qualeno.newsdetail.Sub.model.live.NewsLiveDetailEntity;

/**
 * The live news page as its presenter sees it.
 */
public interface NewsLiveDetailView {
    void setEntity(NewsLiveDetailEntity entity);

    /** The item is loaded: show it and hand it to the page. */
    void showContent();

    void showError(int errorCode, String msg);

    void updateFavIcon(boolean isFav);

    void setLoading(boolean isShow);

    /**
     * The presenter calls this last on every load, after showContent or showError; msg is null on
     * success.
     */
    void onLoadDone(boolean success, String msg);

    void requestLogin();
}
