/*
 * Channel entry that adds a type, a channel string and a selection flag to the base channel, and
 * can be parcelled. The parent's fields are written and read first. After them come channel, type
 * and is_selected, in that same order on both sides.
 */
package com.qualeno.live.subview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.news.BaseChannelEntity;

public class LiveChannelEntity extends BaseChannelEntity {
    public int type;
    public String channel;
    public boolean is_selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
        dest.writeInt(this.type);
        // The flag is stored as byte 1 or 0, and on reading any nonzero byte gives true.
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    }

    public LiveChannelEntity() {
    }

    protected LiveChannelEntity(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.type = in.readInt();
        this.is_selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LiveChannelEntity> CREATOR = new Parcelable.Creator<LiveChannelEntity>() {
        @Override
        public LiveChannelEntity createFromParcel(Parcel source) {
            return new LiveChannelEntity(source);
        }

        @Override
        public LiveChannelEntity[] newArray(int size) {
            return new LiveChannelEntity[size];
        }
    };
}
