/*
 * Adapts ListResponse to a list of LinkNewsEntity: getResults and setResults read and replace the
 * public items field directly.
 */
package com.qualeno.quotes.Sub.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class LinkNewsListEntity extends ListResponse<LinkNewsEntity> {

    public List<LinkNewsEntity> items;

    @Override
    public List<LinkNewsEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<LinkNewsEntity> results) {
        this.items = results;
    }
}
