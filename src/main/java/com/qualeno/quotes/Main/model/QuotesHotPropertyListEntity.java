/*
 * Response model for the hot quotes list, read through the ListResponse results accessors. Each
 * entry carries a symbol, title and asset type. The check flag is set on the client by
 * QuotesHotPropertyPresenter from StockSelector's current choice.
 */
package com.qualeno.quotes.Main.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

/**
 * The hot quotes (most followed assets): their symbol, name and asset type; check tells whether
 * the user has chosen the asset.
 */
public class QuotesHotPropertyListEntity extends ListResponse<QuotesHotPropertyListEntity.QuotesHotPropertyEntity> {

    /**
     * The results may be null in a response; the presenter replaces null with an empty list.
     */
    public List<QuotesHotPropertyEntity> results;

    @Override
    public List<QuotesHotPropertyEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<QuotesHotPropertyEntity> results) {
        this.results = results;
    }

    public static class QuotesHotPropertyEntity {
        private String symbol;
        private String title;
        private String assets_type;
        /**
         * Not touched by checkAll or uncheckAll; it changes only when the list is loaded again.
         */
        private boolean check;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAssets_type() {
            return assets_type;
        }

        public void setAssets_type(String assets_type) {
            this.assets_type = assets_type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
