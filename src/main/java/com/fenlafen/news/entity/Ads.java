/*
 * Ad entry of the news list; Ex carries the report addresses that are requested when the ad is
 * shown or tapped.
 */
package com.fenlafen.news.entity;

import java.util.List;

/**
 * An ad of the news list: its title, picture, tags, and the urls to report its showing and taps to.
 */
public class Ads extends BaseEntity {
    private String title;
    private NewsList.Img img;
    private List<TagsEntity> tags;
    private Ex ex;

    public String getTitle() {
        return title;
    }

    public NewsList.Img getImg() {
        return img;
    }

    public List<TagsEntity> getTags() {
        return tags;
    }

    public Ex getEx() {
        return ex;
    }

    public static class TagsEntity {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Either array can be null when the ad has no such urls, and StartScreenData checks for that
     * before looping.
     */
    public static class Ex {
        private String[] impressionUris;
        private String[] clickUris;

        public String[] getImpressionUris() {
            return impressionUris;
        }

        public String[] getClickUris() {
            return clickUris;
        }
    }
}
