/*
 * A vertical list that wraps its adapter in an EndlessRecyclerAdapter and asks for more pages on
 * scroll. A loading flag and a page counter are the shared state: a scroll that reaches the last
 * position sets loading and advances the page, and hideFooter, onRefreshComplete, onLoadingError
 * or resetPage clear the flag. While loading, no new page is asked for, and setting an adapter
 * resets both.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;

/**
 * A RecyclerView that pages: its adapter gets a load-more footer, and scrolling to the last row
 * asks the ILoadMorePageListener for the next page (1, 2, ...) until hideFooter(true) says the
 * list is finished.
 */
public class CustomRecycleView extends RecyclerView {
    private ILoadMorePageListener loadMorePageListener;
    private EndlessRecyclerAdapter endlessAdapter;
    /**
     * On by default; setIsEndless(false) must come before setAdapter for the adapter to be set
     * unwrapped.
     */
    private boolean isEndless = true;
    private boolean loading;
    /**
     * The last page loaded; the first page asked for on scroll is 2.
     */
    private int currentPage = 1;

    public CustomRecycleView(Context context) {
        this(context, null);
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // checkLoadMore only pages with a LinearLayoutManager, so a manager of another kind stops
        // paging.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // An adapter already endless, or any adapter while paging is off, is set as given;
        // endlessAdapter is then null and checkLoadMore never asks for a page.
        if (adapter != null && isEndless && !(adapter instanceof EndlessRecyclerAdapter)) {
            endlessAdapter = new EndlessRecyclerAdapter(adapter);
            // Empty text set before the adapter is carried into the new wrapper.
            endlessAdapter.setEmptyText(emptyText);
            super.setAdapter(endlessAdapter);
        } else {
            endlessAdapter = null;
            super.setAdapter(adapter);
        }
        loading = false;
        currentPage = 1;
    }

    public void setLoadMorePageListener(ILoadMorePageListener listener) {
        this.loadMorePageListener = listener;
    }

    public void setIsEndless(boolean isEndless) {
        this.isEndless = isEndless;
        if (!isEndless && endlessAdapter != null) {
            endlessAdapter.setShowFooter(false);
        }
    }

    /** Shows or hides the load-more footer row. */
    public void setIsLoadView(boolean show) {
        if (endlessAdapter != null) {
            endlessAdapter.setShowFooter(show);
        }
    }

    /**
     * Ends one load: with {@code isFinish} the footer says there is no more and no further page is
     * asked for; otherwise the next page may be loaded.
     */
    public void hideFooter(boolean isFinish) {
        loading = false;
        if (endlessAdapter != null) {
            endlessAdapter.setFinished(isFinish);
        }
    }

    /** A load of the next page has finished: scrolling to the end may ask for the one after. */
    public void onRefreshComplete() {
        loading = false;
    }

    /** A failed load: the same page is asked for again on the next scroll. */
    public void onLoadingError() {
        if (loading) {
            // Example: a scroll asked for page 3 and the load failed; the counter goes back to 2,
            // so the next scroll asks for 3 again. Without a running load the counter is left
            // alone.
            currentPage--;
        }
        loading = false;
    }

    /** Starts paging over from the first page. */
    public void resetPage() {
        currentPage = 1;
        loading = false;
        if (endlessAdapter != null) {
            endlessAdapter.setFinished(false);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void checkLoadMore() {
        if (loading || loadMorePageListener == null || endlessAdapter == null || endlessAdapter.isFinished()
                || endlessAdapter.isEmptyView() || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // Example: with 21 adapter positions, showing position 20 sets loading, moves the page
        // from 1 to 2 and calls onLoadMore(2); further scrolls do nothing until a load ends.
        if (last >= endlessAdapter.getItemCount() - 1) {
            loading = true;
            currentPage++;
            loadMorePageListener.onLoadMore(currentPage);
        }
    }

    private String emptyText;

    /** The text that stands for the list while it has no items. */
    public void setEmptyTv(String text) {
        this.emptyText = text;
        if (endlessAdapter != null) {
            endlessAdapter.setEmptyText(text);
        }
    }

    public String getEmptyTv() {
        return emptyText;
    }

    private int emptyImageRes;

    /** The picture that stands for the list while it has no items. */
    public void setEmptyImageRes(int resId) {
        this.emptyImageRes = resId;
    }

    public int getEmptyImageRes() {
        return emptyImageRes;
    }
}
