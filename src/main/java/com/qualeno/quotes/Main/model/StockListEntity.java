/*
 * Wraps SearchStockEntity results as a ListResponse and reports the separate count field as the
 * total, so the total is whatever count holds rather than the size of results.
 */
package com.qualeno.quotes.Main.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class StockListEntity extends ListResponse<SearchStockEntity> {
    public List<SearchStockEntity> results;
    public int count;

    @Override
    public List<SearchStockEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<SearchStockEntity> results) {
        this.results = results;
    }

    @Override
    public long getTotalCount() {
        // The int count widens to long without loss.
        return count;
    }
}
