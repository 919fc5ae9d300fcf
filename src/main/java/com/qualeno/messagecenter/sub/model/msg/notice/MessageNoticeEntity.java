/*
 * Holds one message-center notice, carries it across Android Parcels and sorts it into one of two
 * list item types. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, with user first and the cached itemType last. A field added to one side must therefore be
 * added at the same position in the other. getItemType derives its value lazily from type and
 * stores it in itemType, which is also parcelled, so the derived value survives a round trip.
 */
package com.qualeno.messagecenter.sub.model.msg.notice;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.messagecenter.sub.model.msg.child.UserEntity;

public class MessageNoticeEntity implements Parcelable {

    /**
     * Item type constants returned by getItemType; both are non-zero, so zero can mark the cached
     * value as not yet derived.
     */
    public static final int INVITATION = 30;
    public static final int NOTICE = 31;
    public UserEntity user;
    public String title;
    public String permalink;
    public String content;
    public String type;
    public String createdAt;
    public String id;
    public String sourceType;
    /**
     * Zero means not yet derived; getItemType replaces it with INVITATION or NOTICE.
     */
    private int itemType = 0;

    public MessageNoticeEntity() {
    }

    protected MessageNoticeEntity(Parcel in) {
        user = in.readParcelable(UserEntity.class.getClassLoader());
        title = in.readString();
        permalink = in.readString();
        content = in.readString();
        type = in.readString();
        createdAt = in.readString();
        id = in.readString();
        sourceType = in.readString();
        itemType = in.readInt();
    }

    public static final Creator<MessageNoticeEntity> CREATOR = new Creator<MessageNoticeEntity>() {
        @Override
        public MessageNoticeEntity createFromParcel(Parcel in) {
            return new MessageNoticeEntity(in);
        }

        @Override
        public MessageNoticeEntity[] newArray(int size) {
            return new MessageNoticeEntity[size];
        }
    };

    // Derives the item type from the type string once and caches it.
    public int getItemType() {
        if (itemType != 0) {
            return itemType;
        }
        // TextUtils.equals treats a null type as unequal, so null or any text other than exactly
        // "INVITATION" yields NOTICE; for example, "invitation" gives 31.
        if (TextUtils.equals(type, "INVITATION")) {
            itemType = INVITATION;
        } else {
            itemType = NOTICE;
        }
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(title);
        dest.writeString(permalink);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(createdAt);
        dest.writeString(id);
        dest.writeString(sourceType);
        dest.writeInt(itemType);
    }
}
