package com.zaltenia.marketlibrary.entity.compose;

/**
 * The real-time quote of a symbol shown in a compose (several markets) list.
 */
public class ComposeRealEntity {
    private String symbol;
    private String prodName;
    private double lastPx;
    private double pxChange;
    private double pxChangeRate;
    private double highPx;
    private double lowPx;
    private double buy;
    private double sell;
    private long businessAmount;
    private long updateTime;
    private String tradeStatus;
    private double openPx;
    private double preclosePx;
    private int pricePrecision;
    private String securitiesType;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public double getLastPx() {
        return lastPx;
    }

    public void setLastPx(double lastPx) {
        this.lastPx = lastPx;
    }

    public double getPxChange() {
        return pxChange;
    }

    public void setPxChange(double pxChange) {
        this.pxChange = pxChange;
    }

    public double getPxChangeRate() {
        return pxChangeRate;
    }

    public void setPxChangeRate(double pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }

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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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

    public int getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(int pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    public String getSecuritiesType() {
        return securitiesType;
    }

    public void setSecuritiesType(String securitiesType) {
        this.securitiesType = securitiesType;
    }
}
