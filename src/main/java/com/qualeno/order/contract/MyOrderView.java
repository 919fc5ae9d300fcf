package com.qualeno.order.contract;

import com.qualeno.baseui.base.BaseRecyclerViewCallBack;

/** The my orders list, as MyOrderPresenter sees it. */
public interface MyOrderView extends BaseRecyclerViewCallBack {
}
