/*
 * Holds a list of channel items with an item count and parcels both. The list goes through the
 * typed-list calls, using ChannelItemEntity.CREATOR.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChannelEntity implements Parcelable{

    public List<ChannelItemEntity> items;
    public int item_count;

    public ChannelEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list as absent, and createTypedArrayList then returns null,
        // so a null items field comes back null.
        dest.writeTypedList(this.items);
        dest.writeInt(this.item_count);
    }

    protected ChannelEntity(Parcel in) {
        this.items = in.createTypedArrayList(ChannelItemEntity.CREATOR);
        this.item_count = in.readInt();
    }

    public static final Creator<ChannelEntity> CREATOR = new Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel source) {
            return new ChannelEntity(source);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };
}
