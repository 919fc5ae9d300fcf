/*
 * Shows a news list for one news type, read from the "mNewsType" argument that newInstance stores.
 * The first load runs in doLazyLoad, and pull-to-refresh and load-more both ask the
 * NewsGlobalPresenter for articles of that type with a refresh flag. onGetNewsListSucc replaces
 * the adapter's data. The fragment also serves its host as a Checkable and LoadingCallback, and
 * setBreakNews can insert a break-news row at the top at any time.
 */
package com.qualeno.newsdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.pulltorefresh.endless.ILoadMorePageListener;

import com.qualeno.main.MainResources;
import com.qualeno.main.fragment.BaseRecyclerViewFragment;
import com.qualeno.main.listener.Checkable;
import com.qualeno.main.listener.LoadingCallback;
import com.qualeno.main.model.global.BreakNewsEntity;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.mvp.NewsContract;
import com.qualeno.newsdetail.adapter.NewsListAdapter;

import java.util.List;

/**
 * News list keyed by newsType; a new break news goes first in the list.
 */
public class NewsGlobalFragment2 extends BaseRecyclerViewFragment<NewsInfo, BasePresenter>
        implements IRefreshListener, ILoadMorePageListener, Checkable, LoadingCallback,
        NewsContract.NewsGlobalView {

    /**
     * Read by isChecked and by onLoading, where it suppresses the scroll to top.
     */
    private boolean checked;
    /**
     * Last break news inserted; its id is compared with each new entity so the same item is not
     * added twice.
     */
    private BreakNewsEntity breakNews;
    /**
     * Empty until initData reads the argument.
     */
    private String newsType = "";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.news_fragment_custom;
    }


    @Override
    public void initData() {
        // The key must match the one written in newInstance.
        newsType = getArguments().getString("mNewsType");//显示类型
        TextUtils.isEmpty(newsType);
    }

    /**
     * Stores newsType in the arguments bundle, so it survives fragment re-creation and initData
     * can read it back.
     */
    public static NewsGlobalFragment2 newInstance(String newsType) {
        NewsGlobalFragment2 fragment = new NewsGlobalFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("mNewsType", newsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        // Kept in the adapter field as well as returned, because the list callbacks and
        // setBreakNews write to it directly.
        adapter = new NewsListAdapter();
        return adapter;
    }

    @Override
    public void onLoadMore(int currentPage) {
        ((NewsContract.NewsGlobalPresenter) mPresenter).getFabricateArticles(newsType,  false);
    }

    @Override
    public void onRefresh() {
        ((NewsContract.NewsGlobalPresenter) mPresenter).getFabricateArticles(newsType,  true);
    }

    @Override
    public void onGetNewsListSucc(List<NewsInfo> newsList) {
        // Shows the content view and ends the pull-to-refresh animation, then replaces the adapter
        // data with newsList.
        viewManager.showContentView();
        ptrRecyclerView.onRefreshComplete();
        adapter.setData(newsList);
        adapter.notifyItemChanged();
    }

    @Override
    public void onGetNewsListFail() {
        ptrRecyclerView.onRefreshComplete();
        adapter.notifyItemChanged();
    }

    @Override
    public void onResponseError(int code) {

    }

    public NewsContract.NewsGlobalPresenter newPresenter() {
        return new NewsContract.NewsGlobalPresenter();
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        ((NewsContract.NewsGlobalPresenter) mPresenter).getFabricateArticles(newsType,true);
    }

    @Override
    public void setBannerData(List<NewsInfo> banners) {

    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onLoading(boolean isLoading) {
        // When loading starts, scrolls to the top unless checked is set.
        if (isLoading && !checked) {
            recycleView.scrollToPosition(0);
        }
    }



    @Override
    public void setBreakNews(BreakNewsEntity entity) {
        // Inserts only when the adapter exists, entity is non-null and its id differs from the
        // stored one. For example, if breakNews.id is "7", a new entity with id "7" is ignored and
        // one with id "8" is added. The row itself is built by NewsGlobalFragment.breakNewsRow.
        if (adapter != null
                && entity != null
                && (breakNews == null || !TextUtils.equals(breakNews.id, entity.id))
                ) {
            // The break news goes first in the list, and breakNews is stored only afterwards.
            adapter.getData().add(0, NewsGlobalFragment.breakNewsRow(entity));
            // The adapter position is getHeadViewSize because header views sit before data row 0.
            adapter.notifyItemInserted(adapter.getHeadViewSize());
            adapter.notifyItemRangeChanged(adapter.getHeadViewSize(),1);
            this.breakNews = entity;
        }
    }
}
