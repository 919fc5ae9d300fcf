/*
 * Holds one vote message: the voting user, its text, type and time, and the thread it refers to,
 * and carries it across Android Parcels. The Parcel constructor reads user, content, type,
 * createdAt and object in the same order writeToParcel writes them. Changing that order, or adding
 * a field on one side only, would misread every later value.
 */
package com.qualeno.messagecenter.sub.model.msg.vote;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.messagecenter.sub.model.msg.child.ThreadEntity;
import com.qualeno.messagecenter.sub.model.msg.child.UserEntity;

public class MessageVoteEntity implements Parcelable {
    public UserEntity user;

    public String content;
    public String type;
    public String createdAt;
    public ThreadEntity object;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(createdAt);
        dest.writeParcelable(object, flags);
    }

    public MessageVoteEntity() {
    }

    protected MessageVoteEntity(Parcel in) {
        user = in.readParcelable(UserEntity.class.getClassLoader());
        content = in.readString();
        type = in.readString();
        createdAt = in.readString();
        // The thread is read with its own class loader, matching the writeParcelable call that
        // writes it last.
        object = in.readParcelable(ThreadEntity.class.getClassLoader());
    }

    public static final Creator<MessageVoteEntity> CREATOR = new Creator<MessageVoteEntity>() {
        @Override
        public MessageVoteEntity createFromParcel(Parcel in) {
            return new MessageVoteEntity(in);
        }

        @Override
        public MessageVoteEntity[] newArray(int size) {
            return new MessageVoteEntity[size];
        }
    };
}
