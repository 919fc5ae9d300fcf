/*
 * Data holder for one news flash entry that also implements IExpand. It keeps an expanded state
 * per entry and turns the html content into styled text on demand. getWeek derives a per-day
 * grouping key from the timestamp.
 */
package com.qualeno.live.mvp.model;

import android.text.Html;
import android.text.TextUtils;

import com.qualeno.live.widget.expand.IExpand;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One entry of the news flash list (getBriefLists): its id, html content, publish time in epoch
 * seconds and an optional text colour. Entries of one day share a header (getWeek).
 */
public class NewsFlashInfo implements IExpand {
    private long aid;
    private String title;
    private String content;
    private long article_timestamp;
    private String font_type;
    /**
     * Only set through setExpand; starts false.
     */
    private boolean expand;

    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getArticle_timestamp() {
        return article_timestamp;
    }

    public void setArticle_timestamp(long article_timestamp) {
        this.article_timestamp = article_timestamp;
    }

    public String getFont_type() {
        return font_type;
    }

    public void setFont_type(String font_type) {
        this.font_type = font_type;
    }

    /**
     * The day of the entry as yyyyMMdd, so the sticky header changes once per day.
     */
    public long getWeek() {
        // A missing or non-positive time returns -1, so all such entries share one group.
        if (article_timestamp <= 0) {
            return -1;
        }
        // Seconds are multiplied by 1000 for Date, and the day is taken in the device's default
        // time zone. Read as a number, yyyyMMdd keeps later days larger.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(article_timestamp * 1000)));
    }

    @Override
    public boolean isExpand() {
        return expand;
    }

    @Override
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public CharSequence getHtml() {
        // Null or empty content yields an empty string instead of being parsed.
        return TextUtils.isEmpty(content) ? "" : Html.fromHtml(content);
    }

    @Override
    public CharSequence getHtmlWithoutP() {
        // Removes bare <p> and </p> tags before parsing, so no paragraph spacing is added. Tags
        // with attributes or capital letters are left in place.
        return TextUtils.isEmpty(content) ? "" : Html.fromHtml(content.replaceAll("</?p>", ""));
    }
}
