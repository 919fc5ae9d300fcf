/*
 * Live item presenter. requestData fetches the item through NewsApi, copies it into a
 * NewsLiveDetailEntity for the bridge to serialize, and records whether it is collected. toggleFav
 * sends the opposite state to UserService, and the bridge's collect request reaches it through
 * toggleCollect.
 */
package com.qualeno.newsdetail.Sub.presenter;

import android.os.Bundle;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.mvp.UserService;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.main.api.NewsApi;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.newsdetail.Sub.model.live.NewsLiveDetailEntity;
import com.qualeno.newsdetail.Sub.view.NewsLiveDetailView;
import com.qualeno.rpc.exception.RpcErrorCodes;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The live news page: loads the item named by "nid" and, for a logged-in user, whether it is
 * collected; toggleFav collects or uncollects it.
 */
public class NewsLiveDetailPresenter extends NewsDetailPresenter<NewsLiveDetailView> {
    /**
     * Mirrors the server's is_favourite after each load and flips after each successful toggle.
     */
    private boolean favourite;

    public NewsLiveDetailPresenter(Bundle args) {
        super(args);
    }

    public void requestData() {
        // A logged-in user sends the login params; everyone else sends the common ones.
        Map<String, Object> params = LoginManager.getInstance().isLogin() ? GoldReqParamsUtils.getLoginParams() : GoldReqParamsUtils.getCommonParams();
        Observable<WSBaseModel<LiveEntity>> call = new BaseService().switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).getLive(nid, params));
        call.subscribe(model -> {
            NewsLiveDetailView view = getViewRef();
            if (view == null) {
                return;
            }
            // A failed status is treated like a success with no data: showError, then
            // onLoadDone(false).
            LiveEntity live = model.isSuccess() ? model.getData() : null;
            if (live == null) {
                view.showError(model.getStatus(), model.getMsg());
                view.onLoadDone(false, model.getMsg());
                return;
            }
            // Copies every field the page uses; detailData is set before the view calls, so
            // getDetailJson already returns this item when showContent hands it on.
            NewsLiveDetailEntity entity = new NewsLiveDetailEntity();
            entity.id = live.id;
            entity.title = live.title;
            entity.content = live.content;
            entity.content_more = live.content_more;
            entity.display_time = live.display_time;
            entity.image_uris = live.image_uris;
            entity.is_favourite = live.is_favourite;
            favourite = live.is_favourite;
            detailData = entity;
            view.setEntity(entity);
            view.updateFavIcon(favourite);
            view.showContent();
            view.onLoadDone(true, null);
        }, e -> {
            NewsLiveDetailView view = getViewRef();
            if (view != null) {
                view.showError(RpcErrorCodes.NETWORK_ERROR, e.getMessage());
                view.onLoadDone(false, e.getMessage());
            }
        });
    }

    /** Collects or uncollects the item; args are the screen's arguments that name it. */
    public void toggleFav(Bundle args) {
        NewsLiveDetailView view = getViewRef();
        if (view == null) {
            return;
        }
        if (!LoginManager.getInstance().isLogin()) {
            view.requestLogin();
            return;
        }
        Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
        // The "nid" in args wins when present; toggleCollect passes this presenter's own args, so
        // in that case both name the same item.
        params.put("article_id", args != null && args.getString("nid") != null ? args.getString("nid") : nid);
        // Type "2" marks a live item, while the article presenter sends "1"; status 2 uncollects
        // and 1 collects.
        params.put("type", "2");
        params.put("status", favourite ? 2 : 1);
        new UserService().reqSetFavorite(params).subscribe((CoreDataResponse<Object> r) -> {
            if (r.isSuccess()) {
                // Only success flips the state; the icon is refreshed either way.
                favourite = !favourite;
            }
            NewsLiveDetailView v = getViewRef();
            if (v != null) {
                v.updateFavIcon(favourite);
            }
        }, Throwable::printStackTrace);
    }

    /**
     * The page's callback string is not used here; the answer shows only through updateFavIcon.
     */
    @Override
    public void toggleCollect(String callback) {
        toggleFav(args);
    }
}
