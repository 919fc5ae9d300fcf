/*
 * One day's calendar response: a list of event rows, which CalendarPresenter groups by
 * calendarType and fronts with made-up "title" rows built through the setters.
 */
package com.fenlafen.news.entity;

import java.util.List;

/**
 * The calendar events of a day; a row whose calendarType is "title" heads a group of rows.
 */
public class CalendarInfo extends BaseEntity {
    private List<ResultsEntity> results;

    public List<ResultsEntity> getResults() {
        return results;
    }

    public void setResults(List<ResultsEntity> results) {
        this.results = results;
    }

    /**
     * The implicit public no-argument constructor lets the presenter make heading rows that hold
     * only title and calendarType; their other fields stay null and importance stays 0.
     */
    public static class ResultsEntity {
        private String title;
        private String country;
        private String actual;
        private String previous;
        private String forecast;
        private int importance;
        private String localDateTime;
        /**
         * CalendarPresenter puts "FD" rows in one group and any other value in the other, and
         * "title" marks a heading row it made.
         */
        private String calendarType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCountry() {
            return country;
        }

        public String getActual() {
            return actual;
        }

        public String getPrevious() {
            return previous;
        }

        public String getForecast() {
            return forecast;
        }

        public int getImportance() {
            return importance;
        }

        /** "yyyy-MM-dd HH:mm:ss". */
        public String getLocalDateTime() {
            return localDateTime;
        }

        public String getCalendarType() {
            return calendarType;
        }

        public void setCalendarType(String calendarType) {
            this.calendarType = calendarType;
        }
    }
}
