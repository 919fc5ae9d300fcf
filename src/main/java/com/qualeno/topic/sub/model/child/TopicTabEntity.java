/*
 * Holds one topic tab record and moves it through an Android Parcel. writeToParcel writes nine
 * fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.qualeno.topic.sub.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicTabEntity implements Parcelable {

    public String id;
    public String image_uri;
    public boolean is_priced;
    public long most_recent_content_time;
    public int precedence;
    public String room_type;
    public String tag;
    public String title;
    public String uri;

    public TopicTabEntity() {
    }

    /**
     * Returns the raw id field, so it is null when id was never set.
     */
    public String getUniqueId() {
        return id;
    }

    public static final Creator<TopicTabEntity> CREATOR = new Creator<TopicTabEntity>() {
        @Override
        public TopicTabEntity createFromParcel(Parcel source) {
            return new TopicTabEntity(source);
        }

        @Override
        public TopicTabEntity[] newArray(int size) {
            return new TopicTabEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.most_recent_content_time);
        dest.writeInt(this.precedence);
        dest.writeString(this.room_type);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    /**
     * Reads must match writeToParcel in order and type exactly. Adding, removing or reordering a
     * field on only one side shifts every later value and corrupts the record.
     */
    protected TopicTabEntity(Parcel in) {
        this.id = in.readString();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.most_recent_content_time = in.readLong();
        this.precedence = in.readInt();
        this.room_type = in.readString();
        this.tag = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }
}
