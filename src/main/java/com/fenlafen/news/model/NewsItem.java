/*
 * Plain bean for a collected article with text fields only; CoNewsItem extends it for the
 * collection list.
 */
package com.fenlafen.news.model;

/**
 * An article as it is kept among the collected ones: its id, title, picture and time (seconds
 * since the epoch).
 */
public class NewsItem {
    private String id;
    private String title;
    /**
     * A single picture address, unlike the feed's Img object.
     */
    private String imageUrl;
    /**
     * Seconds as text, like LiveItem.createdAt.
     */
    private String createdAt;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
