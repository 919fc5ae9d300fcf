/*
 * Ties the shared paging logic to the balance detail path and its list type; all loading and view
 * updates come from PageListPresenter.
 */
package com.qualeno.order.presenter;

import com.qualeno.order.api.OrderApi;
import com.qualeno.order.model.BalanceDetailEntity;
import com.qualeno.order.model.BalanceDetailListEntity;

/** The changes of the logged-in user's balance, newest first, a page at a time. */
public class BalancePresenter extends PageListPresenter<BalanceDetailEntity, BalanceDetailListEntity> {

    public BalancePresenter() {
        super(OrderApi.BALANCE_DETAIL, BalanceDetailListEntity.class);
    }
}
