/*
 * Filled field by field from a LiveEntity by NewsLiveDetailPresenter, then serialized by Gson for
 * the page.
 */
package com.qualeno.newsdetail.Sub.model.live;

import java.util.List;

/**
 * One live (flash) news item as its page shows it.
 */
public class NewsLiveDetailEntity {
    public String id;
    public String title;
    public String content;
    public String content_more;
    public long display_time;
    public List<String> image_uris;
    public boolean is_favourite;
}
