/*
 * Mutable holder with no parsing of its own: whatever builds the calendar list sets each field
 * through its setter. Every value is kept as a string exactly as supplied, including numbers such
 * as forecast, actual and previous.
 */
package com.fenlafen.model;

/**
 * One event of the economic calendar as the calendar list reads it.
 */
public class CalendarItemBean {
    private String title;
    private String forecast;
    private String country;
    private String actual;
    private String previous;
    /**
     * Stored as supplied; no time zone conversion happens in this class.
     */
    private String localTime;
    /**
     * Kept as text like the other fields, so any ordering by importance has to be done by the
     * reader.
     */
    private String importance;
    private String calendarType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForecast() {
        return forecast;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getLocalTime() {
        return localTime;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

}
