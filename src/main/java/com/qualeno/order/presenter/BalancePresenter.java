package com.qualeno.order.presenter;

import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.order.api.OrderApi;
import com.qualeno.order.model.BalanceDetailEntity;
import com.qualeno.order.model.BalanceDetailListEntity;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;
import java.util.List;

/** The changes of the logged-in user's balance, newest first, a page at a time. */
public class BalancePresenter extends BasePresenter<BaseRecyclerViewCallBack<BalanceDetailEntity>> {

    private int page = 1;

    public void loadData(final boolean refresh) {
        final int next = refresh ? 1 : page + 1;
        new ApiRequest<BalanceDetailListEntity>(new RpcCallback<BalanceDetailListEntity>() {
            @Override
            public void onSuccess(BalanceDetailListEntity data, boolean fromCache) {
                page = next;
                List<BalanceDetailEntity> items = data == null || data.getResults() == null ? new ArrayList<>() : data.getResults();
                if (getViewRef() != null) {
                    getViewRef().setData(items, !refresh);
                    getViewRef().isListFinish(items.size() < OrderApi.PAGE_SIZE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().onResponseError(code);
                }
            }
        }, ApiRequest.GET, OrderApi.BALANCE_DETAIL, BalanceDetailListEntity.class)
                .param("page", next).param("limit", OrderApi.PAGE_SIZE).start();
    }
}
