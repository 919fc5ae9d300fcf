/*
 * One alias of a string id, copied from the module's R class when this class initialises.
 */
package com.qualeno.order.res;

/** The order screens' string resources under the names their code uses: each one is the R value. */
public final class StringIds {
    public static final int confirm_order_amount = com.qualeno.order.R.string.confirm_order_amount;
}
