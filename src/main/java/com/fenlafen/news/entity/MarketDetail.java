/*
 * Holds a market quote list: a top-level timestamp and count, plus a list of Results rows, each a
 * flat set of quote fields. Nothing here computes or checks values. Every field is private, with a
 * getter but no setter or constructor, so values can only arrive through direct field access such
 * as reflection. Fields the payload omits stay at 0, 0.0 or null. Results is a static nested
 * class, so a row can exist without an outer MarketDetail. Field names match the keys of the
 * sample JSON in the doc comments.
 */
package com.fenlafen.news.entity;

import java.util.List;

/**
 * The three sample payloads below differ in shape: only the second has a top-level timestamp, and
 * its prices are whole numbers where the others use decimals. The declared int and double types
 * fix how each key is held, whichever sample it resembles.
 */
public class MarketDetail extends BaseEntity {


    /**
     * count : 17
     * results : [{"id":5,"symbol":"WTI","ctime":1499828820,"bid":10.02,"ask":50.03,"price":50,"high":51.5,"low":49.78,"volume":0,"scope":"启运","account":0,"change":0.18,"changePercent":"0.29%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":6,"symbol":"BRENT","ctime":1499828760,"bid":10.03,"ask":52.20,"price":50,"high":50.45,"low":49.32,"volume":0,"scope":"收到萨芬","account":0,"change":0.01,"changePercent":"0.02%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":7,"symbol":"COMEX","ctime":1499828820,"bid":10.06,"ask":50.07,"price":50,"high":50.98,"low":49.43,"volume":0,"scope":"获得手机","account":0,"change":0.12,"changePercent":"0.24%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":8,"symbol":"LME","ctime":1499828760,"bid":50.09,"ask":50.10,"price":50,"high":50.56,"low":49.84,"volume":0,"scope":"烦烦烦","account":0,"change":0.05,"changePercent":"0.10%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":9,"symbol":"SHFE","ctime":1499828820,"bid":50.11,"ask":50.12,"price":50,"high":50.71,"low":49.51,"volume":0,"scope":"分","account":0,"change":0.05,"changePercent":"0.10%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":10,"symbol":"COME","ctime":1499828760,"bid":50.13,"ask":50.14,"price":50,"high":50.44,"low":49.99,"volume":0,"scope":"是","account":0,"change":0,"changePercent":"0.00%","changeFlag":"equal","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":11,"symbol":"AUSD","ctime":1499828820,"bid":50.15,"ask":50.16,"price":50,"high":50.34,"low":49.43,"volume":0,"scope":"方法","account":0,"change":0.06,"changePercent":"0.12%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":12,"symbol":"NZSE","ctime":1499828760,"bid":50.17,"ask":50.18,"price":50,"high":50.29,"low":49.86,"volume":0,"scope":"水电","account":0,"change":0.11,"changePercent":"0.22%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":13,"symbol":"WGE","ctime":1499828820,"bid":50.19,"ask":50.20,"price":50,"high":50.06,"low":49.99,"volume":0,"scope":"·","account":0,"change":0.14,"changePercent":"0.28%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":14,"symbol":"汕头","ctime":1499828760,"bid":50.21,"ask":50.22,"price":50,"high":50.13,"low":49.62,"volume":0,"scope":"苏沪","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":15,"symbol":"马尼拉","ctime":1499828820,"bid":50.23,"ask":50.24,"price":50,"high":50.49,"low":49.38,"volume":0,"scope":"都放弃","account":0,"change":0.10,"changePercent":"0.20%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":16,"symbol":"塔拉尔","ctime":1499828760,"bid":50.25,"ask":50.26,"price":50,"high":50.65,"low":49.46,"volume":0,"scope":"提供的第三方","account":0,"change":0.15,"changePercent":"0.30%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":17,"symbol":"国际金价","ctime":1499828820,"bid":50.27,"ask":50.28,"price":50,"high":50.34,"low":49.31,"volume":0,"scope":"发给他","account":0,"change":0.18,"changePercent":"0.36%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":18,"symbol":"stockintro","ctime":1499828760,"bid":50.29,"ask":50.30,"price":50,"high":50.33,"low":49.72,"volume":0,"scope":"分割线","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"equal","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":19,"symbol":"UK100","ctime":1499828820,"bid":50.31,"ask":50.32,"price":50,"high":50.13,"low":49.08,"volume":0,"scope":"供货","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":20,"symbol":"F100","ctime":1499828760,"bid":50.33,"ask":50.34,"price":50,"high":50.7,"low":49.67,"volume":0,"scope":"多少","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"equal","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":21,"symbol":"ks200","ctime":1499828820,"bid":50.35,"ask":50.36,"price":50,"high":50.37,"low":49.8,"volume":0,"scope":"初二放弃法法风","account":0,"change":0.18,"changePercent":"0.36%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820}]
     */


    /**
     * timestamp : 1502248341
     * count : 17
     * results : [{"id":29,"symbol":"fe14885268","ctime":1502207939,"bid":4370,"ask":4376,"price":4375.5,"high":4415,"low":4319,"volume":-66912,"scope":"umiphone7接到法国接到国家分公司冯迪卡风的风科技的风科技的风份额新疆富可敌国","account":22022,"change":50,"changePercent":"1.15%","changeFlag":"up","turnoverrate":29,"amount":"292,819,520","timestamp":1502207938},{"id":30,"symbol":"fe14885269","ctime":1502231029,"bid":115,"ask":125,"price":120,"high":135,"low":80,"volume":54995,"scope":"umiphone7接到电风扇接到国家分公司水电费双方各接受到电脑开机风扇开风扇爆","account":9270,"change":-10,"changePercent":"0.83%","changeFlag":"down","turnoverrate":49,"amount":"33,900","timestamp":1502231028},{"id":31,"symbol":"fe14885258","ctime":1502218359,"bid":4350,"ask":4356,"price":4353,"high":4380,"low":4280,"volume":-35652,"scope":"umiphone7接到国家分公司大概就ufidf对方人员的浮点数对付风份额","account":73252,"change":50,"changePercent":"1.16%","changeFlag":"up","turnoverrate":28,"amount":"384,387,763","timestamp":1502218358},{"id":32,"symbol":"fe14885259","ctime":1502241337,"bid":138,"ask":148,"price":143,"high":161,"low":95,"volume":69959,"scope":"umiphone7接到房间量偶尔 收到佛文佛法回访法国计收到佛文佛罗及欧美","account":38935,"change":18,"changePercent":"1.44%","changeFlag":"up","turnoverrate":34,"amount":"56,583","timestamp":1502241336}]
     */


    /**
     * count : 17
     * results : [{"id":6,"symbol":"BRENT","ctime":1499828760,"bid":10.03,"ask":52.2,"price":50,"high":50.45,"low":49.32,"volume":0,"scope":"收到萨芬","account":0,"change":0.01,"changePercent":"0.02%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":7,"symbol":"COMEX","ctime":1499828820,"bid":10.06,"ask":50.07,"price":50,"high":50.98,"low":49.43,"volume":0,"scope":"获得手机","account":0,"change":0.12,"changePercent":"0.24%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":8,"symbol":"LME","ctime":1499828760,"bid":50.09,"ask":50.1,"price":50,"high":50.56,"low":49.84,"volume":0,"scope":"烦烦烦","account":0,"change":0.05,"changePercent":"0.10%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":9,"symbol":"SHFE","ctime":1499828820,"bid":50.11,"ask":50.12,"price":50,"high":50.71,"low":49.51,"volume":0,"scope":"分","account":0,"change":0.05,"changePercent":"0.10%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":10,"symbol":"COME","ctime":1499828760,"bid":50.13,"ask":50.14,"price":50,"high":50.44,"low":49.99,"volume":0,"scope":"是","account":0,"change":0,"changePercent":"0.00%","changeFlag":"equal","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":11,"symbol":"AUSD","ctime":1499828820,"bid":50.15,"ask":50.16,"price":50,"high":50.34,"low":49.43,"volume":0,"scope":"方法","account":0,"change":0.06,"changePercent":"0.12%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":12,"symbol":"NZSE","ctime":1499828760,"bid":50.17,"ask":50.18,"price":50,"high":50.29,"low":49.86,"volume":0,"scope":"水电","account":0,"change":0.11,"changePercent":"0.22%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":13,"symbol":"WGE","ctime":1499828820,"bid":50.19,"ask":50.2,"price":50,"high":50.06,"low":49.99,"volume":0,"scope":"·","account":0,"change":0.14,"changePercent":"0.28%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":14,"symbol":"汕头","ctime":1499828760,"bid":50.21,"ask":50.22,"price":50,"high":50.13,"low":49.62,"volume":0,"scope":"苏沪","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":15,"symbol":"马尼拉","ctime":1499828820,"bid":50.23,"ask":50.24,"price":50,"high":50.49,"low":49.38,"volume":0,"scope":"都放弃","account":0,"change":0.1,"changePercent":"0.20%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":16,"symbol":"塔拉尔","ctime":1499828760,"bid":50.25,"ask":50.26,"price":50,"high":50.65,"low":49.46,"volume":0,"scope":"提供的第三方","account":0,"change":0.15,"changePercent":"0.30%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":17,"symbol":"国际金价","ctime":1499828820,"bid":50.27,"ask":50.28,"price":50,"high":50.34,"low":49.31,"volume":0,"scope":"发给他","account":0,"change":0.18,"changePercent":"0.36%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":18,"symbol":"stockintro","ctime":1499828760,"bid":50.29,"ask":50.3,"price":50,"high":50.33,"low":49.72,"volume":0,"scope":"分割线","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"equal","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":19,"symbol":"UK100","ctime":1499828820,"bid":50.31,"ask":50.32,"price":50,"high":50.13,"low":49.08,"volume":0,"scope":"供货","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"down","turnoverrate":0,"amount":"0","timestamp":1499828820},{"id":20,"symbol":"F100","ctime":1499828760,"bid":50.33,"ask":50.34,"price":50,"high":50.7,"low":49.67,"volume":0,"scope":"多少","account":0,"change":0.02,"changePercent":"0.04%","changeFlag":"equal","turnoverrate":0,"amount":"0","timestamp":1499828760},{"id":21,"symbol":"ks200","ctime":1499828820,"bid":50.35,"ask":50.36,"price":50,"high":50.37,"low":49.8,"volume":0,"scope":"初二放弃法法风","account":0,"change":0.18,"changePercent":"0.36%","changeFlag":"up","turnoverrate":0,"amount":"0","timestamp":1499828820}]
     */


    private int timestamp;
    /**
     * Stored apart from results and not derived from it. The samples give count 17 with lists of
     * 17, 4 and 16 rows, so use getResults().size() when the number of rows matters.
     */
    private int count;
    /**
     * Null, not an empty list, when the key is missing, so check it before iterating.
     */
    private List<Results> results;

    /**
     * Returns 0 when the payload has no top-level timestamp, as in the first and third samples.
     * Held as an int, so it cannot exceed 2147483647.
     */
    public int getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the raw field, or 0 if it was never filled; it is not checked against the list
     * length.
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<Results> getResults() {
        return results;
    }

    /**
     * One row of the list. Prices are doubles, while ctime, volume, account, turnoverrate and
     * timestamp are ints, so those keys cannot hold fractional values.
     */
    public static class Results extends BaseEntity {

        /**
         * id : 5
         * symbol : WTI
         * ctime : 1499828820
         * bid : 10.02
         * ask : 50.03
         * price : 50
         * high : 51.5
         * low : 49.78
         * volume : 0
         * scope : 启运
         * account : 0
         * change : 0.18
         * changePercent : 0.29%
         * changeFlag : up
         * turnoverrate : 0
         * amount : 0
         * timestamp : 1499828820
         */

        private int id;
        /**
         * The samples mix short codes, Chinese text and longer identifiers here, so treat it as
         * free text, not a fixed set of codes.
         */
        private String symbol;
        /**
         * ctime and timestamp are separate ints. They match in the first and third samples but
         * differ by one in each row of the second, so don't assume they are equal.
         */
        private int ctime;
        /**
         * bid, ask and price are independent doubles with no ordering kept between them. In the
         * LME sample row, price 50 is below bid 50.09.
         */
        private double bid;
        private double ask;
        private double price;
        /**
         * high and low are plain doubles, not checked against price. The WGE sample row has high
         * 50.06, price 50 and low 49.99.
         */
        private double high;
        private double low;
        /**
         * A signed int that can be negative: the second sample has volume -66912.
         */
        private int volume;
        /**
         * Free text of any length; the samples hold Chinese strings from one character to dozens.
         */
        private String scope;
        /**
         * An int that is 0 in the first and third samples and positive in the second.
         */
        private int account;
        /**
         * A double that can be negative, as with -10 in the second sample. Rows flagged down also
         * carry positive values, so in the samples this sign and changeFlag do not always agree.
         */
        private double change;
        /**
         * Kept as text with its % sign, such as "1.15%", and unsigned even on the row with change
         * -10. Strip the sign and parse it before any arithmetic.
         */
        private String changePercent;
        /**
         * Holds the strings up, down or equal in the samples; compare it with equals, not ==.
         */
        private String changeFlag;
        /**
         * An int, 0 in the first and third samples and between 28 and 49 in the second.
         */
        private int turnoverrate;
        /**
         * Text, not a number. The second sample writes it with thousands separators, as
         * "292,819,520", so the commas must be removed before parsing.
         */
        private String amount;
        /**
         * The row's own timestamp, separate from MarketDetail's top-level one and from ctime.
         */
        private int timestamp;

        /**
         * Returns 0 if the key was missing, which can't be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        /**
         * Returns null if the key was missing.
         */
        public String getSymbol() {
            return symbol;
        }

        public int getCtime() {
            return ctime;
        }

        public double getBid() {
            return bid;
        }

        public double getPrice() {
            return price;
        }

        public double getAsk() {
            return ask;
        }

        public double getHigh() {
            return high;
        }

        public double getLow() {
            return low;
        }

        /**
         * May return a negative value, as the second sample shows.
         */
        public int getVolume() {
            return volume;
        }

        public String getScope() {
            return scope;
        }

        public int getAccount() {
            return account;
        }

        /**
         * The sign can differ from getChangeFlag(), as noted on the field.
         */
        public double getChange() {
            return change;
        }

        /**
         * Returns the text with its % sign; it is not a number.
         */
        public String getChangePercent() {
            return changePercent;
        }

        public String getChangeFlag() {
            return changeFlag;
        }

        public int getTurnoverrate() {
            return turnoverrate;
        }

        /**
         * Returns text that may contain commas; parse it before using it as a number.
         */
        public String getAmount() {
            return amount;
        }

        public int getTimestamp() {
            return timestamp;
        }
    }
}
