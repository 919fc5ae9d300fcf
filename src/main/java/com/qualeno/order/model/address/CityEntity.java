/*
 * Models a city in a three-level area tree. It holds its counties and shows its area name in a
 * wheel picker through getName. It parcels the county list first, then id and name, and the Parcel
 * constructor reads them back in that same order.
 */
package com.qualeno.order.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.order.widget.wheelview.WheelItem;

import java.util.List;

public class CityEntity implements Parcelable, WheelItem {

    public List<CountyEntity> counties;
    public String areaId;
    public String areaName;

    @Override
    public String getName() {
        // Only the name is shown, so two cities with the same areaName look alike in the wheel,
        // and a null name gives a null label.
        return areaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.counties);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
    }

    public CityEntity() {
    }

    protected CityEntity(Parcel in) {
        this.counties = in.createTypedArrayList(CountyEntity.CREATOR);
        this.areaId = in.readString();
        this.areaName = in.readString();
    }

    public static final Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
