/*
 * Runs keyword article searches and shows the results in a pull-to-refresh list backed by
 * ArticleAdapter. The keywords and sort order live in two fields. onResult sets the keywords and
 * reloads, onRefresh and the network-error retry reload with them, onLoadMore asks for more, and
 * the sort popup changes the order and refreshes. Every request passes a Bundle of "order" and
 * "keywords" to SearchArticlePresenter.loadArticles, with true for a refresh and false for
 * load-more. setData swaps the empty-state image and text before the base class stores the rows.
 */
package com.qualeno.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.main.MainResources;
import com.qualeno.newsdetail.model.ArticleEntity;
import com.qualeno.main.listener.Action;
import com.qualeno.main.listener.ArticleListView;
import com.qualeno.main.listener.ResultCallback;
import com.qualeno.main.listener.ToggleCallback;
import com.qualeno.main.fragment.BaseRecyclerViewFragment;
import com.qualeno.search.adapter.ArticleAdapter;
import com.qualeno.search.presenter.SearchArticlePresenter;
import com.qualeno.search.widget.ArticleSelectPopupwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */

public class SearchListFragment extends BaseRecyclerViewFragment<ArticleEntity, BasePresenter> implements ResultCallback,ArticleListView {
    private String keywords;
    /**
     * Sent with every request until the sort popup supplies another order.
     */
    private String order = "time";
    ToggleCallback sortListener;
    /**
     * Created on the first showSortPopup call and reused afterwards, so its listener is attached
     * only once.
     */
    ArticleSelectPopupwindow sortPopup;

    /**
     * Each load casts mPresenter to SearchArticlePresenter, so any override of
     * createSearchPresenter must keep returning that type.
     */
    @Override public BasePresenter createPresenter() {
        return createSearchPresenter();
    }


    @Override public void initData() {
        recycleView.setEmptyImageRes(MainResources.DrawableRes.search_msg_empty);
        recycleView.setEmptyTv("每天大事那么多，搜索一个");
        adapter.setData(new ArrayList());
        adapter.notifyDataSetChanged();
        viewManager.setNetErrorListener(v -> {
            // With no keywords a retry has nothing to search, so it stops the spinner, asks for
            // input and shows the content view instead of the error view.
            if (TextUtils.isEmpty(keywords)) {
                ptrRecyclerView.onRefreshComplete();
                showToastMessage("请输入你感兴趣的内容");
                viewManager.showContentView();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("order", order);
                bundle.putString("keywords", keywords);
                ((SearchArticlePresenter) mPresenter).loadArticles(true,bundle);
            }
        });
    }



    /**
     * The page argument is not forwarded; only the false flag separates this call from a refresh.
     */
    @Override public void onLoadMore(int page) {
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putString("keywords", keywords);
        ((SearchArticlePresenter) mPresenter).loadArticles(false,bundle);
    }

    @Override public void onRefresh() {
        // Without keywords the pull gesture is ended at once so the spinner does not stay visible.
        if (TextUtils.isEmpty(keywords)) {
            showToastMessage("请输入你感兴趣的内容");
            ptrRecyclerView.onRefreshComplete();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order", order);
            bundle.putString("keywords", keywords);
            ((SearchArticlePresenter) mPresenter).loadArticles(true,bundle);
        }
    }

    /**
     * Unlike onRefresh, a new query reloads with the current order without checking for empty
     * keywords.
     */
    @Override public void onResult(String content) {
        keywords = content;
        adapter.setEditTextColor(keywords);
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putString("keywords", keywords);
        ((SearchArticlePresenter) mPresenter).loadArticles(true,bundle);
    }

    /**
     * 显示排序的popup
     */
    public void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new ArticleSelectPopupwindow(getContext());
            sortPopup.setListener(new Action() {
                @Override public void executeWith(String order, String shortContent) {
                    // Stores the chosen order and refreshes, then passes shortContent to the
                    // listener as the new label with sortDown true.
                    SearchListFragment.this.order = order;
                    onRefresh();
                    if (sortListener != null) {
                        sortListener.onItemToggle(shortContent, true);
                    }
                }

                @Override public void execute() {
                    if (sortListener != null) {
                        // Sends onToggle(true), the opposite of the false sent when the popup
                        // opens, so the listener can restore its label.
                        sortListener.onToggle(true);
                    }
                }
            });
        }
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            // A y offset of minus the list height moves the popup from below the list up to its
            // top edge.
            sortPopup.showAsDropDown(ptrRecyclerView, 0, -ptrRecyclerView.getHeight());
            if (sortListener != null) {
                sortListener.onToggle(false);
            }
        }
    }

    @Override public void setData(List datas, boolean isRefresh) {
        //当加载到数据为空的时候，重置提示文字
        if (datas == null || datas.isEmpty()) {
            recycleView.setEmptyImageRes(MainResources.DrawableRes.msg_empty);
            recycleView.setEmptyTv("很抱歉，没有相关资讯");
        } else {
            recycleView.setEmptyImageRes(MainResources.DrawableRes.search_msg_empty);
            recycleView.setEmptyTv("每天大事那么多，搜索一个");
        }
        // The refresh indicator is stopped for both refresh and load-more results before the base
        // class stores them.
        ptrRecyclerView.onRefreshComplete();
        super.setData(datas, isRefresh);
    }

    @Nullable @Override public BaseRecycleAdapter doInitAdapter() {
        return new ArticleAdapter();
    }


    public void setSortListener(ToggleCallback callback) {
        this.sortListener = callback;
    }

    @Override
    public void notifyDateRangeChange() {
        // Skips the notify when the fragment is detached or its adapter has not been created yet.
        if (isAdded() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public SearchArticlePresenter createSearchPresenter(){
        return new SearchArticlePresenter();
    }
}
