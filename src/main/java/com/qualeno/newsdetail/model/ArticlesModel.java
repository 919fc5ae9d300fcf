/*
 * Flat data holder for one article list entry, made Serializable so it can be passed whole through
 * Intents or Bundles.
 */
package com.qualeno.newsdetail.model;

import com.qualeno.advertisement.model.JumpInfo;

import java.io.Serializable;

public class ArticlesModel implements Serializable {
    public String id;
    public String title;
    public String virtual_hits;
    public String like_num;
    public String type_name;
    public String summary;
    public String article_date;
    public String article_title;
    /**
     * Java serialization of this model also serializes jumpInfo, so JumpInfo must itself be
     * Serializable whenever this field is set.
     */
    public JumpInfo jumpInfo;
    public String adv_type;
    public String o_name;
    public String analyst_name;
    public String article_type_id;
    public String article_id;
    public Integer type;
    public Integer collection;
    public String analyst_image;
    public String byname;
    public String link;
    public String t_name;
    public String image_url;
}
