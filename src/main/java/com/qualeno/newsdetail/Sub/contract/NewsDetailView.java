/*
 * Callbacks from NewsDetailPresenter2, several of which answer requests made by the page script.
 */
package com.qualeno.newsdetail.Sub.contract;

import com.qualeno.global.model.news.NewsDetailEntity;

/**
 * The article page as its presenter and its page script see it.
 */
public interface NewsDetailView {
    void setNewsDetail(NewsDetailEntity entity);

    /** The article is loaded: show it and hand it to the page. */
    void showDetailContent();

    /** Hands the changed article to the page again. */
    void refreshWebData();

    /**
     * callback is the string the page passed to the bridge's collect, handed back so that the view
     * can answer the page.
     */
    void onCollectStateChanged(boolean isCollected, String callback);

    void onFollowStateChanged(boolean isFollowed, String callback);

    void onAuthorFollowed(boolean isFollowed);

    /**
     * errorCode is the response status, or RpcErrorCodes.NETWORK_ERROR when the request itself
     * failed.
     */
    void onLoadError(int errorCode, String error);

    void showFontDialog();

    void showAudioPlayer(String title, int top);

    void requestLogin();
}
