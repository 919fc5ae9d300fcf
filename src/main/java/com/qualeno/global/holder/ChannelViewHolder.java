/*
 * Holds one row of a drag-sortable channel grid. bindChannel stores the channel and styles the row
 * by is_sticky. Sticky rows are centered, have no icons and use their own background. A touch on
 * the row's parent layout starts a drag only for a bound, non-sticky channel.
 */
package com.qualeno.global.holder;

import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.dragsortadapter.DragSortAdapter;
import com.makeramen.dragsortadapter.NoForegroundShadowBuilder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;
import com.qualeno.global.R2;
import com.qualeno.main.model.news.BaseChannelEntity;

public class ChannelViewHolder extends DragSortAdapter.ViewHolder implements View.OnTouchListener {
    /**
     * Null until bindChannel runs; onTouch checks it so touches before binding do nothing.
     */
    BaseChannelEntity channel;
    @BindView(R2.id.display_channel)
    TextView display_channel;
    @BindView(R2.id.container)
    public CardView container;
    @BindView(R2.id.parent)
    LinearLayout parent;
    @BindView(R2.id.leftIcon)
    IconView leftIcon;
    @BindView(R2.id.rightIcon)
    public IconView rightIcon;

    public ChannelViewHolder(DragSortAdapter<?> adapter, View itemView) {
        super(adapter, itemView);
        ButterKnife.bind(this, itemView);
        parent.setOnTouchListener(this);
    }

    public void bindChannel(BaseChannelEntity channel) {
        this.channel = channel;
        display_channel.setText(channel.display_name);
        rightIcon.setText(rightIcon.getContext().getString(R.string.channel_delete));
        // Holders are recycled, so both branches set visibility, gravity and background. Otherwise
        // a row would keep the styling of the channel it showed before.
        if (channel.is_sticky) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            display_channel.setGravity(Gravity.CENTER);
            container.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.sticky_channel_select_item_bg));
        } else {
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
            display_channel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            container.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.channel_select_item_bg));
        }
    }

    @Override
    public View.DragShadowBuilder getShadowBuilder(View view, Point point) {
        return new NoForegroundShadowBuilder(view, point);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The listener is only attached to parent, but the ID check still limits drags to that
        // view.
        if (v.getId() == parent.getId() && channel != null && !channel.is_sticky) {
            try {
                // Any exception from startDrag is printed and swallowed, so a failed drag leaves
                // the row as it was.
                startDrag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false leaves the touch unconsumed, so the parent's normal click and touch
        // handling still runs.
        return false;
    }
}
