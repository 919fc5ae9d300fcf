/*
 * Expandable adapter of a topic's groups. ExpandableRecyclerAdapter flattens the groups into
 * mItemList as parent and child rows, and this class creates their holders. getItemViewType picks
 * out the group flagged isFirst so that it gets a summary holder instead of a parent holder.
 * Parent binding dispatches on the holder class, and children go to
 * TopicChildViewHolder.bindContent. setData swaps the groups in place and rebuilds the flattened
 * list.
 */
package com.qualeno.topic.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapterHelper;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.qualeno.main.R;
import com.qualeno.topic.main.adapter.viewholder.TopicChildViewHolder;
import com.qualeno.topic.main.adapter.viewholder.TopicParentViewHolder;
import com.qualeno.topic.main.adapter.viewholder.TopicSummaryViewHolder;
import com.qualeno.topic.main.model.child.ContentEntity;
import com.qualeno.topic.main.model.child.ContentGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's groups, each a header row with its articles under it; the group flagged isFirst is
 * the topic's summary row.
 */
public class TopicGroupAdapter extends ExpandableRecyclerAdapter<ParentViewHolder, TopicChildViewHolder> {
    /**
     * Must differ from every view type that super.getItemViewType returns, or summary rows and
     * ordinary rows would share holders.
     */
    private static final int TYPE_SUMMARY = 2;
    private final List<ContentGroupEntity> groups;

    public TopicGroupAdapter(List<ContentGroupEntity> groups) {
        // Copies the caller's list, so setData's clear and addAll change only this adapter's copy
        // and never the list passed in.
        this(new ArrayList<>(groups), true);
    }

    private TopicGroupAdapter(ArrayList<ContentGroupEntity> groups, boolean own) {
        super(groups);
        // Kept so setData can refill the same list that was handed to super.
        this.groups = groups;
    }

    /** Shows another list of groups. */
    public void setData(List<ContentGroupEntity> list) {
        groups.clear();
        groups.addAll(list);
        // Rows are read from mItemList, so refilling groups alone would not change what is shown;
        // mItemList is rebuilt from the new groups before notifying.
        mItemList.clear();
        mItemList.addAll(ExpandableRecyclerAdapterHelper.generateParentChildItemList(groups));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getListItem(position);
        // Only parent rows can be summaries, and every parent item is cast to ContentGroupEntity.
        // For groups A (isFirst) and B, A's row gets TYPE_SUMMARY, while B's row and all child
        // rows keep the library's types.
        if (item instanceof ParentWrapper && ((ContentGroupEntity) ((ParentWrapper) item).getParentListItem()).isFirst) {
            return TYPE_SUMMARY;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUMMARY) {
            TopicSummaryViewHolder holder = new TopicSummaryViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_recycler_item_summary, parent, false));
            // This branch skips super.onCreateViewHolder, so it sets the expand and collapse
            // listener itself; this lets the summary row toggle its group through this adapter.
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return new TopicParentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_recycler_item_parent, parent, false));
    }

    @Override
    public TopicChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new TopicChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_recycler_item_child, parent, false));
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder holder, int position, ParentListItem item) {
        // Summary holders are tested first; any other parent holder came from
        // onCreateParentViewHolder and so is a TopicParentViewHolder.
        if (holder instanceof TopicSummaryViewHolder) {
            ((TopicSummaryViewHolder) holder).bindData((ContentGroupEntity) item);
        } else {
            ((TopicParentViewHolder) holder).bindData((ContentGroupEntity) item);
        }
    }

    @Override
    public void onBindChildViewHolder(TopicChildViewHolder holder, int position, Object child) {
        // Children are cast to ContentEntity, so a group's child list must hold only ContentEntity
        // items.
        holder.bindContent((ContentEntity) child);
    }
}
