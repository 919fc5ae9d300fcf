/*
 * Banner ad data with getters and setters; the picture reuses NewsList.Img, and getImg() returns
 * null when no picture was set.
 */
package com.fenlafen.news.entity;

/**
 * The ad of a banner: its title, picture and link.
 */
public class AdsBanner extends BaseEntity {
    private String title;
    private String url;
    private NewsList.Img img;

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

    public NewsList.Img getImg() {
        return img;
    }

    public void setImg(NewsList.Img img) {
        this.img = img;
    }
}
