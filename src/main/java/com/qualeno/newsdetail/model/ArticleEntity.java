/*
 * Holds one article's fields and carries them between Android components as a Parcelable. A Parcel
 * is read back by position, so writeToParcel and the Parcel constructor must list the same fields
 * in the same order and with the same types. CREATOR is what Android calls to run that
 * constructor. fitgold is a separate query over the platforms list.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.helper.utils.common.CollectionUtils;
import com.qualeno.main.model.news.child.AuthorEntity;

import java.util.List;

public class ArticleEntity implements Parcelable {

    public String id;
    public String title;
    public String content_short;
    public String uri;
    public int comment_count;
    public String image_uri;
    public long display_time;
    public AuthorEntity author;
    public boolean is_global_carousel;
    public List<String> platforms;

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
        // A boolean travels as one byte, 1 for true; the reader treats any non-zero byte as true.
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
        this.is_global_carousel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    };

    /**
     * Returns true as soon as any platform string contains "gold" anywhere, so "gold" and
     * "goldpro" both match. An empty or null list gives false. A null element in the list would
     * throw NullPointerException on contains.
     */
    public boolean fitgold() {
        if (!CollectionUtils.isEmpty(platforms)) {
            for (String platform : platforms) {
                if (platform.contains("gold")) {
                    return true;
                }
            }
        }
        return false;
    }

}
