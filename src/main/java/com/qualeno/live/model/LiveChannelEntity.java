/*
 * Carries one live-feed channel across Android Parcels, writing the base channel state first and
 * then its own channel string, type and selection flag; the Parcel constructor must read those
 * same values back in the same order.
 */
package com.qualeno.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.news.BaseChannelEntity;

public class LiveChannelEntity extends BaseChannelEntity {

    public String channel;
    public int type;
    public boolean is_selected;

    public LiveChannelEntity(){

    }

    /**
     * super(in) has to run before the local reads because writeToParcel writes the base state
     * first; reordering either side would shift every later value.
     */
    protected LiveChannelEntity(Parcel in) {
        super(in);
        channel = in.readString();
        type = in.readInt();
        // The flag travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        is_selected = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
        dest.writeInt(this.type);
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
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
