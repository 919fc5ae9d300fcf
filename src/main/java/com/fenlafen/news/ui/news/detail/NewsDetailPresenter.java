/*
 * Fetches the article JSON by id on an io thread. Back on the main thread it keeps the parsed
 * object in article, and the share fields, title, content, page JSON and star record are all read
 * from it. Before loadNews succeeds, the getters give "" and getJson gives "{}". Starring writes
 * or deletes ArticleInfo rows in the default Realm keyed by newsId, and the view is told the
 * stored state after each change. Both requests are held in one CompositeSubscription, so detach
 * drops the view and cancels anything pending.
 */
package com.fenlafen.news.ui.news.detail;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.bean.ArticleInfo;
import com.fenlafen.news.entity.SpreadAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads one article for its page (the page script reads it through getJson), the header's ad, and
 * stars or unstars the article among the collected ones.
 */
public class NewsDetailPresenter {

    /**
     * Callbacks arrive on the main thread; after a successful load, setStarred always comes before
     * loadContent.
     */
    public interface NewsDetailView {
        void loadContent();

        void showErrorView();

        void setStarred(boolean isStar);

        void showAccountAd(SpreadAd ad);
    }

    public String shareUrl;
    public String shareImageUrl;

    /**
     * Null after detach; every callback checks it, so results that arrive late are dropped.
     */
    private NewsDetailView view;
    private final String newsId;
    /**
     * The last successful response, or null until then; string, getJson and toggleStar each handle
     * the null.
     */
    private JsonObject article;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public NewsDetailPresenter(NewsDetailView view, String newsId) {
        this.view = view;
        this.newsId = newsId;
    }

    public void loadNews() {
        Subscription s = ApiFactory.create(AdApi.class).request(ServerAPI.url(ServerAPI.GOLD_NEWS_DETAIL + newsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        // Set before the view is told, so loadContent can already read getJson,
                        // getTitle and getContent.
                        article = new JsonParser().parse(json).getAsJsonObject();
                        // The share link depends only on newsId; the image comes from the response
                        // and is "" when imageUrl is absent or JSON null.
                        shareUrl = ServerAPI.news_detail_patten + newsId;
                        shareImageUrl = string("imageUrl");
                        if (view != null) {
                            // The star shows the stored state before the page content loads.
                            view.setStarred(isStarred());
                            view.loadContent();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.showErrorView();
                        }
                    }
                });
        // Kept so that detach can cancel it.
        subscriptions.add(s);
    }

    public void loadSpreadAd() {
        subscriptions.add(ApiFactory.create(AdApi.class).getSpreadAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SpreadAd>() {
                    @Override
                    public void call(SpreadAd ad) {
                        // An ad without text is not shown. A failed request is ignored, and the
                        // empty error callback keeps RxJava from raising an unhandled error.
                        if (view != null && ad != null && ad.getText() != null) {
                            view.showAccountAd(ad);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
    }

    private String string(String key) {
        // A missing article, missing key or JSON null all give "", so callers never get null; for
        // example, getTitle() before a load returns "".
        return article == null || !article.has(key) || article.get(key).isJsonNull() ? "" : article.get(key).getAsString();
    }

    public String getTitle() {
        return string("title");
    }

    public String getContent() {
        return string("content");
    }

    public String getJson() {
        // The whole response serialized again; "{}" before a load, so the page script still gets
        // parseable JSON.
        return article == null ? "{}" : article.toString();
    }

    private RealmResults<ArticleInfo> stored() {
        // Every ArticleInfo row with this id. A non-empty result means starred, and toggleStar
        // deletes all of them together.
        return Realm.getDefaultInstance().where(ArticleInfo.class).equalTo("id", newsId).findAll();
    }

    public boolean isStarred() {
        return !stored().isEmpty();
    }

    /** Stars the article (keeps it among the collected ones) or, if starred, removes it. */
    public void toggleStar() {
        // Without a loaded article there is nothing to store, so the tap is ignored and the view
        // is not told.
        if (article == null) {
            return;
        }
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ArticleInfo> stored = stored();
                // Existing rows are deleted; otherwise one row is created from the loaded fields.
                if (!stored.isEmpty()) {
                    stored.deleteAllFromRealm();
                } else {
                    ArticleInfo info = realm.createObject(ArticleInfo.class);
                    info.setId(newsId);
                    info.setTitle(getTitle());
                    info.setImageUrl(string("imageUrl"));
                    info.setCreatedAt(string("createdAt"));
                    // The author is user.screenName when user is a JSON object, and "" otherwise.
                    info.setAuthor(article.has("user") && article.get("user").isJsonObject()
                            ? article.getAsJsonObject("user").get("screenName").getAsString() : "");
                }
            }
        });
        if (view != null) {
            // Read again after the transaction has run, so the view shows what is actually stored.
            view.setStarred(isStarred());
        }
    }

    /**
     * clear cancels pending requests but leaves the CompositeSubscription usable for later adds.
     */
    public void detach() {
        view = null;
        subscriptions.clear();
    }
}
