/*
 * Read-only holder: the fields have getters but no setters or constructor here, and each getter
 * returns the stored value as is.
 */
package com.qualeno.live.model;

import java.util.List;

/**
 * A paid live room as the order screens show it: title, picture, tags and summary.
 */
public class LiveInfo {
    private String id;
    private String title;
    private String image;
    /**
     * The getter returns this stored list itself, or null if it was never filled.
     */
    private List<String> live_tags;
    private String summary;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<String> getLive_tags() {
        return live_tags;
    }

    public String getSummary() {
        return summary;
    }
}
