/*
 * Shows a group's title in a parent row and hides the text view when the title is null or empty.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.qualeno.topic.R;
import com.qualeno.topic.main.model.child.ContentGroupEntity;

public class TopicParentViewHolder extends ParentViewHolder {


    @BindView(R.id.parentTv)
    TextView parentTv;

    public TopicParentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bindData(ContentGroupEntity entity) {
        // Visibility is set in both branches because a recycled holder may still be hidden from an
        // earlier group that had no title.
        if (TextUtils.isEmpty(entity.title)) {
            parentTv.setVisibility(View.GONE);
        } else {
            parentTv.setVisibility(View.VISIBLE);
        }
        parentTv.setText(entity.title);
    }
}
