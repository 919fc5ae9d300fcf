/*
 * Realm-stored quote: the fields hold the latest prices, getChange derives the amount moved while
 * changeRate keeps the percent as text, and sort orders the chosen list.
 */
package com.fenlafen.news.model;

import io.realm.RealmObject;

/**
 * A quote of the market lists; the ones the user chose are stored (ordered by sort).
 */
public class MarketQuote extends RealmObject {
    /**
     * As a RealmObject its fields are persisted by Realm, and the class keeps the implicit
     * no-argument constructor that Realm needs.
     */
    private String title;
    private String symbol;
    private double price;
    private double high;
    private double low;
    private double open;
    private double prevClose;
    /** The change against the previous close in percent, as text; null before a price is known. */
    private String changeRate;
    /**
     * precision is stored as given; nothing here rounds by it.
     */
    private int precision;
    /**
     * RealmDataAdapter.move changes only its in-memory order and does not touch sort.
     */
    private int sort;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getPrevClose() {
        return prevClose;
    }

    public void setPrevClose(double prevClose) {
        this.prevClose = prevClose;
    }

    public String getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    /** The change against the previous close. */
    public double getChange() {
        // Not stored but computed from two fields on each call: price 1.25 and prevClose 1.20 give
        // about 0.05, with a possible small double-rounding tail, and the result is negative when
        // the price fell.
        return price - prevClose;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
