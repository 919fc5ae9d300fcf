/*
 * Loads the hot quotes list after first refreshing StockSelector's choice, so each entry's check
 * flag reflects the saved custom list. loadData cancels any earlier request so that only the
 * newest answer reaches the view. checkAll and uncheckAll only toggle the entries whose chosen
 * state differs, and each toggle starts its own save through StockSelector. The request is
 * cancelled on detach.
 */
package com.qualeno.quotes.Main.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.helper.StockSelector;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;
import com.qualeno.quotes.Main.view.QuotesHotPropertyView;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.qualeno.rpc.exception.RpcErrorCodes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the hot quotes, each marked checked when the user has chosen it, and adds or removes all
 * of them from the user's choice.
 */
public class QuotesHotPropertyPresenter extends BasePresenter<QuotesHotPropertyView> {

    private Subscription request;

    public void loadData() {
        if (request != null) {
            request.unsubscribe();
        }
        // A failed custom-list read still emits (null), so the hot list is fetched anyway; the
        // flatMap ignores that value and only needs StockSelector's set to be filled first.
        request = StockSelector.load().flatMap(custom -> QuotesApi.Factory.create().hotProperties())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QuotesHotPropertyListEntity>() {
                    @Override
                    public void call(QuotesHotPropertyListEntity entity) {
                        List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> data =
                                entity.getResults() == null ? new ArrayList<>() : entity.getResults();
                        for (QuotesHotPropertyListEntity.QuotesHotPropertyEntity item : data) {
                            // The selector is used only for isSelected, so it needs no listener.
                            item.setCheck(new StockSelector(item.getSymbol(), null).isSelected(item.getSymbol()));
                        }
                        if (getViewRef() != null) {
                            getViewRef().onDataLoaded(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getViewRef() != null) {
                            // An IOException is reported as a network error; any other failure,
                            // such as a bad response, is reported as a parse error.
                            getViewRef().onLoadError(throwable instanceof IOException
                                    ? RpcErrorCodes.NETWORK_ERROR : RpcErrorCodes.PARSE_ERROR);
                        }
                    }
                });
    }

    public void checkAll(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> entities) {
        setChosen(entities, true);
    }

    public void uncheckAll(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> entities) {
        setChosen(entities, false);
    }

    private static void setChosen(List<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> entities, boolean chosen) {
        if (entities == null) {
            return;
        }
        for (QuotesHotPropertyListEntity.QuotesHotPropertyEntity item : entities) {
            StockSelector selector = new StockSelector(item.getSymbol(), null);
            // Skipping entries that are already in the wanted state matters, because toggle would
            // flip them the wrong way.
            if (selector.isSelected(item.getSymbol()) != chosen) {
                selector.toggle();
            }
        }
    }

    @Override
    public void detachViewRef() {
        if (request != null) {
            request.unsubscribe();
        }
        super.detachViewRef();
    }
}
