/*
 * Scroll listener that calls onLoadMore with the next page number once the list is scrolled down
 * near its end, then holds off further calls until the item count grows or setCurrentPage resets
 * it.
 */
package com.fenlafen.news.ui.base.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down to its last rows (its footer shows).
 * listType tells which list it serves (0 news, 1 live, -1 other).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 2;
    private final LinearLayoutManager layoutManager;
    private final int listType;
    private int currentPage;
    private int previousTotal;
    private boolean loading;

    public EndlessScrollListener(Context context, LinearLayoutManager layoutManager, int currentPage, int listType) {
        this.layoutManager = layoutManager;
        this.currentPage = currentPage;
        this.listType = listType;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward or zero scrolls never load.
        if (dy <= 0) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // A load counts as done only when more items arrived; a failed load leaves loading set
        // until setCurrentPage is called.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // With 20 items and the last visible at position 18, 18 + 2 reaches 20, so page
        // currentPage + 1 is requested.
        if (!loading && lastVisible + VISIBLE_THRESHOLD >= total) {
            loading = true;
            previousTotal = total;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /** The page to go on from (after a refresh, or to load a failed page again). */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        // Zeroing previousTotal and loading lets the next downward scroll request again even if
        // the count did not change.
        this.previousTotal = 0;
        this.loading = false;
    }

    public int getListType() {
        return listType;
    }

    public abstract void onLoadMore(int page);
}
