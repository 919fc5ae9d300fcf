/*
 * Reading-history adapter built on BaseRecycleAdapter that also serves the sticky headers:
 * getHeaderId groups rows by calendar day, and rows with the same id share one heading built by
 * onCreateHeaderViewHolder and filled by onBindHeaderViewHolder. Header positions count the
 * adapter's head views, so both header methods subtract getHeadViewSize() before reading an item.
 */
package com.qualeno.find.Main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.find.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The reading history rows (title and reading time, with a delete menu), under a sticky heading
 * for each day they were read. A tap on the delete menu reaches the item click listener with the
 * menu view.
 */
public class HistoryAdapter extends BaseRecycleAdapter<NewsReadEntity, HistoryAdapter.HistoryViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    @Override
    public HistoryViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_recycler_item_history, parent, false));
    }

    @Override
    public void binderItemHolder(HistoryViewHolder holder, int position) {
        NewsReadEntity item = getItem(position);
        holder.titleTv.setText(item.title);
        // A new SimpleDateFormat is created on each bind, and the time shows in the default time
        // zone.
        holder.timeTv.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(item.read_time)));
        holder.menuView.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                // item and position are captured at bind time, so the listener gets the values of
                // the last bind.
                adapterItemClickListener.onViewClick(v, item, position);
            }
        });
    }

    /** The day of the reading (rows read the same day share their heading); none off the rows. */
    @Override
    public long getHeaderId(int position) {
        int p = position - getHeadViewSize();
        if (p < 0 || p >= getListItemCount()) {
            // E.g. with 1 head view, position 0 gives p = -1 and so no heading.
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getItem(p).read_time);
        // Day of year is at most 366, so year × 1000 plus it is unique per day; e.g. day 33 of
        // year Y gives Y×1000+33.
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The heading layout's root must be a TextView, since onBindHeaderViewHolder casts
        // itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.find_recycler_sticky_item_history, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        int p = position - getHeadViewSize();
        // Uses the same offset as getHeaderId, so the heading shows the date of the row it was
        // asked for, as yyyy-MM-dd.
        if (p >= 0 && p < getListItemCount()) {
            ((TextView) holder.itemView).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(getItem(p).read_time)));
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;
        final TextView timeTv;
        final View menuView;

        HistoryViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.historyTitleTv);
            timeTv = itemView.findViewById(R.id.historyTimeTv);
            // smMenuViewRight is the delete menu whose clicks go to the item click listener.
            menuView = itemView.findViewById(R.id.smMenuViewRight);
        }
    }
}
