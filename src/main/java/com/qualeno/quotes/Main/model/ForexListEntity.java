/*
 * Wraps a list of ForexEntity as a ListResponse, exposing the public results field through the
 * getResults and setResults overrides.
 */
package com.qualeno.quotes.Main.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class ForexListEntity extends ListResponse<ForexEntity> {

    public List<ForexEntity> results;

    @Override
    public List<ForexEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<ForexEntity> results) {
        this.results = results;
    }
}
