/*
 * List response whose results accessors read and write the public items field.
 */
package com.qualeno.alien.model.news;

import com.qualeno.rpc.model.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class WidgetNewsListEntity extends ListResponse<WidgetNewsEntity> {
    /**
     * Starts as an empty list, so getResults returns an empty list rather than null until
     * setResults replaces it.
     */
    public List<WidgetNewsEntity> items = new ArrayList<>();

    @Override
    public List<WidgetNewsEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<WidgetNewsEntity> results) {
        this.items = results;
    }
}
