/*
 * Pairs five URL strings, written under two different scheme-and-host prefixes, with four order
 * and address activity classes through Router.map.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.order.ui.AddressEditActivity;
import com.qualeno.order.ui.AddressManagerActivity;
import com.qualeno.order.ui.BalanceDetailActivity;
import com.qualeno.order.ui.MyOrderActivity;

public final class RouterInit_order {

  public static final void init() {
    Router.map("app://shop.example/address/edit", AddressEditActivity.class);
    Router.map("wscn://qualeno.com/balance/detail", BalanceDetailActivity.class);
    Router.map("wscn://qualeno.com/user/order", MyOrderActivity.class);
    // Both the shipping-address and address-select paths lead to AddressManagerActivity.
    Router.map("app://shop.example/user/shippingaddress", AddressManagerActivity.class);
    Router.map("app://shop.example/address/select", AddressManagerActivity.class);
  }

}
