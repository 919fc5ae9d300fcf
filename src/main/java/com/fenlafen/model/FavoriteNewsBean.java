/*
 * Mutable holder for one saved item. Every field starts as null or 0 and is set one at a time
 * through its setter, with no validation or derived values.
 */
package com.fenlafen.model;

/**
 * One saved row of the favourite_news table, news or live.
 */
public class FavoriteNewsBean {
    private String nid;
    private String nodeTitle;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String nodeCreated;
    private String nodeContent;
    private String imageUrl;
    /**
     * An int, unlike the other fields, so an unset icon reads as 0 rather than null.
     */
    private int nodeIcon;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public String getNodeCreated() {
        return nodeCreated;
    }

    public void setNodeCreated(String nodeCreated) {
        this.nodeCreated = nodeCreated;
    }

    public String getNodeContent() {
        return nodeContent;
    }

    public void setNodeContent(String nodeContent) {
        this.nodeContent = nodeContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNodeIcon() {
        return nodeIcon;
    }

    public void setNodeIcon(int nodeIcon) {
        this.nodeIcon = nodeIcon;
    }

}
