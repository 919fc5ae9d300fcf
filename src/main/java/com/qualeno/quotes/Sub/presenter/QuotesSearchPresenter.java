/*
 * Fetches the hot quotes on an io thread and delivers them on the main thread. It keeps the one
 * Subscription, so a new load or detaching the view cancels the request in flight. Success and
 * failure both go through show, which turns a missing list into an empty one and passes the count
 * and the list to the view only while a view is attached.
 */
package com.qualeno.quotes.Sub.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.qualeno.quotes.Sub.view.QuotesSearchView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the hot quotes that the search preview offers; a failed request shows none.
 */
public class QuotesSearchPresenter extends BasePresenter<QuotesSearchView> {

    private Subscription request;

    public void loadHotProperties() {
        // Cancels an earlier request so an older answer can't overwrite a newer one.
        if (request != null) {
            request.unsubscribe();
        }
        request = QuotesApi.Factory.create().hotProperties()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QuotesHotPropertyListEntity>() {
                    @Override
                    public void call(QuotesHotPropertyListEntity entity) {
                        show(entity.getResults());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is shown as an empty list, so the view gets a count of 0
                        // rather than an error.
                        show(null);
                    }
                });
    }

    private void show(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> result) {
        List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> hot = result == null ? new ArrayList<>() : result;
        if (getViewRef() != null) {
            getViewRef().setHotCount(hot.size());
            getViewRef().showHotProperties(hot);
        }
    }

    @Override
    public void detachViewRef() {
        // Unsubscribing before the parent detaches keeps a late answer from reaching the view.
        if (request != null) {
            request.unsubscribe();
        }
        super.detachViewRef();
    }
}
