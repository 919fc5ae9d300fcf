/*
 * Fetches a list one page at a time from the given path and remembers the last page that loaded.
 * Each page goes to the view, replacing the rows on refresh and appending them otherwise.
 * Subclasses only fix the path and the list type.
 */
package com.qualeno.order.presenter;

import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.order.api.OrderApi;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.model.ListResponse;

import java.util.ArrayList;
import java.util.List;

/** One of the logged-in user's lists (orders, balance changes), a page at a time, from its path. */
public class PageListPresenter<D, L extends ListResponse<D>> extends BasePresenter<BaseRecyclerViewCallBack<D>> {

    private final String path;
    private final Class<L> listType;
    /**
     * The page number of the last successful load; pages start at 1.
     */
    private int page = 1;

    protected PageListPresenter(String path, Class<L> listType) {
        this.path = path;
        this.listType = listType;
    }

    public void loadData(final boolean refresh) {
        // A refresh asks for page 1, and anything else asks for the page after the last one that
        // loaded; for example, after pages 1 and 2 have loaded, loadData(false) requests page 3.
        final int next = refresh ? 1 : page + 1;
        new ApiRequest<L>(new RpcCallback<L>() {
            @Override
            public void onSuccess(L data, boolean fromCache) {
                // Updated only on success, so a failed load is retried with the same page number.
                page = next;
                // A null response or a null result list counts as an empty page.
                List<D> items = data == null || data.getResults() == null ? new ArrayList<>() : data.getResults();
                if (getViewRef() != null) {
                    getViewRef().setData(items, !refresh);
                    // With PAGE_SIZE 20, a page of 20 items leaves more to load, while a page of
                    // 19 items or an empty page ends the list.
                    getViewRef().isListFinish(items.size() < OrderApi.PAGE_SIZE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().onResponseError(code);
                }
            }
        }, ApiRequest.GET, path, listType)
                .param("page", next).param("limit", OrderApi.PAGE_SIZE).start();
    }
}
