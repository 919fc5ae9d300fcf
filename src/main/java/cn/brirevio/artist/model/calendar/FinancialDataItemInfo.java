/*
 * Serializable bean for one financial calendar entry, holding display fields such as title,
 * country, flag image, importance and the previous, consensus, actual and revised values as
 * strings. Beyond plain accessors, getPublicDate joins the separate date and time fields and
 * parses them into epoch milliseconds for sorting or comparison.
 */
package cn.brirevio.artist.model.calendar;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe：item
 */
public class FinancialDataItemInfo implements Serializable {

    /**
     * Stored as an int flag rather than a boolean.
     */
    private int isFirst;
    private int country_count;

    /**
     * Time-of-day part; getPublicDate appends it after the date field with a single space.
     */
    private String datetime;

    private String countryImg;

    private int isImportant;
    private String title;

    private String star;//是否是 ∗∗∗∗∗

    private String starImg;

    /**
     * Previous, actual, consensus and revised are kept as strings, so they are never parsed or
     * compared as numbers here.
     */
    private String previous;

    private String actual;

    private String consensus;

    private String unit;

    private String revised;

    private String statusName;

    private String detailId;

    //时间截
    private int updateTimestamp;

    //国家
    private String country;
    //类型
    private String cateId;

    /**
     * Calendar-day part; getPublicDate expects it to match the yyyy-MM-dd pattern.
     */
    private String date;

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getCountry_count() {
        return country_count;
    }

    public void setCountry_count(int country_count) {
        this.country_count = country_count;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getCountryImg() {
        return countryImg;
    }

    public void setCountryImg(String countryImg) {
        this.countryImg = countryImg;
    }

    public int getIsImportant() {
        return isImportant;
    }

    public void setIsImportant(int isImportant) {
        this.isImportant = isImportant;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStarImg() {
        return starImg;
    }

    public void setStarImg(String starImg) {
        this.starImg = starImg;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getConsensus() {
        return consensus;
    }

    public void setConsensus(String consensus) {
        this.consensus = consensus;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRevised() {
        return revised;
    }

    public void setRevised(String revised) {
        this.revised = revised;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public int getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(int updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns epoch milliseconds read in the device's default time zone, or 0 when parsing fails.
     * A null date or time becomes the text "null" in the joined string, which fails to parse and
     * so gives 0.
     */
    public long getPublicDate(){
        // A new formatter is built on each call because SimpleDateFormat holds state between
        // calls. Its default lenient mode rolls values past their range into the next unit, so
        // month 13 becomes January of the following year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A ParsePosition makes parse return null instead of throwing on bad input, so a malformed
        // or missing date or time yields 0.
        ParsePosition position = new ParsePosition(0);
        // Parsing with a ParsePosition stops after the last matched field and does not require the
        // whole string to match. A time with seconds, such as 09:30:15, therefore parses as 09:30
        // and the seconds are dropped.
        Date parsed = format.parse(getDate() + " " + getDatetime(), position);
        return parsed == null ? 0L : parsed.getTime();
    }
}
