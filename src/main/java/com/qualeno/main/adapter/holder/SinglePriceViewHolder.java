/*
 * Renders the one-product price as a single text. It starts with the confirm-order amount string
 * built from the formatted price, then adds "/" and the formatted period unless that period
 * formats to the permanent label. doBindData casts the adapter item and passes it to bindEntity,
 * and ButterKnife binds the amount view in the constructor.
 */
package com.qualeno.main.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.base.cusview.IconView;

import com.fenlafen.news.R;
import com.qualeno.helper.utils.text.DateTextFormatter;
import com.qualeno.helper.utils.text.PriceFormatter;
import com.qualeno.main.MainResources;
import com.qualeno.main.model.order.OrderProductEntity;

public class SinglePriceViewHolder extends BaseRecycleViewHolder {
    @BindView(R.color.day_mode_live_select_stroke_color)
    IconView amount;

    @Override
    public void doBindData(Object iViewModelType) {
        bindEntity((OrderProductEntity) iViewModelType);
    }

    public SinglePriceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindEntity(OrderProductEntity entity) {
        String priceTxt = PriceFormatter.format(entity.getPrice());
        String buyConfirmTxt = mContext.getString(MainResources.StringRes.confirm_order_amount, priceTxt);
        // Unlike the selectable row, which shows month_cn, this uses the month field run through
        // DateTextFormatter.
        String formatMonth = DateTextFormatter.format(entity.month);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(buyConfirmTxt);
        // A permanent product shows no period suffix.
        if (!TextUtils.equals(formatMonth, "永久")) {
            stringBuilder.append("/");
            stringBuilder.append(formatMonth);
        }
        // The whole text is rebuilt on each bind, so nothing from a previous item remains.
        this.amount.setText(stringBuilder.toString());
    }
}
