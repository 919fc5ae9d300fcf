/*
 * Both loads go through add, which subscribes on an io thread, delivers on the main thread and
 * drops results once detachView has nulled the view. Each response's results array is read by
 * hand: feed items become ResultsEntity rows wrapping an Article, and gallery items become article
 * banners. Only a failed feed load is reported to the view; a failed banner load stays silent.
 * detachView cancels everything held in the shared CompositeSubscription.
 */
package com.fenlafen.news.ui.news.home;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.entity.BannerInfo;
import com.fenlafen.news.entity.NewsList;
import com.fenlafen.news.ui.base.view.ListDataView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the news feed page by page (the list's pages count from 0, the feed's from 1) and the
 * top news shown as banners.
 */
public class NewsPresenter {

    /**
     * onLoadFailed and showData come from ListDataView; this interface adds only the banner
     * callback.
     */
    public interface NewsView extends ListDataView {
        void onBannersLoaded(List<BannerInfo> bannerInfoList);
    }

    private NewsView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public NewsPresenter(NewsView view) {
        this.view = view;
    }

    /**
     * The image url from imageUrl, or "" when it is missing or JSON null; shared by feed rows and
     * banners.
     */
    private static NewsList.Img img(JsonObject o) {
        NewsList.Img img = new NewsList.Img();
        img.setUrl(o.has("imageUrl") && !o.get("imageUrl").isJsonNull() ? o.get("imageUrl").getAsString() : "");
        return img;
    }

    private static JsonElement results(String json) {
        // The response must be a JSON object; its results field is expected to hold an array.
        return new JsonParser().parse(json).getAsJsonObject().get("results");
    }

    public void loadNews(int page, int size) {
        // The list's page 0 requests feed page 1. true makes a failure reach onLoadFailed.
        add(ApiFactory.create(AdApi.class).request(ServerAPI.url(ServerAPI.GOLD_NEWS_NEW + (page + 1))),
                new Action1<String>() {
                    @Override
                    public void call(String json) {
                        List<NewsList.ResultsEntity> rows = new ArrayList<>();
                        for (JsonElement e : results(json).getAsJsonArray()) {
                            JsonObject o = e.getAsJsonObject();
                            NewsList.Article article = new NewsList.Article();
                            // Each feed item is expected to carry id, title and createdAt as
                            // strings.
                            article.setId(o.get("id").getAsString());
                            article.setTitle(o.get("title").getAsString());
                            article.setImg(img(o));
                            NewsList.ResultsEntity row = new NewsList.ResultsEntity();
                            row.setId(article.getId());
                            row.setType("article");
                            row.setTitle(article.getTitle());
                            // The row url is the detail path appended to GOLD_NEWS_DETAIL, not
                            // passed through ServerAPI.url as the requests are.
                            row.setUrl(ServerAPI.GOLD_NEWS_DETAIL + article.getId());
                            row.setCreatedAt(o.get("createdAt").getAsString());
                            row.setResource(article);
                            rows.add(row);
                        }
                        // An empty results array still calls showData, with an empty list.
                        view.showData(rows);
                    }
                }, true);
    }

    public void loadBanners() {
        add(ApiFactory.create(AdApi.class).request(ServerAPI.url(ServerAPI.news_gallery)),
                new Action1<String>() {
                    @Override
                    public void call(String json) {
                        List<BannerInfo> banners = new ArrayList<>();
                        for (JsonElement e : results(json).getAsJsonArray()) {
                            JsonObject o = e.getAsJsonObject();
                            BannerInfo.Resource resource = new BannerInfo.Resource();
                            resource.setId(o.get("id").getAsString());
                            resource.setTitle(o.get("title").getAsString());
                            resource.setImg(img(o));
                            BannerInfo banner = new BannerInfo();
                            // Every gallery item becomes an article banner, so
                            // NewsBannerClickListener opens it by this id.
                            banner.setType("article");
                            banner.setResource(resource);
                            banners.add(banner);
                        }
                        // An empty gallery does not call the view, so banners already shown stay
                        // as they are.
                        if (!banners.isEmpty()) {
                            view.onBannersLoaded(banners);
                        }
                    }
                }, false);
    }

    /**
     * reportFailure decides whether an error reaches onLoadFailed: the feed passes true and the
     * banners pass false.
     */
    private void add(rx.Observable<String> request, final Action1<String> onData, final boolean reportFailure) {
        Subscription s = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        // Checked on the main thread at delivery, so results arriving after
                        // detachView are dropped.
                        if (view != null) {
                            onData.call(json);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null && reportFailure) {
                            view.onLoadFailed();
                        }
                    }
                });
        // Held so that detachView can cancel it.
        subscriptions.add(s);
    }

    public void detachView() {
        view = null;
        // Pending loads are unsubscribed, and the presenter can still add new ones afterwards.
        subscriptions.clear();
    }
}
