/*
 * Settlement view of one full-payment order: parent order, sub orders, invoice, delivery address
 * and seller address.
 */
package cn.brirevio.artist.model.store.order;

import cn.brirevio.artist.model.store.user.ShopAddressInfo;
import cn.brirevio.artist.model.store.user.TransportInfo;

import java.util.List;

/**
 * 全款交易下单订单结算时线上订单 查询到的订单对象
 */
public class FullOrderInfo {
    /**
     * 子订单项集合
     */
    public List<FullPositionOrderInfo> orderSub;
    /**
     * 订单发票信息
     */
    public OrderInvoiceInfo orderInvoice;
    /**
     * 收货地址信息
     */
    public TransportInfo deliveryInfo;
    /**
     * 卖家地址信息
     */
    public ShopAddressInfo shopAddr;
    /**
     * 父订单
     */
    public FullSubOrderInfo order;

    public int getOrderStatus() {
        // Status comes only from the first sub order, and the parent order's own order_status is
        // not read; -1 is returned when there are no sub orders.
        if (orderSub != null && !orderSub.isEmpty()) {
            return orderSub.get(0).order_status;
        }
        return -1;
    }
}
