/*
 * Holds the sort screen's list in sortList and writes it back as a comma-joined symbol string.
 * Reordering and single-row deletes save a copy of sortList as it stands. deleteStocks saves
 * sortList minus the selected entities and adopts that list only after the server accepts it.
 * Every save hides the view's loading state whether it succeeds or fails.
 */
package com.qualeno.quotes.Main.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Main.view.StockSortView;
import com.qualeno.quotes.Sub.api.QuotesApi;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the user's chosen stocks, saves their order, and deletes the selected ones on the server.
 * A failed request keeps the list as it was shown.
 */
public class StockSortPresenter extends BasePresenter<StockSortView> {

    /**
     * Starts empty, so a failed first load shows an empty list.
     */
    private List<SortEntity> sortList = new ArrayList<>();

    public void loadSortList() {
        QuotesApi.Factory.create().customStocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> list) {
                        // The received list itself is kept, not a copy.
                        sortList = list == null ? new ArrayList<SortEntity>() : list;
                        if (getViewRef() != null) {
                            getViewRef().showSortList(sortList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getViewRef() != null) {
                            getViewRef().showSortList(sortList);
                        }
                    }
                });
    }

    /** Saves the shown list (its order, without the rows deleted on screen). */
    public void saveSortList() {
        save(new ArrayList<>(sortList), false);
    }

    /** Deletes the selected stocks. */
    public void deleteStocks(List<SortEntity> selected) {
        if (selected == null || selected.isEmpty()) {
            return;
        }
        List<SortEntity> kept = new ArrayList<>(sortList);
        // Entities are matched with SortEntity.equals, and every equal copy is removed.
        kept.removeAll(selected);
        save(kept, true);
    }

    /** A row was deleted on screen by its swipe menu: the list without it is saved. */
    public void onDeleteDone() {
        save(new ArrayList<>(sortList), false);
    }

    private void save(final List<SortEntity> list, final boolean deleting) {
        // The symbols are joined in list order: [A, B, C] becomes "A,B,C".
        StringBuilder symbols = new StringBuilder();
        for (SortEntity entity : list) {
            if (symbols.length() > 0) {
                symbols.append(',');
            }
            symbols.append(entity.symbol);
        }
        QuotesApi.Factory.create().saveCustomStocks(symbols.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> saved) {
                        if (deleting) {
                            // For plain saves the list is already a copy of sortList, so only a
                            // delete replaces it.
                            sortList = list;
                        }
                        StockSortView view = getViewRef();
                        if (view != null) {
                            view.hideLoading();
                            if (deleting) {
                                // The list is shown again only after a delete, because the rows
                                // were not removed on screen before the save.
                                view.showSortList(sortList);
                                view.onDeleteSuccess();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
    }
}
