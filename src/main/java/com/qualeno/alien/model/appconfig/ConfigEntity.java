/*
 * Parcelable configuration holding a list of TabEntity and a long endTime. The list is written
 * first through TabEntity's own parcel format, then endTime, and the Parcel constructor reads them
 * back in that order; a null list comes back as null.
 */
package com.qualeno.alien.model.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfigEntity implements Parcelable {
    public List<TabEntity> items;
    public long endTime;

    public ConfigEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
        dest.writeLong(this.endTime);
    }

    protected ConfigEntity(Parcel in) {
        this.items = in.createTypedArrayList(TabEntity.CREATOR);
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<ConfigEntity> CREATOR = new Parcelable.Creator<ConfigEntity>() {
        @Override
        public ConfigEntity createFromParcel(Parcel source) {
            return new ConfigEntity(source);
        }

        @Override
        public ConfigEntity[] newArray(int size) {
            return new ConfigEntity[size];
        }
    };
}
