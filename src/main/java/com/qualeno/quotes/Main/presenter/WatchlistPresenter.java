/*
 * Shared base for detail screens that show whether one symbol has price notifications and whether
 * it is in the custom list. Subclasses map the two abstract hooks to their view methods. refresh
 * and toggleWatchlist both read the list from the server; toggleWatchlist then saves it with or
 * without the symbol. Both report the outcome through show, which records it in inWatchlist.
 * Symbols are compared ignoring case.
 */
package com.qualeno.quotes.Main.presenter;

import android.text.TextUtils;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A symbol's detail screen: whether the symbol has price notifications and whether it is in the
 * user's watchlist (the chosen stocks), and adding it to or removing it from the watchlist.
 */
public abstract class WatchlistPresenter<V> extends BasePresenter<V> {

    protected final String symbol;
    /**
     * The state last shown; after a failed toggle it is shown again so that the view drops any
     * change it made on its own.
     */
    private boolean inWatchlist;

    protected WatchlistPresenter(String symbol) {
        this.symbol = symbol;
    }

    /** Whether price notifications can be set for the symbol. */
    protected abstract void showNotificationSupport(V view, boolean support);

    protected abstract void showInWatchlist(V view, boolean inList);

    protected void loadNotificationSupport() {
        String token = LoginManager.getInstance().getToken();
        // A user who is not logged in is looked up with an empty token.
        HSApiHelper.getNotifyConfig(token == null ? "" : token, symbol, new HSCallback<NtfSwitchStatusEntity>() {
            @Override
            public void onSuccess(NtfSwitchStatusEntity data) {
                if (getViewRef() != null) {
                    // Any non-null answer counts as support; a null answer or a failure hides it.
                    showNotificationSupport(getViewRef(), data != null);
                }
            }

            @Override
            public void onFailure() {
                if (getViewRef() != null) {
                    showNotificationSupport(getViewRef(), false);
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
                    // A new symbol goes to the front: with [X, Y], toggling Z saves "Z,X,Y", and
                    // toggling Y saves "X".
                    if (!contains(list)) {
                        symbols.add(0, symbol);
                    }
                    return QuotesApi.Factory.create().saveCustomStocks(TextUtils.join(",", symbols));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> list) {
                        // The state shown is what the server returns after the save, not the state
                        // that was asked for.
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
        // Recorded even when no view is attached, so a later failed toggle shows the right state.
        inWatchlist = inList;
        if (getViewRef() != null) {
            showInWatchlist(getViewRef(), inList);
        }
    }
}
