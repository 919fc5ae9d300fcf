/*
 * Request body for saving a symbol's alert settings. The limits, recent-day prices and recent-day
 * counts are boxed Float and Integer so they can be left null, while the frequency, the two flags
 * and the three switches are ints that always carry a value, 0 unless set. Its names mirror
 * NtfSwitchStatusEntity.Data, but the types differ: there the limits and day counts are strings
 * and the recent-day prices doubles, so values copied across must be converted.
 */
package com.zaltenia.marketlibrary.entity.notification;

/**
 * The alert settings to save for a symbol; a limit left null is not set.
 */
public class NtfPostBodyEntity {
    private String symbol;
    /**
     * Float, not the String used under the same name in NtfSwitchStatusEntity.Data, where an unset
     * limit is an empty string; that string has to become null here rather than be parsed.
     */
    private Float raise_limit;
    private Float decline_limit;
    private Float pcp_limit;
    /**
     * recent_day_*_price are prices, while recent_*_price_day below are day counts; the names
     * differ only in word order.
     */
    private Float recent_day_high_price;
    private Float recent_day_low_price;
    private Integer recent_high_price_day;
    private Integer recent_low_price_day;
    /**
     * An int, so 0 is sent when it was never set.
     */
    private int frequency;
    private int announce_flag;
    private int report_flag;
    /**
     * Each switch pairs with the limit of the same stem: raise_limit, decline_limit and pcp_limit.
     */
    private int raise_limit_switch;
    private int decline_limit_switch;
    private int pcp_limit_switch;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Float getRaise_limit() {
        return raise_limit;
    }

    public void setRaise_limit(Float raise_limit) {
        this.raise_limit = raise_limit;
    }

    public Float getDecline_limit() {
        return decline_limit;
    }

    public void setDecline_limit(Float decline_limit) {
        this.decline_limit = decline_limit;
    }

    public Float getPcp_limit() {
        return pcp_limit;
    }

    public void setPcp_limit(Float pcp_limit) {
        this.pcp_limit = pcp_limit;
    }

    public Float getRecent_day_high_price() {
        return recent_day_high_price;
    }

    public void setRecent_day_high_price(Float recent_day_high_price) {
        this.recent_day_high_price = recent_day_high_price;
    }

    public Float getRecent_day_low_price() {
        return recent_day_low_price;
    }

    public void setRecent_day_low_price(Float recent_day_low_price) {
        this.recent_day_low_price = recent_day_low_price;
    }

    public Integer getRecent_high_price_day() {
        return recent_high_price_day;
    }

    public void setRecent_high_price_day(Integer recent_high_price_day) {
        this.recent_high_price_day = recent_high_price_day;
    }

    public Integer getRecent_low_price_day() {
        return recent_low_price_day;
    }

    public void setRecent_low_price_day(Integer recent_low_price_day) {
        this.recent_low_price_day = recent_low_price_day;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getAnnounce_flag() {
        return announce_flag;
    }

    public void setAnnounce_flag(int announce_flag) {
        this.announce_flag = announce_flag;
    }

    public int getReport_flag() {
        return report_flag;
    }

    public void setReport_flag(int report_flag) {
        this.report_flag = report_flag;
    }

    public int getRaise_limit_switch() {
        return raise_limit_switch;
    }

    public void setRaise_limit_switch(int raise_limit_switch) {
        this.raise_limit_switch = raise_limit_switch;
    }

    public int getDecline_limit_switch() {
        return decline_limit_switch;
    }

    public void setDecline_limit_switch(int decline_limit_switch) {
        this.decline_limit_switch = decline_limit_switch;
    }

    public int getPcp_limit_switch() {
        return pcp_limit_switch;
    }

    public void setPcp_limit_switch(int pcp_limit_switch) {
        this.pcp_limit_switch = pcp_limit_switch;
    }
}
