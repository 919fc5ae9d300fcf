/*
 * Constant aliases of two layout ids, each copied from the module's R class when this class
 * initialises.
 */
package com.qualeno.order.res;

/** The order screens' layout resources under the names their code uses: each one is the R value. */
public final class LayoutIds {
    public static final int order_view_buy_num = com.qualeno.order.R.layout.order_view_buy_num;
    public static final int order_view_confirm_top_live_real = com.qualeno.order.R.layout.order_view_confirm_top_live_real;
}
