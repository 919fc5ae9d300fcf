/*
 * Plain data holder filled by the Google HTTP client's JSON parsing, which matches each @Key name
 * to a JSON field and sets the annotated field. The getters and setters serve the rest of the app.
 */
package com.fenlafen.model;

import com.google.api.client.util.Key;

/**
 * One promotion of the activity list, read from JSON by its @Key names; isActive 0 marks an ended one.
 */
public class ActivityBean {
    @Key("act_id")
    private String actId;
    @Key("title")
    private String title;
    @Key("img_url")
    private String imgUrl;
    @Key("url")
    private String url;
    @Key("channel")
    private String channel;
    /**
     * A primitive int, so a missing is_active field leaves 0, which reads the same as an ended
     * promotion.
     */
    @Key("is_active")
    private int isActive;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

}
