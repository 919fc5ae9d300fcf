/*
 * A full-screen variant of AChartView that turns off right adjustment and asks the shared chart
 * code for 500 candles.
 */
package com.zaltenia.marketlibrary.ui.national.full;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.ui.national.AChartView;

public class AFullChartView extends AChartView {

	public AFullChartView(Context context) {
		super(context);
	}

	public AFullChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AFullChartView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}
	
	@Override
	protected boolean isRightAdjust() {
		return false;
	}
	
	/**
	 * A fixed count of 500, where the base class lets each variant choose its own.
	 */
	@Override
	protected int getCandleCount() {
		return 500;
	}
}
