/*
 * Shows one balance change as a row with its creation date, amount and description. doBindData
 * casts the item to BalanceDetailEntity and calls bindEntity, which fills the three TextViews and
 * picks the amount color from the sign of the change.
 */
package com.qualeno.order.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.BalanceDetailEntity;

public class BalanceDetailViewHolder extends BaseRecycleViewHolder {
    @BindView(R2.id.date)
    TextView date;
    @BindView(R2.id.amount)
    TextView amount;
    @BindView(R2.id.desc)
    TextView desc;


    @Override
    public void doBindData(Object data) {
        bindEntity((BalanceDetailEntity) data);
    }

    public BalanceDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(BalanceDetailEntity entity) {
        date.setText(DateFormatUtils.format(entity.created_at, ""));

        // Strictly positive changes use color_333333, and zero or negative changes use
        // color_1482f0. For example, balance_changed 500 takes the first branch, while 0 or -500
        // take the second.
        if (entity.balance_changed > 0) {
            amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            amount.setText("" + PriceFormatter.format(entity.balance_changed));
        } else {
            amount.setTextColor(ContextCompat.getColor(mContext, R.color.color_1482f0));
            amount.setText(PriceFormatter.format(entity.balance_changed));
        }

        desc.setText(entity.description);
    }
}
