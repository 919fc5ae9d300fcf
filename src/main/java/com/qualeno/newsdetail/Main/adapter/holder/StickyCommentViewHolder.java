/*
 * Holds the single TextView of the comment-count header and writes the total into it.
 */
package com.qualeno.newsdetail.Main.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The header above the comment rows: how many comments the article has.
 */
public class StickyCommentViewHolder extends RecyclerView.ViewHolder {
    private final TextView countTv;

    public StickyCommentViewHolder(View itemView) {
        super(itemView);
        // The row view must be a TextView or a ViewGroup whose first child is one; any other
        // layout fails here with a ClassCastException.
        countTv = itemView instanceof TextView ? (TextView) itemView : (TextView) ((android.view.ViewGroup) itemView).getChildAt(0);
    }

    public void bindData(int count) {
        countTv.setText("全部评论 (" + count + ")");
    }
}
