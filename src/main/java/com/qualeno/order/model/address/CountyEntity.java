/*
 * Models the leaf of the area tree: a county with just an id and a name. It shows in a wheel
 * picker through getName and is parceled as two strings, id then name, an order the Parcel
 * constructor must keep.
 */
package com.qualeno.order.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.order.widget.wheelview.WheelItem;

public class CountyEntity implements Parcelable, WheelItem {

    public String areaId;
    public String areaName;

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
    }

    public CountyEntity() {
    }

    /**
     * Reads in the same order as writeToParcel. Swapping the two lines would put the id into the
     * name field with no error, since both are strings.
     */
    protected CountyEntity(Parcel in) {
        this.areaId = in.readString();
        this.areaName = in.readString();
    }

    public static final Parcelable.Creator<CountyEntity> CREATOR = new Parcelable.Creator<CountyEntity>() {
        @Override
        public CountyEntity createFromParcel(Parcel source) {
            return new CountyEntity(source);
        }

        @Override
        public CountyEntity[] newArray(int size) {
            return new CountyEntity[size];
        }
    };
}
