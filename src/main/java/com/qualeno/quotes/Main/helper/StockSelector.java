/*
 * Keeps the process-wide set of chosen symbols and toggles one symbol in the saved custom list.
 * load() refills the set from the server. toggle() first flips the set so the UI can answer at
 * once, then re-reads the list, saves it with or without the symbol, and refills the set from the
 * result. isSelected only reads the set, so its answer is only as fresh as the last load or save.
 */
package com.qualeno.quotes.Main.helper;

import android.text.TextUtils;

import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Sub.api.QuotesApi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The user's choice of stocks made on the search screen: adds or removes one stock in the user's
 * custom list (quotes/custom, which the sort screen and the quotes lists read) and tells its
 * listener. The list as last read or saved is shared by every selector of the app's process.
 */
public class StockSelector {

    /**
     * The set keeps insertion order and is guarded by locking on itself, because it is filled on
     * worker threads and read on the UI thread.
     */
    private static final Set<String> SELECTED = new LinkedHashSet<>();
    /** One save after the other, so that each reads the list the one before saved. */
    private static final Scheduler SAVES = Schedulers.from(Executors.newSingleThreadExecutor());

    /** Reads the custom list into the choice; a failed read leaves the choice as it was. */
    public static Observable<List<SortEntity>> load() {
        return QuotesApi.Factory.create().customStocks()
                .doOnNext(StockSelector::keep)
                .onErrorReturn(throwable -> null);
    }

    /**
     * A null list empties the choice.
     */
    private static void keep(List<SortEntity> list) {
        synchronized (SELECTED) {
            SELECTED.clear();
            if (list != null) {
                for (SortEntity entity : list) {
                    SELECTED.add(entity.symbol);
                }
            }
        }
    }

    private final String symbol;
    private final SelectionListener listener;

    public StockSelector(String symbol, SelectionListener listener) {
        this.symbol = symbol;
        this.listener = listener;
    }

    /**
     * Checks the given symbol, not the selector's own.
     */
    public boolean isSelected(String symbol) {
        synchronized (SELECTED) {
            return SELECTED.contains(symbol);
        }
    }

    /** Adds the stock when it is not chosen, else removes it. */
    public void toggle() {
        boolean selected;
        synchronized (SELECTED) {
            // If add succeeds, the symbol was absent and the result is true; otherwise remove
            // takes it out and the result is false.
            selected = SELECTED.add(symbol) || !SELECTED.remove(symbol);
        }
        final boolean add = selected;
        QuotesApi.Factory.create().customStocks()
                .subscribeOn(SAVES)
                .flatMap(list -> {
                    List<String> symbols = new ArrayList<>();
                    if (list != null) {
                        for (SortEntity entity : list) {
                            // Matching is exact, so the symbol is dropped wherever it stands and,
                            // when added, goes to the end of the list.
                            if (!symbol.equals(entity.symbol)) {
                                symbols.add(entity.symbol);
                            }
                        }
                    }
                    if (add) {
                        symbols.add(symbol);
                    }
                    return QuotesApi.Factory.create().saveCustomStocks(TextUtils.join(",", symbols));
                })
                .subscribe(StockSelector::keep, throwable -> {
                });
        // The listener hears the toggled state straight away, before the save finishes.
        if (listener != null) {
            listener.onSelectionChanged(selected);
        }
    }
}
