/*
 * Shows a group as a summary row: its title goes to summaryTv and its time string goes to
 * updateTimeTv, with no formatting.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.qualeno.topic.R;
import com.qualeno.topic.main.model.child.ContentGroupEntity;

public class TopicSummaryViewHolder extends ParentViewHolder {

    @BindView(R.id.updateTime)
    TextView updateTimeTv;
    @BindView(R.id.summaryTv)
    TextView summaryTv;

    public TopicSummaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(ContentGroupEntity entity) {
        // A null title or time leaves the text view empty, since TextView treats null text as
        // empty.
        summaryTv.setText(entity.title);
        updateTimeTv.setText(entity.time);
    }
}
