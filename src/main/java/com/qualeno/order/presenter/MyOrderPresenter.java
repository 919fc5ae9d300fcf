/*
 * Ties PageListPresenter's paging to the order list path and its list type, adding no behaviour of
 * its own.
 */
package com.qualeno.order.presenter;

import com.qualeno.order.api.OrderApi;
import com.qualeno.order.model.MyOrderEntity;
import com.qualeno.order.model.MyOrderListEntity;

/** The logged-in user's orders, a page at a time. */
public class MyOrderPresenter extends PageListPresenter<MyOrderEntity, MyOrderListEntity> {

    public MyOrderPresenter() {
        super(OrderApi.ORDER_LIST, MyOrderListEntity.class);
    }
}
