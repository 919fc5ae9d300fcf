/*
 * Shows a section header row by casting the item to HeaderItem and writing its title into the
 * single bound TextView.
 */
package com.qualeno.quotes.Sub.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.quotes.R2;
import com.qualeno.quotes.Sub.model.HeaderItem;

public class HeaderViewHolder extends BaseRecycleViewHolder<Object> {

    @BindView(R2.id.titleTv)
    TextView titleTv;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void doBindData(Object item) {
        // Any other item type throws ClassCastException, so only HeaderItem objects may reach this
        // holder.
        HeaderItem headerItem = (HeaderItem) item;
        titleTv.setText(headerItem.title);
    }
}
