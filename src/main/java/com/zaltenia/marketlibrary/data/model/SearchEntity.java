/*
 * Search result holder: the query that was searched plus the securities found, each with a code, a
 * name and a kind.
 */
package com.zaltenia.marketlibrary.data.model;

import java.util.List;

/**
 * Securities found for a query: their codes and names; query is the text that was searched.
 */
public class SearchEntity {
    private String query;
    /**
     * Null until set, unlike HSTrendEntity's list, so callers must check it before iterating.
     */
    private List<Item> data;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /** One security found. */
    public static class Item {
        public String prod_code;
        public String prod_name;
        /**
         * A plain string here, not the SecuritiesType enum.
         */
        public String securities_type;
    }
}
