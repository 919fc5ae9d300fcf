/*
 * Holds one content item shown as a child row and copies it through a Parcel. writeToParcel writes
 * the ten fields in declaration order, the Parcel constructor reads them back in that same order,
 * and CREATOR lets ContentGroupEntity rebuild its content list.
 */
package com.qualeno.topic.main.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentEntity implements Parcelable {
    public int content_id;
    public String content_image;
    public String content_title;
    public String content_type;
    /**
     * Update time stored as a long; TopicChildViewHolder shows it after passing it through
     * DateFormatUtils.formatTime.
     */
    public long content_updated_at;
    public String content_url;
    public int group_id;
    public int id;
    public int precedence;
    public int room_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing and reading it at the same position in both methods;
        // otherwise each value after it is read into the wrong field.
        dest.writeInt(this.content_id);
        dest.writeString(this.content_image);
        dest.writeString(this.content_title);
        dest.writeString(this.content_type);
        dest.writeLong(this.content_updated_at);
        dest.writeString(this.content_url);
        dest.writeInt(this.group_id);
        dest.writeInt(this.id);
        dest.writeInt(this.precedence);
        dest.writeInt(this.room_id);
    }

    public ContentEntity() {
    }

    protected ContentEntity(Parcel in) {
        this.content_id = in.readInt();
        this.content_image = in.readString();
        this.content_title = in.readString();
        this.content_type = in.readString();
        this.content_updated_at = in.readLong();
        this.content_url = in.readString();
        this.group_id = in.readInt();
        this.id = in.readInt();
        this.precedence = in.readInt();
        this.room_id = in.readInt();
    }

    public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
        @Override
        public ContentEntity createFromParcel(Parcel source) {
            return new ContentEntity(source);
        }

        @Override
        public ContentEntity[] newArray(int size) {
            return new ContentEntity[size];
        }
    };
}
