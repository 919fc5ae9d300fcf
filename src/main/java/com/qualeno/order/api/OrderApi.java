/*
 * Relative paths passed to ApiRequest, and the page size that PageListPresenter both sends as the
 * limit and uses to detect the last page.
 */
package com.qualeno.order.api;

/** Paths of the order, balance and address api, under ApiUrls.apiUrl. */
public class OrderApi {
    public static final String ORDER_LIST = "order/list";
    public static final String ORDER_DETAIL = "order/detail";
    public static final String BALANCE_DETAIL = "user/balance/detail";
    public static final String ADDRESS = "address";
    public static final String ADDRESS_LIST = "address/list";
    public static final String PROVINCES = "address/provinces";
    /**
     * A page with fewer items than this ends the list.
     */
    public static final int PAGE_SIZE = 20;
}
