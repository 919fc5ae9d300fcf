package com.qualeno.quotes.Main.presenter;

import android.text.TextUtils;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Main.view.ForexListView;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the quote of the forex (commodity, index, ...) detail screen, whether it has price
 * notifications and whether it is in the user's watchlist (the chosen stocks), and adds it to or
 * removes it from the watchlist.
 */
public class ForexMarketPresenter extends BasePresenter<ForexListView<ForexListEntity>> {

    private final String symbol;
    private boolean inWatchlist;

    public ForexMarketPresenter(String symbol) {
        this.symbol = symbol;
    }

    public void loadData() {
        HSApiHelper.loadForexList(symbol, new HSCallback<List<ForexListEntity>>() {
            @Override
            public void onSuccess(List<ForexListEntity> data) {
                if (getViewRef() != null && data != null && !data.isEmpty()) {
                    getViewRef().onDataLoaded(data.get(0));
                }
            }
        });
        String token = LoginManager.getInstance().getToken();
        HSApiHelper.getNotifyConfig(token == null ? "" : token, symbol, new HSCallback<NtfSwitchStatusEntity>() {
            @Override
            public void onSuccess(NtfSwitchStatusEntity data) {
                if (getViewRef() != null) {
                    getViewRef().setNtfIconVisible(data != null);
                }
            }

            @Override
            public void onFailure() {
                if (getViewRef() != null) {
                    getViewRef().setNtfIconVisible(false);
                }
            }
        });
    }

    /** The watchlist state again (it may have been changed on another screen). */
    public void refresh() {
        QuotesApi.Factory.create().customStocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> list) {
                        show(contains(list));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /** Adds the symbol to the watchlist, or removes it when it is there. */
    public void toggleWatchlist() {
        QuotesApi.Factory.create().customStocks()
                .subscribeOn(Schedulers.io())
                .flatMap(list -> {
                    List<String> symbols = new ArrayList<>();
                    if (list != null) {
                        for (SortEntity e : list) {
                            if (!symbol.equalsIgnoreCase(e.symbol)) {
                                symbols.add(e.symbol);
                            }
                        }
                    }
                    if (!contains(list)) {
                        symbols.add(0, symbol);
                    }
                    return QuotesApi.Factory.create().saveCustomStocks(TextUtils.join(",", symbols));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> list) {
                        show(contains(list));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        show(inWatchlist);
                    }
                });
    }

    private boolean contains(List<SortEntity> list) {
        if (list != null) {
            for (SortEntity e : list) {
                if (symbol.equalsIgnoreCase(e.symbol)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void show(boolean inList) {
        inWatchlist = inList;
        if (getViewRef() != null) {
            getViewRef().updateCustomStock(inList);
        }
    }
}
