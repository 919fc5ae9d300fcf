/*
 * Carries one pushed order to its listeners; the order is set once and only read back.
 */
package cn.brirevio.artist.event;

import cn.brirevio.artist.model.quote.ForeignOrderModel;

/**
 * An order's status pushed by the quote socket.
 */
public class OrderStatuChangeEvent {

    /**
     * Holds the order exactly as passed in, including null.
     */
    private ForeignOrderModel order;

    public OrderStatuChangeEvent(ForeignOrderModel order) {
        this.order = order;
    }

    public ForeignOrderModel getOrder() {
        return order;
    }
}
