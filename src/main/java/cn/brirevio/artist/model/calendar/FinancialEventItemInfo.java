/*
 * Holds one calendar event as read-only text and number fields.
 */
package cn.brirevio.artist.model.calendar;

import java.io.Serializable;

/**
 * An event of the finance calendar: its day and time, country, importance and text.
 */
public class FinancialEventItemInfo implements Serializable {

    private String id;
    private String date;
    private String datetime;
    private String country;
    /**
     * Star rating kept as an int, 0 when absent.
     */
    private int star;
    /**
     * An int rather than a boolean, so callers compare it with a number.
     */
    private int isImportant;
    /**
     * Holds HTML markup, so it must be rendered as HTML rather than shown as plain text.
     */
    private String contentHtml;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getCountry() {
        return country;
    }

    public int getStar() {
        return star;
    }

    public int getIsImportant() {
        return isImportant;
    }

    public String getContentHtml() {
        return contentHtml;
    }

}
