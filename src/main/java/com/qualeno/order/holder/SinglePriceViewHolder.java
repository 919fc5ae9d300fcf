/*
 * Shows one product price as the formatted amount, followed by a slash and the period unit when
 * PeriodUtil returns one. doBindData casts the item to OrderProductEntity and calls bindPrice.
 */
package com.qualeno.order.holder;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.utils.PeriodUtil;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.OrderProductEntity;

public class SinglePriceViewHolder extends BaseRecycleViewHolder {
    @BindView(R2.id.amount)
    IconView amount;


    @Override
    public void doBindData(Object data) {
        bindPrice((OrderProductEntity) data);
    }


    public SinglePriceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * For example, a formatted amount A and a unit U give A/U, while a period with no unit shows A
     * alone.
     */
    public void bindPrice(OrderProductEntity orderProductEntity) {
        String price = mContext.getString(R.string.confirm_order_amount, PriceFormatter.format(orderProductEntity.price));
        String duration = PeriodUtil.getPeriodUnit(orderProductEntity.period);
        StringBuilder builder = new StringBuilder();
        builder.append(price);
        if (!TextUtils.equals(duration, "")) {
            builder.append("/").append(duration);
        }
        amount.setText(builder.toString());
    }
}
