/*
 * Shows one selectable price option: a period label with the price, an optional struck-through
 * discount text and a checkbox that mirrors the entity's isSelected flag. The constructor binds
 * the views and sets the strike-through style and maximum width once. bindPrice then fills in the
 * values on each bind, which doBindData triggers after casting the item to OrderProductEntity.
 */
package com.qualeno.order.holder;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.utils.PeriodUtil;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.screen.DpUtils;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.OrderProductEntity;

public class PriceItemViewHolder extends BaseRecycleViewHolder {
    @BindView(R2.id.showPrice)
    IconView showPrice;
    @BindView(R2.id.showOriginPrice)
    TextView showOriginPrice;
    @BindView(R2.id.discount_parent)
    LinearLayout discountParent;
    @BindView(R2.id.cb)
    public CheckBox cb;

    @Override
    public void doBindData(Object data) {
        bindPrice((OrderProductEntity) data);
    }


    public PriceItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // setFlags replaces all existing paint flags with strike-through alone.
        showOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // For a 1080px-wide screen at density 3: (1080 - 105) / 2 = 487 after integer division,
        // and subtracting the 135px margin gives a maximum width of 352px.
        int maxWidthFirstCard = (DpUtils.getScreenWidth() - DpUtils.dpToPx(35)) / 2;

        int margin = DpUtils.dpToPx(45);
        showOriginPrice.setMaxWidth(maxWidthFirstCard - margin);
    }

    public void bindPrice(OrderProductEntity orderProductEntity) {
        String price = mContext.getString(R.string.confirm_order_amount, PriceFormatter.format(orderProductEntity.price));

        // The text is the period label, two spaces and the formatted price, in that order, and the
        // price string is then passed separately to highlight with the blue color.
        String text = ClipboardUtil.join(new String[]{PeriodUtil.getPeriodLabel(orderProductEntity.period), "  ", price});

        ClipboardUtil.highlight(text, showPrice, price, ContextCompat.getColor(mContext, R.color.day_mode_text_color_1482f0));

        // A null or empty discount_text hides the whole discount row, and showOriginPrice keeps
        // whatever text it had before.
        if (TextUtils.isEmpty(orderProductEntity.discount_text)) {
            discountParent.setVisibility(View.GONE);
        } else {
            discountParent.setVisibility(View.VISIBLE);
            showOriginPrice.setText(orderProductEntity.discount_text);
        }

        // The checkbox is set from the entity on every bind, so a recycled row never keeps the
        // previous item's check state.
        cb.setChecked(orderProductEntity.isSelected);
    }
}
