/*
 * Plain holder filled by the Google HTTP client's JSON parser, which maps each JSON field named in
 * an @Key annotation onto the field below it. Fields absent from the JSON stay null.
 */
package com.fenlafen.model;

import com.google.api.client.util.Key;

/**
 * One recommended app, read from JSON by its @Key names.
 */
public class RecommendBean {
    @Key("app_title")
    private String appTitle;
    @Key("app_desc")
    private String appDesc;
    @Key("icon_url")
    private String iconUrl;
    /**
     * Only the download address is stored; nothing here opens it.
     */
    @Key("down_url")
    private String downUrl;

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

}
