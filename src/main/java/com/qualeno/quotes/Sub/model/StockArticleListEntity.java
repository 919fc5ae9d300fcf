/*
 * Adapts ListResponse to a list of StockArticleEntity, keeping the results in the public items
 * field that getResults and setResults read and replace.
 */
package com.qualeno.quotes.Sub.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class StockArticleListEntity extends ListResponse<StockArticleEntity> {

    public List<StockArticleEntity> items;

    @Override
    public List<StockArticleEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<StockArticleEntity> results) {
        this.items = results;
    }
}
