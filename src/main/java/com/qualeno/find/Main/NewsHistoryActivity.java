/*
 * Shows the list of read news entries with sticky section headers, a title bar button that clears
 * everything, and swipe menus for deleting single items. NewsHistoryPresenter does the loading and
 * editing and reports back through the NewsHistoryView methods. setData hands a list to the
 * adapter, onResponseError stops the loading indicators, notifyDateRangeChange redraws the list
 * and isListFinish toggles the load-more footer. Pull-to-refresh is switched off, so further pages
 * arrive only through onLoadMore.
 */
package com.qualeno.find.Main;

import android.support.annotation.Nullable;
import android.view.View;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.CustomSwipeRecyclerView;
import com.qualeno.baseui.customView.PullToRefreshSwipeRecyclerView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.find.R;
import com.qualeno.find.Main.adapter.HistoryAdapter;
import com.qualeno.find.Main.presenter.NewsHistoryPresenter;
import com.qualeno.find.Main.widget.NewsHistoryView;

import java.util.List;

/**
 * 浏览记录
 */

public class NewsHistoryActivity extends BaseActivity implements ILoadMorePageListener, IRefreshListener, NewsHistoryView {
    protected PullToRefreshSwipeRecyclerView refreshView;
    protected CustomSwipeRecyclerView recyclerView;
    protected TitleBar titleBar;

    protected BaseRecycleAdapter adapter;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    protected NewsHistoryPresenter createPresenter() {
        return new NewsHistoryPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.find_activity_history;

    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        // Both views come from the layout of doGetContentViewId. doInitData later uses
        // recyclerView, so it relies on this method having run first.
        refreshView = (PullToRefreshSwipeRecyclerView) mViewQuery.findViewById(R.id.recycleView);
        titleBar = (TitleBar) mViewQuery.findViewById(R.id.titlebar);

        recyclerView = this.refreshView.getCustomRecycleView();
        recyclerView.setLoadMorePageListener(this);
        refreshView.setRefreshListener(this);
        refreshView.setCanRefresh(false);
        titleBar.setTitle("浏览历史");
        titleBar.setRightBtn2Text("清空");
        titleBar.setRightBtn2OnclickListener(v -> {
            ((NewsHistoryPresenter) mPresenter).clearHistory();
        });
    }

    @Override
    public void doInitData() {
        super.doInitData();
        if (adapter == null) {
            adapter = createAdapter();
        }
        recyclerView.setAdapter(adapter);
        adapter.setAdapterItemClickListener((view, data, position) -> {
            handleItemAction(view, data, position);
        });

        ((NewsHistoryPresenter) mPresenter).loadHistory(true);

        addDecoration();
    }

    /**
     * A click on the view with id smMenuViewRight deletes the entry at position, and a click on
     * any other view opens it. Both go to the presenter by position, so the data argument is not
     * read here.
     */
    final void handleItemAction(View view, Object data, int position) {
        if (view.getId() == R.id.smMenuViewRight) {
            ((NewsHistoryPresenter) mPresenter).deleteItem(position);
        } else {
            ((NewsHistoryPresenter) mPresenter).openItem(position);
        }
    }

    private void addDecoration() {
        // The adapter is cast to StickyRecyclerHeadersAdapter. An adapter from createAdapter that is not one throws
        // ClassCastException here.
        com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headersDecor = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration((com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter) adapter);
        recyclerView.addItemDecoration(headersDecor);
    }

    /**
     * Subclasses may return another adapter, but it must still cast to StickyRecyclerHeadersAdapter for
     * addDecoration.
     */
    @Nullable
    public BaseRecycleAdapter createAdapter() {
        return new HistoryAdapter();
    }

    /**
     * Asks the presenter for the next page with false, against true on the first load; the page
     * index from the listener is not passed on.
     */
    @Override
    public void onLoadMore(int page) {
        ((NewsHistoryPresenter) mPresenter).loadHistory(false);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Stops the refresh indicator first, creates the adapter if none exists yet, then passes the
     * list to it.
     */
    @Override
    public void setData(List<NewsReadEntity> data, boolean cleanOldData) {
        refreshView.onRefreshComplete();
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setData(data);
    }

    /**
     * Ends the refresh indicator and puts the list's load-more footer into its error state.
     */
    @Override
    public void onResponseError(int code) {
        refreshView.onRefreshComplete();
        recyclerView.onLoadingError();
    }

    @Override
    public void notifyDateRangeChange() {
        adapter.notifyDataSetChanged();
    }

    /**
     * When isFinish is true the load-more footer is hidden.
     */
    @Override
    public void isListFinish(boolean isFinish) {
        recyclerView.hideFooter(isFinish);
    }
}
