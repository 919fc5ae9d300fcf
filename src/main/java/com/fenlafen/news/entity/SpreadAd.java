/*
 * Header ad with a label and the page it opens, fetched through AdApi.getSpreadAd.
 */
package com.fenlafen.news.entity;

/**
 * The account-opening ad shown at the end of the header: its label and the page it opens.
 */
public class SpreadAd extends BaseEntity {
    private Text text;
    private String url;

    public Text getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the mobile label text is kept.
     */
    public static class Text {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
