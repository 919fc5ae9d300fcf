/*
 * Carries one news item between Android components as a Parcelable. Its public fields hold the
 * article data, plus a read flag. writeToParcel writes them in a fixed order, and CREATOR rebuilds
 * an item through the protected Parcel constructor, which reads them back in that same order.
 */
package com.qualeno.quotes.Sub.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.news.child.AuthorEntity;

public class LinkNewsEntity implements Parcelable {

    /**
     * 已读文章列表的key
     */
    public static final String QUOTES_READED_NEWS_LIST = "readed_news_list.pref";

    public int comment_count;
    public String content_short;
    public long display_time;
    public String id;
    public String image_uri;
    public String pageviews;
    public String source_name;
    public String source_uri;
    public String title;
    public String uri;
    public AuthorEntity author;

    /**
     * Starts false and crosses the parcel as one byte, 1 or 0; on reading, any nonzero byte counts
     * as true.
     */
    public boolean isRead = false;

    /**
     * Returns id as it is, so this is null whenever id was never set.
     */
    public String getUniqueId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field: adding or moving a field
        // on one side only shifts every later read.
        dest.writeInt(this.comment_count);
        dest.writeString(this.content_short);
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.pageviews);
        dest.writeString(this.source_name);
        dest.writeString(this.source_uri);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        // The nested author is written as a Parcelable, so reading it needs AuthorEntity's class
        // loader.
        dest.writeParcelable(this.author, flags);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default, for callers that fill the public fields directly.
     */
    public LinkNewsEntity() {
    }

    protected LinkNewsEntity(Parcel in) {
        this.comment_count = in.readInt();
        this.content_short = in.readString();
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_uri = in.readString();
        this.pageviews = in.readString();
        this.source_name = in.readString();
        this.source_uri = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.isRead = in.readByte() != 0;
    }

    public static final Creator<LinkNewsEntity> CREATOR = new Creator<LinkNewsEntity>() {
        @Override
        public LinkNewsEntity createFromParcel(Parcel source) {
            return new LinkNewsEntity(source);
        }

        @Override
        public LinkNewsEntity[] newArray(int size) {
            return new LinkNewsEntity[size];
        }
    };
}
