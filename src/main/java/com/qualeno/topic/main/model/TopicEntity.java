/*
 * Holds one topic with its grouped content and lets Android copy it through a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. CREATOR
 * rebuilds instances from that data, and nested groups go through ContentGroupEntity's own
 * parceling.
 */
package com.qualeno.topic.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.topic.main.model.child.ContentGroupEntity;

import java.util.List;

public class TopicEntity implements Parcelable {
    public long display_time;
    public String id;
    public String title;
    public String content;
    public String status;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public long created_by;
    public long most_recent_content_time;
    public List<ContentGroupEntity> newsroom_content_group;

    public TopicEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.room_type);
        // display_time is written here, after room_type, rather than in declaration order. The
        // constructor reads it at the same point, and moving either side alone would shift every
        // later value.
        dest.writeLong(this.display_time);
        dest.writeString(this.image_uri);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.created_by);
        dest.writeLong(this.most_recent_content_time);
        // A null list is written as a marker and read back as null, so a topic without groups
        // round-trips as null rather than as an empty list.
        dest.writeTypedList(this.newsroom_content_group);
    }

    protected TopicEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.room_type = in.readString();
        this.display_time = in.readLong();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.created_by = in.readLong();
        this.most_recent_content_time = in.readLong();
        this.newsroom_content_group = in.createTypedArrayList(ContentGroupEntity.CREATOR);
    }

    public static final Creator<TopicEntity> CREATOR = new Creator<TopicEntity>() {
        @Override
        public TopicEntity createFromParcel(Parcel source) {
            return new TopicEntity(source);
        }

        @Override
        public TopicEntity[] newArray(int size) {
            return new TopicEntity[size];
        }
    };
}
