/*
 * Answer holding a result code and one Data of alert settings plus quote values for a symbol.
 * NotifyJsonParser.parseSwitchStatus fills it with Gson, returns null rather than an entity whose
 * data is null, and replaces null in the three limit strings and two recent-day counts with empty
 * strings. The field names are snake_case as they appear in the answer, and Gson matches them by
 * name.
 */
package com.zaltenia.marketlibrary.entity.notification;

/**
 * The price alert settings of a symbol (switches, limits, recent-days extremes, how often
 * to alert) with the symbol's quote; empty strings where a limit is not set.
 */
public class NtfSwitchStatusEntity {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Never null on an entity returned by parseSwitchStatus; it can be null on one built or read
     * any other way.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The alert settings of one symbol, with its quote. */
    public static class Data {
        /**
         * The three switches and the two flags are ints, 0 when missing from the answer.
         */
        private int raise_limit_switch;
        private int decline_limit_switch;
        private int pcp_limit_switch;
        private int announce_flag;
        private int report_flag;
        private String unit;
        /**
         * Callers turning these into numbers must check for the empty string first, since
         * Float.parseFloat("") throws NumberFormatException.
         */
        private String raise_limit;
        private String decline_limit;
        private String pcp_limit;
        private String recent_high_price_day;
        private String recent_low_price_day;
        /**
         * Recent-day prices are doubles and read as 0 when missing, unlike the string day counts
         * above.
         */
        private double recent_day_high_price;
        private double recent_day_low_price;
        private int frequency;
        /**
         * The quote values below use the same snake_case names as ForexInfoEntity.
         */
        private String prod_name;
        private double last_px;
        private double px_change;
        private double px_change_rate;
        private int price_precision;
        private String securities_type;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * After parseSwitchStatus never null, but possibly empty.
         */
        public String getRaise_limit() {
            return raise_limit;
        }

        /**
         * parseSwitchStatus calls this with "" when the answer had no value.
         */
        public void setRaise_limit(String raise_limit) {
            this.raise_limit = raise_limit;
        }

        public String getDecline_limit() {
            return decline_limit;
        }

        public void setDecline_limit(String decline_limit) {
            this.decline_limit = decline_limit;
        }

        public String getPcp_limit() {
            return pcp_limit;
        }

        public void setPcp_limit(String pcp_limit) {
            this.pcp_limit = pcp_limit;
        }

        /**
         * A string count of days; NtfPostBodyEntity sends it as an Integer, so it must be
         * converted, with "" becoming null.
         */
        public String getRecent_high_price_day() {
            return recent_high_price_day;
        }

        public void setRecent_high_price_day(String recent_high_price_day) {
            this.recent_high_price_day = recent_high_price_day;
        }

        public String getRecent_low_price_day() {
            return recent_low_price_day;
        }

        public void setRecent_low_price_day(String recent_low_price_day) {
            this.recent_low_price_day = recent_low_price_day;
        }

        /**
         * A price, despite the name's closeness to recent_high_price_day, which counts days.
         */
        public double getRecent_day_high_price() {
            return recent_day_high_price;
        }

        public void setRecent_day_high_price(double recent_day_high_price) {
            this.recent_day_high_price = recent_day_high_price;
        }

        public double getRecent_day_low_price() {
            return recent_day_low_price;
        }

        public void setRecent_day_low_price(double recent_day_low_price) {
            this.recent_day_low_price = recent_day_low_price;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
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

        public int getPrice_precision() {
            return price_precision;
        }

        public void setPrice_precision(int price_precision) {
            this.price_precision = price_precision;
        }

        public String getSecurities_type() {
            return securities_type;
        }

        public void setSecurities_type(String securities_type) {
            this.securities_type = securities_type;
        }
    }
}
