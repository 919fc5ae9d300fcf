/*
 * Feed-item model like NewsEntity, but it holds a ResourceArticleEntity and a resource_owner
 * string and has no Parcel support. getNewsType maps resource_type to the same integer constants
 * and caches each match in newsType.
 */
package com.qualeno.main.model.news;

import android.text.TextUtils;

import com.qualeno.newsdetail.model.ResourceArticleEntity;

public class NewsInfo {

    public static final int NEWS_ARTICLE = 1;
    public static final int NEWS_TOPIC = 3;
    public static final int NEWS_BREAKING_NEWS = 4;
    public static final int NEWS_ROOM_LIST = 5;
    public static final int NEWS_LIVE_ROOM = 10;

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String resource_type;
    private int newsType = 0;
    public boolean isRead=false;

    public String getResource_owner() {
        return resource_owner;
    }

    public void setResource_owner(String resource_owner) {
        this.resource_owner = resource_owner;
    }

    private String resource_owner;
    private ResourceArticleEntity resource;

    public ResourceArticleEntity getResource() {
        return resource;
    }

    public void setResource(ResourceArticleEntity resource) {
        this.resource = resource;
    }

    public int getNewsType() {
        // Only nonzero types are cached, so after the first match later calls return it without
        // comparing strings.
        if (newsType != 0) {
            return newsType;
        }
        if (TextUtils.equals(resource_type, "article")) {
            newsType = NEWS_ARTICLE;
            return newsType;
        } else if (TextUtils.equals(resource_type, "topic")) {
            newsType = NEWS_TOPIC;
            return newsType;
        } else if (TextUtils.equals(resource_type, "ad")){
            // Ads return 0 and are not cached, whereas NewsEntity asks the ad resource for its
            // kind.
            return 0;
        } else if (TextUtils.equals(resource_type,"newsroom") || TextUtils.equals(resource_type,"chat-charged")){
            newsType = NEWS_LIVE_ROOM;
            return newsType;
        } else if (TextUtils.equals(resource_type,"newsrooms")){
            newsType = NEWS_ROOM_LIST;
            return newsType;
        }
        // An unknown or null resource_type also returns 0, and the comparisons run again on the
        // next call.
        return 0;
    }
}
