/*
 * Holds one banner page's data as plain fields with getters and setters; nothing is checked or
 * copied, so arrays passed in are shared with the caller.
 */
package com.fenlafen.news.widget.banner;

/**
 * One page of a banner: its picture, its title and its kind (0 an ad, 1 an article); an ad also
 * carries the addresses that report its showing and its clicks.
 */
public class BannerEntity {
    private String mImgUrl;
    private String mTitle;
    /**
     * 0 for an ad and 1 for an article; the int default 0 makes a new entity count as an ad until
     * set.
     */
    private int mType;
    /**
     * Both arrays stay null until set, so readers meet null when none was given.
     */
    private String[] impressionUris;
    private String[] clickUris;

    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String[] getImpressionUris() {
        return impressionUris;
    }

    public void setImpressionUris(String[] impressionUris) {
        this.impressionUris = impressionUris;
    }

    public String[] getClickUris() {
        return clickUris;
    }

    public void setClickUris(String[] clickUris) {
        this.clickUris = clickUris;
    }
}
