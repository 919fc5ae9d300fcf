/*
 * List response that keeps GlobalEntity results in its own field, which stays null until
 * setResults is called.
 */
package com.qualeno.alien.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class GlobalListEntity extends ListResponse<GlobalEntity> {
    private List<GlobalEntity> results;

    @Override
    public List<GlobalEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<GlobalEntity> results) {
        this.results = results;
    }
}
