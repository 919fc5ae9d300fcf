/*
 * Adds to the list callbacks one call that carries the whole order; it is made after the product
 * list has been set.
 */
package com.qualeno.order.contract;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;
import com.qualeno.order.model.OrderDetailEntity;

/** The order detail screen (its products as the list), as OrderDetailPresenter sees it. */
public interface OrderDetailView extends BaseRecyclerViewCallBack {
    void showOrderDetail(OrderDetailEntity orderDetailEntity);
}
