/*
 * Page of the live list; each Result keeps the served fields, and itemnType picks the kind of row.
 */
package com.fenlafen.news.entity;

import java.util.List;

/**
 * A page of the live list: its items (a day's title row has item type 0, a live item 1).
 */
public class LiveInfo extends BaseEntity {
    /**
     * setResults stores the given list itself, so later changes to that list show here.
     */
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    /** One row of the live list. */
    public static class Result {
        private String id;
        private String title;
        /**
         * Text, not a number: getting milliseconds takes a parse and a multiply by 1000, so "90"
         * gives 90000.
         */
        private String createdAt;
        private String importance;
        /**
         * Starts at 1, so a row counts as a live item unless something sets it to 0 to make it a
         * day's heading.
         */
        private int itemnType = 1;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** Seconds since the epoch. */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getImportance() {
            return importance;
        }

        public void setImportance(String importance) {
            this.importance = importance;
        }

        /** 0 for a day's title row, 1 for a live item. */
        public int getItemnType() {
            return itemnType;
        }

        public void setItemnType(int itemnType) {
            this.itemnType = itemnType;
        }
    }
}
