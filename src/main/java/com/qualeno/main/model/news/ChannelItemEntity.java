/*
 * Extends the base channel entity with an integer id, a key and a uri, and gives this subclass its
 * own Parcel format and creator.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;

public class ChannelItemEntity extends BaseChannelEntity {

    public int id;
    public String key;
    public String uri;

    public ChannelItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order, int id then key then uri, must match the reads in the Parcel
        // constructor, which begins with readInt.
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.uri);
    }

    protected ChannelItemEntity(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<ChannelItemEntity> CREATOR = new Creator<ChannelItemEntity>() {
        @Override
        public ChannelItemEntity createFromParcel(Parcel source) {
            return new ChannelItemEntity(source);
        }

        @Override
        public ChannelItemEntity[] newArray(int size) {
            return new ChannelItemEntity[size];
        }
    };
}
