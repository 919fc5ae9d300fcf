/*
 * Shows a channel from the unselected grid. The right icon is labelled with the "add" string, the
 * left icon is hidden and the name is left-aligned. The base holder's doBindData path delegates to
 * bindChannel.
 */
package com.qualeno.global.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;
import com.qualeno.global.R2;
import com.qualeno.main.model.news.BaseChannelEntity;

public class UnSelectChannelViewHolder extends BaseRecycleViewHolder {
    @BindView(R2.id.display_channel)
    TextView display_channel;
    @BindView(R2.id.leftIcon)
    IconView leftIcon;
    @BindView(R2.id.rightIcon)
    public IconView rightIcon;

    @Override
    public void doBindData(Object o) {
        // Throws ClassCastException if the adapter binds anything that is not a BaseChannelEntity.
        bindChannel((BaseChannelEntity) o);
    }

    public UnSelectChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindChannel(BaseChannelEntity channel) {
        rightIcon.setText(rightIcon.getContext().getString(R.string.channel_add));
        display_channel.setText(channel.display_name);
        // INVISIBLE rather than GONE keeps the icon's space, so the name sits where it would with
        // the icon shown.
        leftIcon.setVisibility(View.INVISIBLE);
        display_channel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }


}
