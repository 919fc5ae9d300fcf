/*
 * Three callbacks from the sort presenter into its screen: the list to show, the end of a load,
 * and a finished delete.
 */
package com.qualeno.quotes.Main.view;

import com.qualeno.quotes.Main.model.SortEntity;

import java.util.List;

/**
 * The screen that orders and deletes the user's chosen stocks, as its presenter sees it.
 */
public interface StockSortView {

    void showSortList(List<SortEntity> list);

    void hideLoading();

    void onDeleteSuccess();
}
