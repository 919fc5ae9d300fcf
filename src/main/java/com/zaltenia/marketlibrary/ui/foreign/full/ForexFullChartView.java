/*
 * Full-screen K-line chart variant: it requests 500 candles from the base chart and, after the
 * base class takes in a loaded batch, redraws forexChart and makes it visible.
 */
package com.zaltenia.marketlibrary.ui.foreign.full;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.ui.foreign.ForexChartView;

import java.util.List;

/**
 * Description :k线图
 */
public class ForexFullChartView extends ForexChartView {
    public ForexFullChartView(Context context) {
        super(context);
    }

    public ForexFullChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForexFullChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getCandleCount() {
        return 500;
    }

    @Override
    public void onKLineLoaded(List<HSCandle> candleDataList) {
        // The base handler runs first so that the refresh draws the candles just loaded.
        super.onKLineLoaded(candleDataList);
        forexChart.refresh();
        forexChart.setVisibility(VISIBLE);
    }
}
