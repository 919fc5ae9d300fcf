/*
 * Shows the user's favorite-article list in a recycler view and leaves all loading to a
 * CollectionPresenter from createPresenter. initData, the network-error retry, pull-to-refresh and
 * onResume all ask for data with the refresh flag true, while load-more passes false. The
 * presenter answers through onRespSucc, which hands the list and flag to setData, and through
 * isListFinsh, which toggles the footer.
 */
package com.qualeno.newsdetail.fragment;

import android.support.annotation.Nullable;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.main.fragment.BaseRecyclerViewFragment;
import com.qualeno.newsdetail.adapter.FavoriteArticleAdapter;
import com.qualeno.newsdetail.mvp.NewsArticleContracts;

import java.util.List;

public class CollectionFragment extends BaseRecyclerViewFragment implements NewsArticleContracts.CollectionView {
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {
        ((NewsArticleContracts.CollectionPresenter) mPresenter).reqArtcleFavoriteList(true);//请求网络

        // The same refresh request is registered as the retry action for the network-error view.
        viewManager.setNetErrorListener(
            view -> ((NewsArticleContracts.CollectionPresenter) mPresenter).reqArtcleFavoriteList(true)
        );
    }


    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new FavoriteArticleAdapter();
    }

    @Override
    public void onLoadMore(int currentPage) {
        ((NewsArticleContracts.CollectionPresenter) mPresenter).reqArtcleFavoriteList(false);//请求网络

    }

    @Override
    public void onRefresh() {
        ((NewsArticleContracts.CollectionPresenter) mPresenter).reqArtcleFavoriteList(true);//请求网络

    }


    public NewsArticleContracts.CollectionPresenter newPresenter() {
        return new NewsArticleContracts.CollectionPresenter();
    }


    @Override
    public void onRespSucc(boolean isRefresh,List result) {
        // isRefresh is passed through so setData can tell a refresh from an appended page.
        this.setData(result, isRefresh);
    }

    @Override
    public void onRespFail(boolean isRefresh, String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so favorites changed on another screen appear when the user
        // comes back.
        onRefresh();
    }

    @Override
    public void isListFinsh(boolean isFinish) {
        // isFinish true hides the load-more footer once the presenter reports no further pages.
        recycleView.hideFooter(isFinish);
    }
}
