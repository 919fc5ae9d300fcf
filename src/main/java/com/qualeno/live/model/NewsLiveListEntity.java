/*
 * Wraps one page of live items as returned by LiveApi's lives and search calls. It exposes items
 * to the base list model as its results, with a fixed page size of 20, and also keeps the response
 * cursor and search id.
 */
package com.qualeno.live.model;

import com.qualeno.global.model.BaseListModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class NewsLiveListEntity extends BaseListModel<LiveEntity> {

    public String op_cursor;
    public String search_id;
    public List<LiveEntity> items=new ArrayList<>();

    @Override
    public List<LiveEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<LiveEntity> results) {
        this.items=results;
    }

    @Override
    public int getLimit() {
        return 20;
    }


}
