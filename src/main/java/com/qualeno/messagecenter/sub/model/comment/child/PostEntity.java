/*
 * Holds four string fields of a post, including its comment status and creation time, and
 * round-trips them through a Parcel in a fixed order.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class PostEntity implements Parcelable {

    public String id;
    public String title;
    public String commentStatus;
    public String createdAt;

    public PostEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, title, commentStatus, createdAt must match the protected constructor exactly.
     * A new field has to be appended in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.commentStatus);
        dest.writeString(this.createdAt);
    }

    protected PostEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.commentStatus = in.readString();
        this.createdAt = in.readString();
    }

    /**
     * Android calls this factory to rebuild a PostEntity from a Parcel. newArray returns an array
     * of nulls.
     */
    public static final Creator<PostEntity> CREATOR = new Creator<PostEntity>() {
        @Override
        public PostEntity createFromParcel(Parcel source) {
            return new PostEntity(source);
        }

        @Override
        public PostEntity[] newArray(int size) {
            return new PostEntity[size];
        }
    };
}
