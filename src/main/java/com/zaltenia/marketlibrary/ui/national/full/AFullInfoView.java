/*
 * Shows one stock's quote in the full-screen header and forwards refresh and close taps to the
 * callback held by the base class. initView inflates the layout and binds its views. onViewReady
 * then applies theme colors and icons from BaseInfoView fields. setStockInfo fills in the text and
 * colors for each new HSStockEntity.
 */
package com.zaltenia.marketlibrary.ui.national.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.TimeFormatter;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;

import me.grantland.widget.AutofitTextView;

public class AFullInfoView extends BaseInfoView<HSStockEntity> implements
		View.OnClickListener {

	private AutofitTextView titleView;
	private AutofitTextView lastPriceView;
	private AutofitTextView priceChangeView;
	private AutofitTextView priceChangeRateView;
	private AutofitTextView businessAmountView;
	private AutofitTextView timeView;
	private TextView volumeTextView;
	private TextView timeTextView;
	private TextView refreshButton;
	private TextView closeButton;

	public AFullInfoView(Context context) {
		super(context);
	}

	public AFullInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AFullInfoView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	@Override
	protected void initView() {
		// The layout is inflated into this view, so the findViewById lookups below search the
		// view's own children.
		View.inflate(getContext(), R.layout.view_a_full_info, this);
		titleView = (AutofitTextView) findViewById(R.id.tv_title);
		lastPriceView = (AutofitTextView) findViewById(R.id.tv_last_price);
		priceChangeView = (AutofitTextView) findViewById(R.id.tv_price_change);
		priceChangeRateView = (AutofitTextView) findViewById(R.id.tv_price_change_rate);
		businessAmountView = (AutofitTextView) findViewById(R.id.tv_business_amount);
		timeView = (AutofitTextView) findViewById(R.id.tv_time);
		volumeTextView = (TextView) findViewById(R.id.tv_volume_text);
		timeTextView = (TextView) findViewById(R.id.tv_time_text);
		refreshButton = (TextView) findViewById(R.id.img_refresh);
		closeButton = (TextView) findViewById(R.id.img_close);

		// Both buttons use this view as their listener, and onClick tells them apart by view id.
		refreshButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	@Override
	protected void onViewReady() {
		// This relies on initView having bound every field first; otherwise these calls hit null
		// references.
		titleView.setTextColor(primaryTextColor);
		volumeTextView.setTextColor(secondaryTextColor);
		timeTextView.setTextColor(secondaryTextColor);
		businessAmountView.setTextColor(primaryTextColor);
		timeView.setTextColor(primaryTextColor);
		refreshButton.setCompoundDrawablesWithIntrinsicBounds(refreshImg, null, null, null);
		closeButton.setCompoundDrawablesWithIntrinsicBounds(closeImg, null, null, null);
	}

	@Override
	public void setStockInfo(HSStockEntity stockEntity) {
		titleView.setText(stockEntity.getProd_name());
		// Business amount is divided by 100 before unit formatting and gets a "手" suffix. For
		// example, 250000 becomes 2500.0.
		businessAmountView.setText(NumberFormatter.formatWithUnit(stockEntity.getBusiness_amount() / 100.0, true) + "手");
		// The timestamp is the device's current time in seconds, not a time taken from the entity.
		timeView.setText(TimeFormatter.format("MM-dd HH:mm:ss", System.currentTimeMillis() / 1000));
		// A last price of 0 falls back to the previous close, so a last price of 0 with a previous
		// close of 12.5 shows 12.5 at the stock's precision.
		lastPriceView.setText(NumberFormatter.format(
				stockEntity.getLast_px() == 0 ? stockEntity.getPreclose_px()
						: stockEntity.getLast_px(),
				stockEntity.getPrice_precision()));
		priceChangeView.setText(NumberFormatter.format(stockEntity.getPx_change(),
				stockEntity.getPrice_precision(), true));
		priceChangeRateView.setText(NumberFormatter.format(
				stockEntity.getPx_change_rate(),
				stockEntity.getPrice_precision(), true) + "%");

		// One color is chosen by comparing px_change with 0, using the positive, negative and
		// primary colors, and all three price views share it.
		int color = NumberFormatter.getPriceColor(getContext(), stockEntity.getPx_change(), 0, positiveColor, negativeColor, primaryTextColor);
		lastPriceView.setTextColor(color);
		priceChangeView.setTextColor(color);
		priceChangeRateView.setTextColor(color);
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing until a FullInfoCallback has been set, which AFullView does in
		// initViews.
		if (v.getId() == R.id.img_refresh) {
			if (fullInfoCallback != null) {
				fullInfoCallback.onRefresh();
			}
		} else if (v.getId() == R.id.img_close) {
			if (fullInfoCallback != null) {
				fullInfoCallback.onClose();
			}
		}
	}
}
