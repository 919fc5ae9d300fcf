/*
 * Full-screen header for a forex quote: it shows the product name, last price, change and change
 * rate, and forwards taps on its refresh and close controls. initView inflates the layout and
 * registers this view as the click listener for both controls. onViewReady applies the theme
 * colors and the refresh and close icons, and setStockInfo fills in the quote. Clicks reach the
 * inherited fullInfoCallback only when it has been set.
 */
package com.zaltenia.marketlibrary.ui.foreign.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;

/**
 * Description :外汇 信息
 */
public class ForexFullInfoView extends BaseInfoView<ForexInfoEntity> implements View.OnClickListener {
    private TextView title, lastPrice, priceChange, priceChangeRate;
    private TextView refreshButton, closeButton;

    public ForexFullInfoView(Context context) {
        super(context);
    }

    public ForexFullInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForexFullInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        View.inflate(getContext(), R.layout.view_fore_full_info, this);
        title = findViewById(R.id.tv_title);
        lastPrice = findViewById(R.id.tv_last_price);
        priceChange = findViewById(R.id.tv_price_change);
        priceChangeRate = findViewById(R.id.tv_price_change_rate);
        // Both controls are TextViews, so onViewReady can set their icons as left compound
        // drawables.
        refreshButton = findViewById(R.id.img_refresh);
        closeButton = findViewById(R.id.img_close);

        refreshButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void onViewReady() {
        title.setTextColor(primaryTextColor);

        lastPrice.setTextColor(primaryTextColor);
        priceChange.setTextColor(primaryTextColor);
        priceChangeRate.setTextColor(primaryTextColor);

        // Each icon goes in the left drawable slot at its intrinsic size; the other three slots
        // are set to null.
        refreshButton.setCompoundDrawablesWithIntrinsicBounds(refreshImg, null, null, null);
        closeButton.setCompoundDrawablesWithIntrinsicBounds(closeImg, null, null, null);
    }

    @Override
    public void setStockInfo(ForexInfoEntity infoEntity) {
        title.setText(infoEntity.getProd_name());
        lastPrice.setText(NumberFormatter.format(infoEntity.getLast_px(), infoEntity.getPrice_precision()));
        // Prices use the quote's price_precision, while the rate below uses a fixed 2 decimals and
        // an appended percent sign.
        priceChange.setText(NumberFormatter.format(infoEntity.getPx_change(), infoEntity.getPrice_precision(), true));
        priceChangeRate.setText(NumberFormatter.format(infoEntity.getPx_change_rate(), 2, true) + "%");

        // Replaces the primaryTextColor set in onViewReady with one color derived from px_change
        // against 0, shared by all three price fields.
        int color = NumberFormatter.getPriceColor(getContext(), infoEntity.getPx_change(), 0, positiveColor, negativeColor, primaryTextColor);
        lastPrice.setTextColor(color);
        priceChange.setTextColor(color);
        priceChangeRate.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and a tap does nothing when fullInfoCallback is null.
        if (v.getId() == R.id.img_refresh) {
            if (fullInfoCallback != null) fullInfoCallback.onRefresh();
        } else if (v.getId() == R.id.img_close) {
            if (fullInfoCallback != null) fullInfoCallback.onClose();
        }
    }
}
