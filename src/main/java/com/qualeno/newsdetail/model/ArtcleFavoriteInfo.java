/*
 * A plain mutable record of public fields; FavoriteArticleAdapter reads its title, summary,
 * article_date and image_url.
 */
package com.qualeno.newsdetail.model;

/**
 * One article in the user's favorites list.
 */
public class ArtcleFavoriteInfo {
    public String id;
    public String article_id;
    public String title;
    public String summary;
    public String image_url;
    public String article_date;
    public String link;
}
