package com.qualeno.live.subview.model;

import com.qualeno.rpc.response.ListResponse;

import java.util.List;

/**
 * Calendar list response; results are backed by items.
 */
public class MCalendarEntity extends ListResponse<CalendarItemBean> {

    public List<CalendarItemBean> items;


    @Override
    public List<CalendarItemBean> getResults() {
        // Returns the same list the response holds, which may be null.
        return items;
    }

    @Override
    public void setResults(List<CalendarItemBean> articles) {
        this.items = articles;
    }
}
