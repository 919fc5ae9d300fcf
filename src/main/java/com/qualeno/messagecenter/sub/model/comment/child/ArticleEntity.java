/*
 * Holds five string fields describing an article and copies them into and out of an Android Parcel
 * in one fixed order, so an instance can be passed between components and rebuilt on the other
 * side.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleEntity implements Parcelable {

    public String channel;
    public String title;
    public String permalink;
    public String id;
    public String threadId;

    public ArticleEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes channel, title, permalink, id and threadId in that order. The protected constructor
     * must read them in the same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channel);
        dest.writeString(this.title);
        dest.writeString(this.permalink);
        dest.writeString(this.id);
        dest.writeString(this.threadId);
    }

    /**
     * Reads back the five strings in write order. A null field round-trips as null, because
     * Parcel's string methods accept and return null.
     */
    protected ArticleEntity(Parcel in) {
        this.channel = in.readString();
        this.title = in.readString();
        this.permalink = in.readString();
        this.id = in.readString();
        this.threadId = in.readString();
    }

    /**
     * Android calls this factory to rebuild instances. newArray only allocates an array of nulls
     * of the requested size.
     */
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
