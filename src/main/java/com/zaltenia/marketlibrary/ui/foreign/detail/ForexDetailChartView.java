/*
 * K-line chart variant for the detail screen. It asks the base chart for 80 candles, and once a
 * batch of candles has loaded it redraws forexChart and makes it visible.
 */
package com.zaltenia.marketlibrary.ui.foreign.detail;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.ui.foreign.ForexChartView;

import java.util.List;

/**
 * Description : k线图
 */
public class ForexDetailChartView extends ForexChartView {
    public ForexDetailChartView(Context context) {
        this(context, null);
    }

    public ForexDetailChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForexDetailChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getCandleCount() {
        return 80;
    }

    @Override
    public void onKLineLoaded(List<HSCandle> candleDataList) {
        super.onKLineLoaded(candleDataList);
        // The refresh comes after super.onKLineLoaded, so the redraw uses whatever the base class
        // took in from candleDataList.
        forexChart.refresh();
        forexChart.setVisibility(VISIBLE);
    }
}
