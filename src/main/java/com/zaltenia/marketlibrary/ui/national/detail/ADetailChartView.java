/*
 * Stock-detail chart variant of AChartView. It answers true to isRightAdjust and asks for 80
 * candles, and leaves everything else to the base class.
 */
package com.zaltenia.marketlibrary.ui.national.detail;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.ui.national.AChartView;

/**
 * 个股视图
 */

public class ADetailChartView extends AChartView {
    public ADetailChartView(Context context) {
        super(context);
    }

    public ADetailChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADetailChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both hooks return constants, so every instance behaves the same whatever data it shows.
     */
    @Override
    protected boolean isRightAdjust() {
        return true;
    }

    @Override
    protected int getCandleCount() {
        return 80;
    }
}
