/*
 * Holds its resource untyped, so the type string is the only guide to the cast a reader makes; a
 * wrong cast fails with ClassCastException in the reader.
 */
package com.fenlafen.news.entity;

/**
 * One banner of the news feed's header: an ad (resource is an AdsBanner) or an article (resource
 * is a Resource), told apart by its type ("ad" or "article").
 */
public class BannerInfo extends BaseEntity {
    private String type;
    private Object resource;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getResource() {
        return resource;
    }

    public void setResource(Object resource) {
        this.resource = resource;
    }

    /** The article of a banner. */
    public static class Resource {
        /**
         * The article's id and title as given, with its picture in the shared NewsList.Img shape.
         */
        private String id;
        private String title;
        private NewsList.Img img;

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

        public NewsList.Img getImg() {
            return img;
        }

        public void setImg(NewsList.Img img) {
            this.img = img;
        }
    }
}
