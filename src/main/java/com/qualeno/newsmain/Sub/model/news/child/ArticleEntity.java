/*
 * Holds one article preview as plain public fields and flattens it to a Parcel so it can travel
 * inside ResourceTopicEntity's article list.
 */
package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleEntity implements Parcelable{

    public String title;
    public String content_short;
    public String image_uri;
    public long display_time;
    public int comment_count;
    public String id;
    public String uri;
    public boolean is_global_carousel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        dest.writeString(this.image_uri);
        dest.writeLong(this.display_time);
        dest.writeByte(this.is_global_carousel ? (byte) 1 : (byte) 0);
    }

    public ArticleEntity() {
    }

    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content_short = in.readString();
        this.uri = in.readString();
        this.comment_count = in.readInt();
        this.image_uri = in.readString();
        this.display_time = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.is_global_carousel = in.readByte() != 0;
    }

    public static final Creator<ArticleEntity> CREATOR = new Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    };
}
