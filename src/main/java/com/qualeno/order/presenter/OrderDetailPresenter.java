/*
 * Reads the order keys once from the extras when it is constructed and sends them with every
 * loadData request. A successful response is flattened into one product list, virtual products
 * first and then physical ones, and given to the list callbacks. The whole entity follows for the
 * rest of the screen. A failure reaches the view as onResponseError with its code.
 */
package com.qualeno.order.presenter;

import android.os.Bundle;

import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.order.api.OrderApi;
import com.qualeno.order.contract.OrderDetailView;
import com.qualeno.order.model.DetailProductEntity;
import com.qualeno.order.model.OrderDetailEntity;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;
import java.util.List;

/** One order ("order_no", "order_type" of the extras) with its virtual and physical products. */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    private final String orderNo;
    private final String orderType;

    public OrderDetailPresenter(Bundle extras) {
        // Missing extras leave both keys null, and they are still passed as params.
        orderNo = extras == null ? null : extras.getString("order_no");
        orderType = extras == null ? null : extras.getString("order_type");
    }

    public void loadData() {
        new ApiRequest<OrderDetailEntity>(new RpcCallback<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity data, boolean fromCache) {
                // A null response leaves the view unchanged.
                if (getViewRef() == null || data == null) {
                    return;
                }
                List<DetailProductEntity> products = new ArrayList<>();
                // Null product lists are replaced in the entity itself, so showOrderDetail also
                // sees empty lists rather than null.
                if (data.virtual_products == null) {
                    data.virtual_products = new ArrayList<>();
                }
                if (data.physical_products == null) {
                    data.physical_products = new ArrayList<>();
                }
                products.addAll(data.virtual_products);
                products.addAll(data.physical_products);
                // false replaces the list instead of appending to it.
                getViewRef().setData(products, false);
                // The detail arrives as a single page, so the list is always marked finished.
                getViewRef().isListFinish(true);
                getViewRef().showOrderDetail(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getViewRef() != null) {
                    getViewRef().onResponseError(code);
                }
            }
        }, ApiRequest.GET, OrderApi.ORDER_DETAIL, OrderDetailEntity.class)
                .param("order_no", orderNo).param("order_type", orderType).start();
    }
}
