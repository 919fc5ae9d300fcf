/*
 * Plain quote row with camelCase fields and a setter for every value; ComposeRealEntity extends it
 * with more quote values, and OrderGroupParser.parseIndexList returns lists of it for index
 * answers. Unset values stay 0 or null.
 */
package com.zaltenia.marketlibrary.entity.forex;

/**
 * One row of a forex (or commodity, index) quotes list.
 */
public class ForexListEntity {
    private String symbol;
    private String prodName;
    private double lastPx;
    private double pxChange;
    private double pxChangeRate;
    private int pricePrecision;
    /**
     * A long, like ForexInfoEntity's update_time.
     */
    private long updateTime;
    /**
     * A free string; nothing here limits its values.
     */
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

    public int getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(int pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSecuritiesType() {
        return securitiesType;
    }

    public void setSecuritiesType(String securitiesType) {
        this.securitiesType = securitiesType;
    }
}
