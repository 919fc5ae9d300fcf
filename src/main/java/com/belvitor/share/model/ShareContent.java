/*
 * The constructor is package-private, so outside this package a ShareContent is made through
 * ShareContentBuilder. The builder's chained setters collect the values, and build copies them
 * into the final fields of a new object.
 */
package com.belvitor.share.model;

/**
 * What is shared: the link, its title, the text and description, and the picture (a name or a url).
 */
public class ShareContent {
    public final String url;
    public final String title;
    public final String text;
    public final String content;
    public final String description;
    public final String image;
    public final String imageUrl;

    /**
     * Each builder field is copied once, so changing the builder after build leaves this object as
     * it was; any field never set is null.
     */
    ShareContent(ShareContentBuilder b) {
        url = b.url;
        title = b.title;
        text = b.text;
        content = b.content;
        description = b.description;
        image = b.image;
        imageUrl = b.imageUrl;
    }

    public static class ShareContentBuilder {
        private String url;
        private String title;
        private String text;
        private String content;
        private String description;
        private String image;
        private String imageUrl;

        /**
         * Each setter returns the builder so calls chain, e.g. new
         * ShareContentBuilder().url(u).title(t).build().
         */
        public ShareContentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ShareContentBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ShareContentBuilder text(String text) {
            this.text = text;
            return this;
        }

        public ShareContentBuilder content(String content) {
            this.content = content;
            return this;
        }

        public ShareContentBuilder description(String description) {
            this.description = description;
            return this;
        }

        public ShareContentBuilder image(String image) {
            this.image = image;
            return this;
        }

        public ShareContentBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several contents.
         */
        public ShareContent build() {
            return new ShareContent(this);
        }
    }
}
