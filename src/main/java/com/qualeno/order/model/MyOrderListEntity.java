/*
 * Wraps a page of MyOrderEntity rows, with the ListResponse result accessors reading and replacing
 * the items field.
 */
package com.qualeno.order.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class MyOrderListEntity extends ListResponse<MyOrderEntity> {

    public List<MyOrderEntity> items;

    @Override
    public List<MyOrderEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<MyOrderEntity> results) {
        this.items=results;
    }
}
