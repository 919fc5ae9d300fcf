/*
 * Adapts a list response of BalanceDetailEntity records to ListResponse, backing getResults and
 * setResults with the single items field.
 */
package com.qualeno.order.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class BalanceDetailListEntity extends ListResponse<BalanceDetailEntity>{

    public List<BalanceDetailEntity> items;

    @Override
    public List<BalanceDetailEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<BalanceDetailEntity> results) {
        this.items=results;
    }
}
