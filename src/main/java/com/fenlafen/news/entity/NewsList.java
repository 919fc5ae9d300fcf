/*
 * One page of the news feed; each ResultsEntity keeps its resource untyped, so readers check type
 * before casting, and Article and Img are the nested shapes that the feed and other entities
 * share.
 */
package com.fenlafen.news.entity;

import java.util.List;

/**
 * A page of the news feed: articles and ads, told apart by their type ("article" or "ad").
 */
public class NewsList extends BaseEntity {
    /**
     * setResults keeps the given list itself, not a copy.
     */
    private List<ResultsEntity> results;

    public List<ResultsEntity> getResults() {
        return results;
    }

    public void setResults(List<ResultsEntity> results) {
        this.results = results;
    }

    /** One entry of the feed; its resource is an Article for an article. */
    public static class ResultsEntity {
        private String id;
        private String type;
        private String title;
        private String url;
        /**
         * Seconds held as text; multiply the parsed value by 1000 for milliseconds, so "60"
         * becomes 60000.
         */
        private String createdAt;
        /**
         * Untyped: readers cast it to Article for "article" entries, and because no other shape is
         * fixed here, a cast should follow a type check.
         */
        private Object resource;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** Seconds since the epoch. */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public Object getResource() {
            return resource;
        }

        public void setResource(Object resource) {
            this.resource = resource;
        }
    }

    /** The article of a feed entry. */
    public static class Article {
        /**
         * The article's own id, title and picture; img is null when none is set.
         */
        private String id;
        private String title;
        private Img img;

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

        public Img getImg() {
            return img;
        }

        public void setImg(Img img) {
            this.img = img;
        }
    }

    /** A picture: its address. */
    public static class Img {
        /**
         * Only an address is kept; Ads, AdsBanner, BannerInfo and StartScreenData reuse this type,
         * so a change here reaches all of them.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
