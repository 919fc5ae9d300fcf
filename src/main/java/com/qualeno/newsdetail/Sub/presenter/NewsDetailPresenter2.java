/*
 * Article presenter built on NewsService. loadData either reuses the stored article or fetches and
 * converts it, records it in the reading history, shows it and then counts a page view.
 * toggleCollect flips the collect state through UserService for a logged-in user, and the page's
 * font request is passed on to the view.
 */
package com.qualeno.newsdetail.Sub.presenter;

import android.os.Bundle;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.base.GoldReqParamsUtils;

import com.google.gson.Gson;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.mvp.UserService;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.find.Main.model.NewsReadHistory;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.main.mvp.NewsService;
import com.qualeno.newsdetail.Sub.contract.NewsDetailView;
import com.qualeno.rpc.exception.RpcErrorCodes;

import java.util.Map;

/**
 * The article page: loads the article (a refresh loads it again), counts the view, and collects
 * or uncollects it for a logged-in user.
 */
public class NewsDetailPresenter2 extends NewsDetailPresenter<NewsDetailView> {
    private final NewsService service = new NewsService();
    /**
     * One-shot flag: set it before loadData to force a fetch; loadData clears it.
     */
    private boolean refresh;
    /**
     * Starts false and changes only after a successful collect request; loading the article does
     * not set it.
     */
    private boolean collected;

    public NewsDetailPresenter2(Bundle args) {
        super(args);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public NewsDetailEntity getDetail() {
        return (NewsDetailEntity) detailData;
    }

    public void loadData() {
        // A fetch happens when refresh was set or nothing is stored yet; otherwise the stored
        // article is shown again with no request.
        final boolean reload = refresh || detailData == null;
        // Cleared before the request, so a second loadData without a new setRefresh(true) reuses
        // the stored result.
        refresh = false;
        if (!reload) {
            NewsDetailView view = getViewRef();
            if (view != null) {
                view.setNewsDetail(getDetail());
                view.showDetailContent();
            }
            return;
        }
        service.getNewDetail(nid).subscribe(model -> {
            NewsDetailView view = getViewRef();
            if (view == null) {
                return;
            }
            // A failed status and a success with no data both go to onLoadError with the
            // response's status and message.
            if (!model.isSuccess() || model.getData() == null) {
                view.onLoadError(model.getStatus(), model.getMsg());
                return;
            }
            // The news API's detail model and the page's detail model read the same JSON.
            Gson gson = new Gson();
            detailData = gson.fromJson(gson.toJson(model.getData()), NewsDetailEntity.class);
            // the article goes to the top of the reading history
            NewsReadHistory.add(new NewsReadEntity(nid, getDetail().title, getDetail().image_uri,
                    "newsapp://finance-news.example/articles/" + nid, System.currentTimeMillis()));
            view.setNewsDetail(getDetail());
            view.showDetailContent();
            // The page view is counted only after a successful load; its result is ignored and its
            // errors are only printed.
            service.getPageViewArticle(nid).subscribe(r -> {
            }, Throwable::printStackTrace);
        }, e -> {
            NewsDetailView view = getViewRef();
            if (view != null) {
                view.onLoadError(RpcErrorCodes.NETWORK_ERROR, e.getMessage());
            }
        });
    }

    @Override
    public void toggleCollect(final String callback) {
        final NewsDetailView view = getViewRef();
        if (view == null) {
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            view.requestLogin();
            return;
        }
        Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
        NewsDetailEntity detail = getDetail();
        params.put("article_id", nid);
        params.put("article_title", detail == null ? "" : detail.title);
        params.put("type", "1");
        // Status 2 asks to uncollect and 1 asks to collect; type "1" marks an article here.
        params.put("status", collected ? 2 : 1);
        new UserService().reqSetFavorite(params).subscribe((CoreDataResponse<Object> r) -> {
            if (r.isSuccess()) {
                // The state flips only on success, but the view is told the current state either
                // way, so a refusal passes the old state back with the page's callback.
                collected = !collected;
            }
            NewsDetailView v = getViewRef();
            if (v != null) {
                v.onCollectStateChanged(collected, callback);
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void showFontDialog() {
        NewsDetailView view = getViewRef();
        if (view != null) {
            view.showFontDialog();
        }
    }
}
