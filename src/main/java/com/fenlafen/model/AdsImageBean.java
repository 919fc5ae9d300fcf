/*
 * Plain holder filled by the Google HTTP client's JSON parser through the @Key annotations. Any
 * field absent from the JSON stays null.
 */
package com.fenlafen.model;

import com.google.api.client.util.Key;

/**
 * One start-screen ad picture, read from JSON by its @Key names.
 */
public class AdsImageBean {
    @Key("img_url")
    private String imgUrl;
    @Key("url")
    private String url;
    @Key("title")
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
