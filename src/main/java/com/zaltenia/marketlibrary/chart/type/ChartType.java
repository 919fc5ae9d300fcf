/*
 * A fixed set of chart kinds that drawing code can switch on; ordinals follow the order declared.
 */
package com.zaltenia.marketlibrary.chart.type;

/**
 * What a chart draws: the candle and line kinds of the main chart and the indicator kinds of the
 * charts below it.
 */
public enum ChartType {
    K, AMERICA, TREND, TREND5DAY, TREND_FOREX, VOLUME, MACD, BOLL, KDJ, RSI, OBV
}
