/*
 * Adapts ListResponse for purchased entries by keeping the results in the public items field, so
 * getResults and setResults read and replace that same list reference.
 */
package com.qualeno.global.model.purchased;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class PurchasedListEntity extends ListResponse<PurchasedEntity> {
    public List<PurchasedEntity> items;

    @Override
    public List<PurchasedEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<PurchasedEntity> results) {
        this.items=results;
    }
}
