/*
 * Requests one live item by id and keeps the parsed JSON object, then tells the view whether the
 * item is starred before asking it to load its content. The starred state lives in Realm: a
 * LiveDetail row with the same id means starred. isStarred and toggleStar both query through
 * stored(), using the id that loadDetail saved. toggleStar does nothing until the detail has
 * arrived, then either deletes the stored rows or creates one from the JSON fields.
 */
package com.fenlafen.news.ui.live.livedetail;

import android.content.Context;

import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.bean.LiveDetail;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads one live item for its page (the page script reads it through getJson) and stars or unstars
 * it among the collected ones.
 */
public class LiveDetailPresenter {

    public interface LiveDetailView {
        void setStarred(boolean isStarred);

        void loadContent();

        void showLoadError();
    }

    private LiveDetailView view;
    /**
     * Null until the request succeeds; string, getJson and toggleStar treat null as not loaded and
     * fall back to "" or "{}".
     */
    private JsonObject detail;
    /**
     * Set before the request, so stored() matches this item even while it is still loading.
     */
    private String id;
    private Subscription subscription;

    public LiveDetailPresenter(LiveDetailView view) {
        this.view = view;
    }

    public void loadDetail(Context context, String id) {
        this.id = id;
        subscription = ApiFactory.create(AdApi.class).request("v2/livenews/" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        // The object is stored before the view is notified, so getJson already
                        // returns the item when loadContent runs.
                        detail = new JsonParser().parse(json).getAsJsonObject();
                        if (view != null) {
                            view.setStarred(isStarred());
                            view.loadContent();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.showLoadError();
                        }
                    }
                });
    }

    /**
     * Queries the default Realm on every call for all rows whose id equals the current id; an
     * empty result means not starred.
     */
    private RealmResults<LiveDetail> stored() {
        return Realm.getDefaultInstance().where(LiveDetail.class).equalTo("id", id).findAll();
    }

    public boolean isStarred() {
        return !stored().isEmpty();
    }

    /** Stars the item (keeps it among the collected ones) or, if starred, removes it. */
    public void toggleStar() {
        if (detail == null) {
            return;
        }
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The check runs inside the transaction, so the choice follows the stored state at
                // that moment, and deleting all matches also clears any repeated rows.
                RealmResults<LiveDetail> stored = stored();
                if (!stored.isEmpty()) {
                    stored.deleteAllFromRealm();
                } else {
                    // Fields the JSON lacks or holds as null are stored as empty strings through
                    // string().
                    LiveDetail d = realm.createObject(LiveDetail.class);
                    d.setId(id);
                    d.setTitle(getTitle());
                    d.setContentHtml(string("content"));
                    d.setCreatedAt(string("createdAt"));
                    d.setImportance(string("importance"));
                }
            }
        });
        if (view != null) {
            // The state is read back from Realm after the transaction, not assumed to have
            // flipped.
            view.setStarred(isStarred());
        }
    }

    private String string(String key) {
        // Gives "" when nothing is loaded, the key is absent or its value is JSON null; otherwise
        // the value as a string.
        return detail == null || !detail.has(key) || detail.get(key).isJsonNull() ? "" : detail.get(key).getAsString();
    }

    public String getTitle() {
        return string("title");
    }

    public String getJson() {
        return detail == null ? "{}" : detail.toString();
    }

    public void detach() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
