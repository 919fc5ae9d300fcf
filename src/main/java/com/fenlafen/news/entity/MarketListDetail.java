/*
 * Wraps a single instrument record, held in the nested Results, for one detail response. Both the
 * wrapper and Results have a setter and a getter for every field, so instances can be built in
 * code or filled through the setters. No method validates or converts a value, and unset fields
 * read as 0, 0.0 or null.
 */
package com.fenlafen.news.entity;

public class MarketListDetail extends BaseEntity {


    /**
     * results : {"id":29,"symbol":"fe14885268","status":"active","title":"F信","subTitle":"","enTitle":"fe14885268","type":"meat","tag":"notDue","priority":1,"orderNumber":1,"url":"","prevClose":4415,"prevCloseTime":1502303401,"open":4415,"openTime":1502303401,"currency":"USD","numberFormat":"normal","average":4416,"standardDeviation":0,"breakingNumber":"","dayRangeHigh":4420,"dayRangeLow":4415,"dayRangeHighTime":1502284960,"dayRangeLowTime":1502284679,"diff":5,"diffPercent":0.11,"diffUpdateTime":1502330148,"showInterval":"day","description":"http://www.baidu.com","ext":"","keywords":"","exchange":"COMEX","updatedAt":1502305914,"country":"CHN","listStatus":-1,"openFrom":"22:30","closeAt":"02:00","calcFlag":"","stock":""}
     */


    /**
     * results : {"id":29,"symbol":"fe14885268","status":"active","title":"F信","subTitle":"","enTitle":"fe14885268","type":"meat","tag":"notDue","priority":1,"orderNumber":1,"url":"","prevClose":4415,"prevCloseTime":1502303401,"open":4415,"openTime":1502303401,"currency":"USD","numberFormat":"normal","average":4416,"standardDeviation":0,"breakingNumber":"","dayRangeHigh":4420,"dayRangeLow":4415,"dayRangeHighTime":1502284960,"dayRangeLowTime":1502284679,"diff":5,"diffPercent":0.11,"diffUpdateTime":1502330148,"showInterval":"day","description":"http://www.baidu.com","ext":"","keywords":"","exchange":"COMEX","updatedAt":1502305914,"country":"CHN","listStatus":-1,"openFrom":"22:30","closeAt":"02:00","calcFlag":"","stock":""}
     */


    private Results results;

    /**
     * Stores the given reference as is; passing null makes getResults() return null.
     */
    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Returns the stored object itself, so changes made through its setters are visible here.
     */
    public Results getResults() {
        return results;
    }


    /**
     * A flat record for one instrument. Prices and statistics are doubles and times are ints, so a
     * time cannot exceed 2147483647.
     */
    static public class Results extends BaseEntity {
        /**
         * id : 29
         * symbol : fe14885268
         * status : active
         * title : F信
         * subTitle :
         * enTitle : fe14885268
         * type : meat
         * tag : notDue
         * priority : 1
         * orderNumber : 1
         * url :
         * prevClose : 4415
         * prevCloseTime : 1502303401
         * open : 4415
         * openTime : 1502303401
         * currency : USD
         * numberFormat : normal
         * average : 4416
         * standardDeviation : 0
         * breakingNumber :
         * dayRangeHigh : 4420
         * dayRangeLow : 4415
         * dayRangeHighTime : 1502284960
         * dayRangeLowTime : 1502284679
         * diff : 5
         * diffPercent : 0.11
         * diffUpdateTime : 1502330148
         * showInterval : day
         * description : http://www.baidu.com
         * ext :
         * keywords :
         * exchange : COMEX
         * updatedAt : 1502305914
         * country : CHN
         * listStatus : -1
         * openFrom : 22:30
         * closeAt : 02:00
         * calcFlag :
         * stock :
         */

        private int id;
        /**
         * In the sample, symbol and enTitle carry the same text, but they are separate fields and
         * nothing keeps them in step.
         */
        private String symbol;
        /**
         * Free text, "active" in the sample; compare it with equals.
         */
        private String status;
        private String title;
        /**
         * Empty in the sample, while a missing key leaves null, so check for both.
         */
        private String subTitle;
        private String enTitle;
        private String type;
        private String tag;
        /**
         * priority and orderNumber are both 1 in the sample; a missing key leaves 0.
         */
        private int priority;
        private int orderNumber;
        /**
         * Empty in the sample; no URL format is enforced.
         */
        private String url;
        /**
         * A double, 4415 in the sample; the worked diffPercent example below divides by it.
         */
        private double prevClose;
        private int prevCloseTime;
        /**
         * The sample's open equals prevClose (4415), and openTime equals prevCloseTime, but
         * nothing ties them together.
         */
        private double open;
        private int openTime;
        /**
         * Plain text, "USD" in the sample; no currency code is checked.
         */
        private String currency;
        private String numberFormat;
        /**
         * In the sample, average 4416 lies between dayRangeLow 4415 and dayRangeHigh 4420; no such
         * range is enforced.
         */
        private double average;
        private double standardDeviation;
        /**
         * Held as a String, empty in the sample, unlike the numeric fields around it.
         */
        private String breakingNumber;
        /**
         * dayRangeHigh and dayRangeLow are plain doubles, and their times are separate ints. In
         * the sample, the low's time value is smaller than the high's.
         */
        private double dayRangeHigh;
        private double dayRangeLow;
        private int dayRangeHighTime;
        private int dayRangeLowTime;
        /**
         * diff is a double. In the sample, 5 divided by prevClose 4415 is about 0.113%, which
         * matches diffPercent 0.11.
         */
        private double diff;
        /**
         * Already a number in percent units with no % sign, so 0.11 here reads as 0.11%.
         * MarketDetail instead keeps its percentage as text.
         */
        private double diffPercent;
        /**
         * An int like the other times; it is not checked against updatedAt.
         */
        private int diffUpdateTime;
        private String showInterval;
        /**
         * The sample puts a web address in this string; no format is enforced.
         */
        private String description;
        /**
         * ext and keywords are empty strings in the sample and null when absent.
         */
        private String ext;
        private String keywords;
        /**
         * Free text, "COMEX" in the sample.
         */
        private String exchange;
        private int updatedAt;
        /**
         * Plain text, "CHN" in the sample.
         */
        private String country;
        /**
         * Signed: the sample value is -1. A missing key leaves 0, which can't be told apart from a
         * 0 that was actually sent.
         */
        private int listStatus;
        /**
         * openFrom and closeAt are "HH:MM" text. In the sample, closeAt "02:00" is earlier than
         * openFrom "22:30", so a session can cross midnight and a plain string comparison of the
         * two fails.
         */
        private String openFrom;
        private String closeAt;
        /**
         * calcFlag and stock are empty strings in the sample and null when absent.
         */
        private String calcFlag;
        private String stock;

        /**
         * Like every setter here, it stores the value unchanged with no range check.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setEnTitle(String enTitle) {
            this.enTitle = enTitle;
        }

        public String getEnTitle() {
            return enTitle;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setPrevClose(double prevClose) {
            this.prevClose = prevClose;
        }

        public double getPrevClose() {
            return prevClose;
        }

        public void setPrevCloseTime(int prevCloseTime) {
            this.prevCloseTime = prevCloseTime;
        }

        public int getPrevCloseTime() {
            return prevCloseTime;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public double getOpen() {
            return open;
        }

        public void setOpenTime(int openTime) {
            this.openTime = openTime;
        }

        public int getOpenTime() {
            return openTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrency() {
            return currency;
        }

        public void setNumberFormat(String numberFormat) {
            this.numberFormat = numberFormat;
        }

        public String getNumberFormat() {
            return numberFormat;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public double getAverage() {
            return average;
        }

        public void setStandardDeviation(double standardDeviation) {
            this.standardDeviation = standardDeviation;
        }

        public double getStandardDeviation() {
            return standardDeviation;
        }

        /**
         * Returns text, not a number, possibly empty or null.
         */
        public String getBreakingNumber() {
            return breakingNumber;
        }

        public void setBreakingNumber(String breakingNumber) {
            this.breakingNumber = breakingNumber;
        }

        public void setDayRangeHigh(double dayRangeHigh) {
            this.dayRangeHigh = dayRangeHigh;
        }

        public double getDayRangeHigh() {
            return dayRangeHigh;
        }

        public void setDayRangeLow(double dayRangeLow) {
            this.dayRangeLow = dayRangeLow;
        }

        public double getDayRangeLow() {
            return dayRangeLow;
        }

        public void setDayRangeHighTime(int dayRangeHighTime) {
            this.dayRangeHighTime = dayRangeHighTime;
        }

        public int getDayRangeHighTime() {
            return dayRangeHighTime;
        }

        public void setDayRangeLowTime(int dayRangeLowTime) {
            this.dayRangeLowTime = dayRangeLowTime;
        }

        public int getDayRangeLowTime() {
            return dayRangeLowTime;
        }

        public void setDiff(double diff) {
            this.diff = diff;
        }

        public double getDiff() {
            return diff;
        }

        public void setDiffPercent(double diffPercent) {
            this.diffPercent = diffPercent;
        }

        public double getDiffPercent() {
            return diffPercent;
        }

        public void setDiffUpdateTime(int diffUpdateTime) {
            this.diffUpdateTime = diffUpdateTime;
        }

        public int getDiffUpdateTime() {
            return diffUpdateTime;
        }

        public void setShowInterval(String showInterval) {
            this.showInterval = showInterval;
        }

        public String getShowInterval() {
            return showInterval;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getExt() {
            return ext;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public String getExchange() {
            return exchange;
        }

        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }

        public void setListStatus(int listStatus) {
            this.listStatus = listStatus;
        }

        /**
         * May return -1, as in the sample, or 0 when the key was missing.
         */
        public int getListStatus() {
            return listStatus;
        }

        public void setOpenFrom(String openFrom) {
            this.openFrom = openFrom;
        }

        public String getOpenFrom() {
            return openFrom;
        }

        public void setCloseAt(String closeAt) {
            this.closeAt = closeAt;
        }

        /**
         * Returns the "HH:MM" text unchanged; compare it with getOpenFrom() only after allowing
         * for midnight.
         */
        public String getCloseAt() {
            return closeAt;
        }

        public void setCalcFlag(String calcFlag) {
            this.calcFlag = calcFlag;
        }

        public String getCalcFlag() {
            return calcFlag;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStock() {
            return stock;
        }
    }

}
