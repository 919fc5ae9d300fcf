/*
 * Page of live entries that also carries a cursor and a search id. Its items serve as the
 * BaseListModel results, and its limit is fixed at 20.
 */
package com.qualeno.live.subview.model;

import com.qualeno.global.model.BaseListModel;

import java.util.List;

public class NewsLiveListEntity extends BaseListModel<LiveEntity> {

    public List<LiveEntity> items;
    public String op_cursor;
    public String search_id;

    @Override
    public List<LiveEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<LiveEntity> articles) {
        this.items = articles;
    }


    @Override
    public int getLimit() {
        return 20;
    }
}
