/*
 * Describes the thread a message refers to: id, summary, time, url, permalink, title and type as
 * strings, plus a nested UserEntity from this package. writeToParcel and the protected constructor
 * walk the eight fields in the same order, so the object can be rebuilt after passing through a
 * Parcel. MessageCommentEntity nests it as its object field.
 */
package com.qualeno.messagecenter.sub.model.msg.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreadEntity implements Parcelable {

    public String id;
    public String summary;
    public String createdAt;
    public String url;
    public UserEntity user;
    public String threadPermalink;
    public String threadTitle;
    public String threadType;

    public ThreadEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.summary);
        dest.writeString(this.createdAt);
        dest.writeString(this.url);
        // The user is fifth in the stream, between url and threadPermalink, and the reader expects
        // it at exactly that spot.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.threadPermalink);
        dest.writeString(this.threadTitle);
        dest.writeString(this.threadType);
    }

    protected ThreadEntity(Parcel in) {
        this.id = in.readString();
        this.summary = in.readString();
        this.createdAt = in.readString();
        this.url = in.readString();
        // UserEntity here resolves to the msg.child class in this same package.
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.threadPermalink = in.readString();
        this.threadTitle = in.readString();
        this.threadType = in.readString();
    }

    public static final Parcelable.Creator<ThreadEntity> CREATOR = new Parcelable.Creator<ThreadEntity>() {
        @Override
        public ThreadEntity createFromParcel(Parcel source) {
            return new ThreadEntity(source);
        }

        @Override
        public ThreadEntity[] newArray(int size) {
            return new ThreadEntity[size];
        }
    };
}
