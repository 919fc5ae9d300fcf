package com.qualeno.order.presenter;

import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.order.api.OrderApi;
import com.qualeno.order.contract.MyOrderView;
import com.qualeno.order.model.MyOrderEntity;
import com.qualeno.order.model.MyOrderListEntity;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;
import java.util.List;

/** The logged-in user's orders, a page at a time. */
public class MyOrderPresenter extends BasePresenter<MyOrderView> {

    private int page = 1;

    public void loadData(final boolean refresh) {
        final int next = refresh ? 1 : page + 1;
        new ApiRequest<MyOrderListEntity>(new RpcCallback<MyOrderListEntity>() {
            @Override
            public void onSuccess(MyOrderListEntity data, boolean fromCache) {
                page = next;
                List<MyOrderEntity> items = data == null || data.getResults() == null ? new ArrayList<>() : data.getResults();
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
        }, ApiRequest.GET, OrderApi.ORDER_LIST, MyOrderListEntity.class)
                .param("page", next).param("limit", OrderApi.PAGE_SIZE).start();
    }
}
