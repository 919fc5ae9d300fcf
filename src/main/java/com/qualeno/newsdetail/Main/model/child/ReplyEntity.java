/*
 * Holds one reply to a comment (id, text, liked flag, status and its author's info) and carries it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel is read back strictly in sequence.
 */
package com.qualeno.newsdetail.Main.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyEntity implements Parcelable{
    public String id;
    public String content;
    public boolean liked;
    public String status;
    public UserInfoEntity user_info;

    public ReplyEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        // Parcel has no boolean writer here, so liked is stored as one byte, 1 or 0.
        dest.writeByte(liked ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeParcelable(this.user_info, flags);
    }

    protected ReplyEntity(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        // Any nonzero byte reads back as true, matching the 1 written for a liked reply.
        this.liked = in.readByte() != 0;
        this.status = in.readString();
        // The nested user info needs its own class loader so the Parcel can rebuild a
        // UserInfoEntity.
        this.user_info = in.readParcelable(UserInfoEntity.class.getClassLoader());
    }

    public static final Creator<ReplyEntity> CREATOR = new Creator<ReplyEntity>() {
        public ReplyEntity createFromParcel(Parcel source) {
            return new ReplyEntity(source);
        }

        public ReplyEntity[] newArray(int size) {
            return new ReplyEntity[size];
        }
    };
}
