/*
 * Keeps one ArticleListEntity that accumulates pages: a refresh clears it before adding the first
 * page, and a load-more appends its page and takes the new cursor. Each success hands the view the
 * whole accumulated list and whether this was a load-more, then whether the end was reached. A
 * failure hands the view null instead.
 */
package com.qualeno.search.presenter;

import android.os.Bundle;

import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.main.listener.ArticleListView;
import com.qualeno.main.mvp.NewsService;
import com.qualeno.search.model.ArticleListEntity;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Article search by keywords and order, a page at a time: a refresh starts from the first page,
 * a load-more continues from the cursor of the last page; the view gets every page loaded so far.
 */
public class SearchArticlePresenter extends BasePresenter<ArticleListView> {
    private final NewsService service = new NewsService();
    private final ArticleListEntity listEntity = new ArticleListEntity();

    public void loadArticles(final boolean isRefresh, Bundle bundle) {
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        params.put("query", bundle.getString("keywords"));
        params.put("order", bundle.getString("order"));
        // A refresh sends an empty cursor to get the first page; otherwise the cursor stored from
        // the last page received is sent.
        params.put("cursor", isRefresh ? "" : listEntity.getNextCursor());
        params.put("limit", String.valueOf(listEntity.getLimit()));
        Observable<WSBaseModel<ArticleListEntity>> observable = service.getSearchArticle(params);
        // A null observable means nothing is sent and the view hears nothing.
        if (observable == null) {
            return;
        }
        observable.subscribe(new BaseObserver<WSBaseModel<ArticleListEntity>>(this) {
            @Override
            public void onSuccess(WSBaseModel<ArticleListEntity> data) {
                // The view may have been detached while the request ran.
                if (mRootView == null) {
                    return;
                }
                ArticleListEntity page = data.getData();
                if (isRefresh) {
                    // Cleared only once the new page has arrived, so a failed refresh keeps the
                    // old list.
                    listEntity.clear();
                }
                if (page != null) {
                    listEntity.addList(page.getResults());
                }
                // A null page sets the cursor to null, which isTouchEnd takes as the end, so
                // load-more stops.
                listEntity.next_cursor = page == null ? null : page.next_cursor;
                mRootView.setData(listEntity.getResults(), !isRefresh);
                mRootView.isListFinish(listEntity.isTouchEnd());
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                if (mRootView != null) {
                    // null reports that no new data came, with the same refresh flag a success
                    // would carry.
                    mRootView.setData(null, !isRefresh);
                }
            }
        });
    }
}
