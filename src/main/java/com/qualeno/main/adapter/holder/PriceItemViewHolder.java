/*
 * Shows one selectable price row: the period text followed by the formatted amount in an accent
 * colour, an optional struck-through discount line, and a checkbox that mirrors the entity's
 * selection. The constructor binds views through ButterKnife and styles the discount text once.
 * doBindData casts the adapter's item and passes it to bindEntity, which runs on every rebind.
 */
package com.qualeno.main.adapter.holder;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;
import cn.brirevio.base.cusview.IconView;

import com.fenlafen.news.R;
import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.helper.utils.text.PriceFormatter;
import com.qualeno.helper.utils.text.SpanTextUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.model.order.OrderProductEntity;

public class PriceItemViewHolder extends BaseRecycleViewHolder {
    @BindView(R.color.liduo_color)
    public CheckBox cb;
    @BindView(R.color.text_select_bg)
    LinearLayout discountParent;
    @BindView(2131493528)
    TextView showOriginPrice;
    @BindView(2131493529)
    IconView showPrice;

    @Override
    public void doBindData(Object iViewModelType) {
        bindEntity((OrderProductEntity) iViewModelType);
    }

    public PriceItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The strike-through is set once here and lasts across rebinds, since bindEntity only
        // changes the text.
        this.showOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Width is half of (screen width less 35dp), minus 45dp. On a 1080px screen at density 3:
        // (1080 - 105) / 2 - 135 = 487 - 135 = 352px, with integer division.
        this.showOriginPrice.setMaxWidth(((DensityUtils.getScreenWidth() - DensityUtils.dp2px(35.0f)) / 2) - DensityUtils.dp2px(45.0f));
    }

    public void bindEntity(OrderProductEntity entity) {
        String priceTxt = mContext.getString(MainResources.StringRes.confirm_order_amount, PriceFormatter.format(entity.getPrice()));
        // Only the priceTxt part of "month_cn  priceTxt" gets the colour span, so the period keeps
        // the default colour.
        SpanTextUtils.applyColorSpan(SpanTextUtils.joinText(entity.month_cn, "  ", priceTxt), this.showPrice, priceTxt, ContextCompat.getColor(mContext, MainResources.ColorRes.day_mode_text_color_1482f0));
        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before.
        if (TextUtils.isEmpty(entity.discount_text)) {
            this.discountParent.setVisibility(View.GONE);
        } else {
            this.discountParent.setVisibility(View.VISIBLE);
            this.showOriginPrice.setText(entity.discount_text);
        }
        // Selection is taken from the entity on each bind, so a recycled row never shows another
        // row's checkbox state.
        this.cb.setChecked(entity.isSelected);
    }
}
