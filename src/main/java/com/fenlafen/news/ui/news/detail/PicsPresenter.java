/*
 * Splits the url list once and clamps the start index into it, so the pager can use getIndex
 * directly; the view is held only until detach.
 */
package com.fenlafen.news.ui.news.detail;

import com.fenlafen.news.ui.base.view.BaseView;

/**
 * The pictures of an article to page through: their urls (given comma-separated by the page) and
 * the one to show first.
 */
public class PicsPresenter {
    private BaseView view;
    private final String[] urls;
    private final int index;

    public PicsPresenter(BaseView view, String urls, int index) {
        this.view = view;
        this.urls = urls == null || urls.isEmpty() ? new String[0] : urls.split(",");
        // Clamped to 0..length-1: 3 urls with index 5 gives 2, and index -1 gives 0. With no urls,
        // min gives -1 and max turns it into 0.
        this.index = Math.max(0, Math.min(index, this.urls.length - 1));
    }

    public String[] getUrls() {
        return urls;
    }

    public int getIndex() {
        return index;
    }

    public void detach() {
        view = null;
    }
}
