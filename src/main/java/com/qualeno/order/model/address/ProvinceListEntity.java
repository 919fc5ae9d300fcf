/*
 * Adapts the province list response by keeping the results in the items field and returning them
 * through the ListResponse getter and setter.
 */
package com.qualeno.order.model.address;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class ProvinceListEntity extends ListResponse<ProvinceEntity> {

    public List<ProvinceEntity> items;

    @Override
    public List<ProvinceEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<ProvinceEntity> results) {
        this.items = results;
    }
}
