/*
 * Answer wrapping a result code and a Data holder with a low price, a high price and the day count
 * they span; data is null until set.
 */
package com.zaltenia.marketlibrary.entity.notification;

/**
 * The lowest and highest price of a symbol over its last days.
 */
public class NtfLowHighPriceEntity {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The lowest low and highest high of the last days. */
    public static class Data {
        /**
         * Both prices are 0 until set, so an answer missing them reads as a zero price.
         */
        private double lowPrice;
        private double highPrice;
        /**
         * Whole days only.
         */
        private int days;

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
