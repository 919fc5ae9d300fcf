/*
 * Plain bean for a collected live item, with all fields as text and with getters and setters;
 * CoLiveItem extends it for the collection list.
 */
package com.fenlafen.news.model;

/**
 * A live (flash) news item as it is kept among the collected ones: its id, text, time (seconds
 * since the epoch) and importance ("1" to "3").
 */
public class LiveItem {
    private String id;
    private String content;
    /**
     * Seconds since the epoch as text; parse it and multiply by 1000 before using it as
     * milliseconds.
     */
    private String createdAt;
    private String importance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
}
