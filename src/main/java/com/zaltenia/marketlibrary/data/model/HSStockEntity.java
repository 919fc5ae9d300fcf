/*
 * A plain mutable snapshot bean in which every field has a getter and setter pair, with no
 * validation and no derived values. Numbers start at zero, and strings and the kind start as null
 * until set. Related values, such as the change against the previous close, are stored exactly as
 * given and are never recomputed here. A caller that edits one of them must set the others itself
 * to keep them consistent.
 */
package com.zaltenia.marketlibrary.data.model;

import com.zaltenia.marketlibrary.data.common.SecuritiesType;

/**
 * The snapshot of an A-share security: code, name, prices, volumes and ratios, the five best bids and
 * offers (bid_grp, offer_grp), its kind, trade status, price precision and update time.
 */
public class HSStockEntity {
    /**
     * Code and name are held as received, and both are null until set.
     */
    private String prod_code;
    private String prod_name;
    /**
     * px_change and px_change_rate are stored as given rather than derived from last_px and
     * preclose_px. Setting last_px therefore leaves both unchanged.
     */
    private double last_px;
    private double px_change;
    private double px_change_rate;
    private double high_px;
    private double low_px;
    private double open_px;
    private double preclose_px;
    /**
     * Volume is a long, while the neighbouring business_balance is a double.
     */
    private long business_amount;
    private double business_balance;
    private double market_value;
    private double turnover_ratio;
    private double dyn_pb_rate;
    private double amplitude;
    private double pe_rate;
    private double bps;
    /**
     * Kept as raw strings: no enum and no allowed-value check.
     */
    private String hq_type_code;
    private String trade_status;
    /**
     * Each side's five levels arrive in one string, which this class stores whole and never
     * splits.
     */
    private String bid_grp;
    private String offer_grp;
    /**
     * Both are longs, and no check here ties them to business_amount.
     */
    private long business_amount_in;
    private long business_amount_out;
    private double circulation_value;
    /**
     * This is the only field with a typed kind. It is null until set, so a switch over it must
     * handle null first.
     */
    private SecuritiesType securities_type;
    /**
     * An int that stays 0 until set.
     */
    private int price_precision;
    /**
     * A long whose unit this class does not fix.
     */
    private long update_time;

    public String getProd_code() {
        return prod_code;
    }

    public void setProd_code(String prod_code) {
        this.prod_code = prod_code;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public double getLast_px() {
        return last_px;
    }

    public void setLast_px(double last_px) {
        this.last_px = last_px;
    }

    public double getPx_change() {
        return px_change;
    }

    public void setPx_change(double px_change) {
        this.px_change = px_change;
    }

    public double getPx_change_rate() {
        return px_change_rate;
    }

    public void setPx_change_rate(double px_change_rate) {
        this.px_change_rate = px_change_rate;
    }

    public double getHigh_px() {
        return high_px;
    }

    public void setHigh_px(double high_px) {
        this.high_px = high_px;
    }

    public double getLow_px() {
        return low_px;
    }

    public void setLow_px(double low_px) {
        this.low_px = low_px;
    }

    public double getOpen_px() {
        return open_px;
    }

    public void setOpen_px(double open_px) {
        this.open_px = open_px;
    }

    public double getPreclose_px() {
        return preclose_px;
    }

    public void setPreclose_px(double preclose_px) {
        this.preclose_px = preclose_px;
    }

    public long getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(long business_amount) {
        this.business_amount = business_amount;
    }

    public double getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(double business_balance) {
        this.business_balance = business_balance;
    }

    public double getMarket_value() {
        return market_value;
    }

    public void setMarket_value(double market_value) {
        this.market_value = market_value;
    }

    public double getTurnover_ratio() {
        return turnover_ratio;
    }

    public void setTurnover_ratio(double turnover_ratio) {
        this.turnover_ratio = turnover_ratio;
    }

    public double getDyn_pb_rate() {
        return dyn_pb_rate;
    }

    public void setDyn_pb_rate(double dyn_pb_rate) {
        this.dyn_pb_rate = dyn_pb_rate;
    }

    public double getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    public double getPe_rate() {
        return pe_rate;
    }

    public void setPe_rate(double pe_rate) {
        this.pe_rate = pe_rate;
    }

    public double getBps() {
        return bps;
    }

    public void setBps(double bps) {
        this.bps = bps;
    }

    public String getHq_type_code() {
        return hq_type_code;
    }

    public void setHq_type_code(String hq_type_code) {
        this.hq_type_code = hq_type_code;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getBid_grp() {
        return bid_grp;
    }

    public void setBid_grp(String bid_grp) {
        this.bid_grp = bid_grp;
    }

    public String getOffer_grp() {
        return offer_grp;
    }

    public void setOffer_grp(String offer_grp) {
        this.offer_grp = offer_grp;
    }

    public long getBusiness_amount_in() {
        return business_amount_in;
    }

    public void setBusiness_amount_in(long business_amount_in) {
        this.business_amount_in = business_amount_in;
    }

    public long getBusiness_amount_out() {
        return business_amount_out;
    }

    public void setBusiness_amount_out(long business_amount_out) {
        this.business_amount_out = business_amount_out;
    }

    public double getCirculation_value() {
        return circulation_value;
    }

    public void setCirculation_value(double circulation_value) {
        this.circulation_value = circulation_value;
    }

    public SecuritiesType getSecurities_type() {
        return securities_type;
    }

    public void setSecurities_type(SecuritiesType securities_type) {
        this.securities_type = securities_type;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setPrice_precision(int price_precision) {
        this.price_precision = price_precision;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
