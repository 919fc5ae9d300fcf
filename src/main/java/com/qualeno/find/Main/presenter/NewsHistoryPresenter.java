/*
 * Pages the stored reading history into the list screen. loadHistory reads the whole history from
 * NewsReadHistory on each call and copies the next PAGE_SIZE entries into shown, the rows the view
 * has. deleteItem and openItem take positions in shown, so they rely on the view's rows matching
 * it. Deletes and clears write through to the stored history first and then redraw the view.
 */
package com.qualeno.find.Main.presenter;

import android.content.Context;

import cn.brirevio.base.ContextManager;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.find.Main.model.NewsReadHistory;
import com.qualeno.find.Main.widget.NewsHistoryView;
import com.qualeno.helper.utils.router.UrlRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading history list: pages of PAGE_SIZE from the device's history, newest first; a row can
 * be deleted, the whole history cleared, and a row opens its article again.
 */
public class NewsHistoryPresenter extends BasePresenter<NewsHistoryView> {
    static final int PAGE_SIZE = 20;
    /**
     * The rows handed to the view so far, in the same order; positions from the view index into
     * it.
     */
    private final List<NewsReadEntity> shown = new ArrayList<>();

    /** refresh: from the first page again; otherwise the next page after those shown. */
    public void loadHistory(boolean refresh) {
        NewsHistoryView view = getViewRef();
        if (view == null) {
            return;
        }
        List<NewsReadEntity> all = NewsReadHistory.all();
        // A next page starts after the rows already shown, e.g. with 20 shown of 45 stored, from
        // is 20 and the page adds rows 20 to 39.
        int from = refresh ? 0 : shown.size();
        if (refresh) {
            shown.clear();
        }
        // Both ends are capped at the list size, so a page past the end adds nothing instead of
        // throwing; with 45 stored and 40 shown, the last page adds five.
        shown.addAll(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
        // The view gets a copy, so later changes to shown don't change its data.
        view.setData(new ArrayList<>(shown), refresh);
        // The list counts as finished once every stored row is shown, which includes an empty
        // history.
        view.isListFinish(shown.size() >= all.size());
    }

    public void clearHistory() {
        NewsReadHistory.clear();
        shown.clear();
        NewsHistoryView view = getViewRef();
        if (view != null) {
            view.setData(new ArrayList<>(), true);
            view.isListFinish(true);
        }
    }

    public void deleteItem(int position) {
        if (position < 0 || position >= shown.size()) {
            return;
        }
        // The row leaves both shown and the stored history by its id, so the view's positions stay
        // matched to shown.
        NewsReadHistory.remove(shown.remove(position).id);
        NewsHistoryView view = getViewRef();
        if (view != null) {
            view.setData(new ArrayList<>(shown), false);
            view.notifyDateRangeChange();
        }
    }

    public void openItem(int position) {
        if (position < 0 || position >= shown.size()) {
            return;
        }
        NewsHistoryView view = getViewRef();
        // Uses the view as the context when it is one, otherwise the application.
        Context context = view instanceof Context ? (Context) view : ContextManager.getInstance().getApplication();
        UrlRouter.open(shown.get(position).uri, context);
    }
}
