/*
 * Mutable holder for one quote row. Every price-like value, from prevClose to changeRate, is kept
 * as a String, so the class does no arithmetic or formatting and returns exactly what its setters
 * were given. CustomMarketListViewAdapter reads its title and symbol for each row.
 */
package com.fenlafen.model;

/**
 * One quote of a market list, with its values already formatted by its number format.
 */
public class MarketBean {
    private String id;
    private String title;
    private String symbol;
    /**
     * Kept beside the values it describes; nothing in this class applies it.
     */
    private String numberFormat;
    private String prevClose;
    private String open;
    /**
     * The day's high and low are two separate strings, and no check keeps dayRangeLow at or below
     * dayRangeHigh.
     */
    private String dayRangeHigh;
    private String dayRangeLow;
    private String price;
    /**
     * change and changeRate are independent strings; nothing here keeps them consistent with price
     * and prevClose.
     */
    private String change;
    private String changeRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getDayRangeHigh() {
        return dayRangeHigh;
    }

    public void setDayRangeHigh(String dayRangeHigh) {
        this.dayRangeHigh = dayRangeHigh;
    }

    public String getDayRangeLow() {
        return dayRangeLow;
    }

    public void setDayRangeLow(String dayRangeLow) {
        this.dayRangeLow = dayRangeLow;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

}
