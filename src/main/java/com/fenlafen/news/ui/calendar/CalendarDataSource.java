/*
 * Calendar row source: getItemViewType picks title or event rows from calendarType,
 * onCreateViewHolder builds the matching item view, and onBindViewHolder hands that view the title
 * text or the whole event.
 */
package com.fenlafen.news.ui.calendar;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.entity.CalendarInfo;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;

/**
 * The rows of the calendar list: title rows and event rows.
 */
public class CalendarDataSource extends BaseAdapter<CalendarInfo.ResultsEntity> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    public CalendarDataSource(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact text "title", as set by CalendarPresenter, makes a heading; null or any
        // other value is an event row.
        return "title".equals(getData().getItem(position).getCalendarType()) ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new BaseViewHolder<CalendarTitleItemView>(new CalendarTitleItemView(parent.getContext(), parent));
        }
        return new BaseViewHolder<CalendarItemView>(new CalendarItemView(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CalendarInfo.ResultsEntity item = getData().getItem(position);
        // Branches on the holder's view, not the item, so it relies on getItemViewType and
        // onCreateViewHolder agreeing for the same position.
        if (holder.getItemView() instanceof CalendarTitleItemView) {
            ((CalendarTitleItemView) holder.getItemView()).bindItem(item.getTitle());
        } else {
            ((CalendarItemView) holder.getItemView()).bindItem(item);
        }
    }
}
