/*
 * Holds one comment with its author and an optional reply target, and lets it travel through a
 * Parcel. writeToParcel and the Parcel constructor process the fields in the same order, so the
 * two must change together. user_info and reply_to are nested Parcelables read back with their own
 * class loaders. A null reply_to comes back as null, which the adapter uses to hide the quoted
 * parent.
 */
package com.qualeno.newsdetail.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.newsdetail.Main.model.child.ReplyEntity;
import com.qualeno.newsdetail.Main.model.child.UserInfoEntity;

public class CommentEntity implements Parcelable {

    public String id;
    public String content;
    public int like_count;
    public boolean liked;
    public String status;
    public long created_at;
    public UserInfoEntity user_info;
    public ReplyEntity reply_to;


    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };

    public CommentEntity() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeInt(like_count);
        // A boolean is stored as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(liked ? (byte) 1 : (byte) 0);
        dest.writeString(status);
        dest.writeLong(created_at);
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(reply_to, flags);
    }

    protected CommentEntity(Parcel in) {
        id = in.readString();
        content = in.readString();
        like_count = in.readInt();
        liked = in.readByte() != 0;
        status = in.readString();
        created_at = in.readLong();
        // Each nested type's class loader is passed so the Parcel can rebuild that class.
        user_info = in.readParcelable(UserInfoEntity.class.getClassLoader());
        reply_to = in.readParcelable(ReplyEntity.class.getClassLoader());
    }
}
