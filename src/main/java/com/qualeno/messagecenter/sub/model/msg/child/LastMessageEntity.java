/*
 * Holds the last message of a conversation, with sender and recipient ids, content, creation time,
 * an int unread value and an id. It flattens these into a Parcel and back in one fixed field
 * order.
 */
package com.qualeno.messagecenter.sub.model.msg.child;

import android.os.Parcel;
import android.os.Parcelable;

public class LastMessageEntity implements Parcelable {

    public String senderId;
    public String recipientId;
    public String content;
    public String createdAt;
    /**
     * This is 0 when the no-arg constructor is used. It is written as a raw int, so unlike the
     * string fields it can never be null.
     */
    public int unread;
    public String id;

    public LastMessageEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.senderId);
        dest.writeString(this.recipientId);
        dest.writeString(this.content);
        dest.writeString(this.createdAt);
        dest.writeInt(this.unread);
        dest.writeString(this.id);
    }

    protected LastMessageEntity(Parcel in) {
        this.senderId = in.readString();
        this.recipientId = in.readString();
        this.content = in.readString();
        this.createdAt = in.readString();
        // The int sits between createdAt and id in the stream. Reading it at any other position
        // would shift every later value.
        this.unread = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<LastMessageEntity> CREATOR = new Parcelable.Creator<LastMessageEntity>() {
        @Override
        public LastMessageEntity createFromParcel(Parcel source) {
            return new LastMessageEntity(source);
        }

        @Override
        public LastMessageEntity[] newArray(int size) {
            return new LastMessageEntity[size];
        }
    };
}
