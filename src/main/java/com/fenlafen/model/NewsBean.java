/*
 * Mutable holder for one news list row. Values are set one at a time through the setters and all
 * stay strings, including the creation time and the read and favourite marks. Callers therefore
 * compare the marks as text rather than as numbers or booleans.
 */
package com.fenlafen.model;

/**
 * One row of a news list: its id, title, creation time in seconds, picture and the read and favourite marks ("1" or "0").
 */
public class NewsBean {
    private String nid;
    private String nodeTitle;
    /**
     * Seconds held as text; converting it for display, for example multiplying by 1000 for a
     * millisecond Date, is left to the reader.
     */
    private String nodeCreated;
    /**
     * Two separate picture addresses are stored, and this class does not choose between them.
     */
    private String fileManagedFileUsageUri;
    private String fileManagedFieldDataUploadUri;
    private String isFav;
    private String isRead;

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

    public String getFileManagedFileUsageUri() {
        return fileManagedFileUsageUri;
    }

    public void setFileManagedFileUsageUri(String fileManagedFileUsageUri) {
        this.fileManagedFileUsageUri = fileManagedFileUsageUri;
    }

    public String getFileManagedFieldDataUploadUri() {
        return fileManagedFieldDataUploadUri;
    }

    public void setFileManagedFieldDataUploadUri(String fileManagedFieldDataUploadUri) {
        this.fileManagedFieldDataUploadUri = fileManagedFieldDataUploadUri;
    }

    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

}
