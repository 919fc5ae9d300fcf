/*
 * Holds five text values for an article (short content, image URI, id, title and H5 article URL)
 * as a mutable bean with no validation, so each field reads null until its setter is called.
 */
package com.qualeno.newsdetail.model;

public class WebShareNewInfo {
    private  String content_short;
    private  String image_uri;
    private  String id;
    private  String title;
    private  String h5ArticleUrl;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getH5ArticleUrl() {
        return h5ArticleUrl;
    }

    public void setH5ArticleUrl(String h5ArticleUrl) {
        this.h5ArticleUrl = h5ArticleUrl;
    }

    /**
     * Accessor names keep the underscore, so bean introspection derives the property name
     * content_short from them rather than contentShort; image_uri works the same way.
     */
    public String getContent_short() {
        return content_short;
    }

    public void setContent_short(String content_short) {
        this.content_short = content_short;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
