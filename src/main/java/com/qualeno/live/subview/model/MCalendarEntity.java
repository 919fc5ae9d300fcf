/*
 * Page of calendar items; its items field serves as the BaseListModel results list, for both
 * reading and replacing.
 */
package com.qualeno.live.subview.model;

import com.qualeno.global.model.BaseListModel;

import java.util.List;

public class MCalendarEntity extends BaseListModel<CalendarItemBean> {

    public List<CalendarItemBean> items;


    @Override
    public List<CalendarItemBean> getResults() {
        return items;
    }

    @Override
    public void setResults(List<CalendarItemBean> articles) {
        this.items = articles;
    }
}
