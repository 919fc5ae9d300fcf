/*
 * Contract between a paged screen and its loader; E is the row type passed to showData.
 */
package com.fenlafen.news.ui.base.view;

import java.util.List;

/**
 * A paged list screen as its loader sees it: which page it is on, and the loaded page or the
 * failure.
 */
public interface ListDataView<E> {
    int getCurrentPage();

    int getStartPage();

    void showData(List<E> list);

    void onLoadSuccess();

    void onLoadFailed();
}
