/*
 * Holds a list row's quote plus the extra real-time values of a compose list: it inherits symbol,
 * name, last price, change and precision from ForexListEntity and adds the day's high, low and
 * open, the previous close, buy and sell prices, a traded amount and a trade status string. All
 * values are 0 or null until their setters run.
 */
package com.zaltenia.marketlibrary.entity.compose;

import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

/**
 * The real-time quote of a symbol shown in a compose (several markets) list.
 */
public class ComposeRealEntity extends ForexListEntity {
    private double highPx;
    private double lowPx;
    private double buy;
    private double sell;
    /**
     * A long, unlike the double prices, so it holds whole amounts only.
     */
    private long businessAmount;
    private String tradeStatus;
    private double openPx;
    private double preclosePx;

    public double getHighPx() {
        return highPx;
    }

    public void setHighPx(double highPx) {
        this.highPx = highPx;
    }

    public double getLowPx() {
        return lowPx;
    }

    public void setLowPx(double lowPx) {
        this.lowPx = lowPx;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public double getSell() {
        return sell;
    }

    public void setSell(double sell) {
        this.sell = sell;
    }

    public long getBusinessAmount() {
        return businessAmount;
    }

    public void setBusinessAmount(long businessAmount) {
        this.businessAmount = businessAmount;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public double getOpenPx() {
        return openPx;
    }

    public void setOpenPx(double openPx) {
        this.openPx = openPx;
    }

    public double getPreclosePx() {
        return preclosePx;
    }

    public void setPreclosePx(double preclosePx) {
        this.preclosePx = preclosePx;
    }
}
