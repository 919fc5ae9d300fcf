/*
 * View contract receiving an address, and a product with a subscribed flag.
 */
package com.qualeno.main.listener;

import com.qualeno.main.model.order.AddressEntity;
import com.qualeno.main.model.purchased.ProductEntity;

public interface OrderView {
    void showAddress(AddressEntity addressEntity);

    void showProduct(boolean isSubscribed, ProductEntity CompanyInfo);
}
