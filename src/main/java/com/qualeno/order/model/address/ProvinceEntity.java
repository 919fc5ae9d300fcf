/*
 * Models the top of the area tree, a province holding its cities, each of which holds its
 * counties. Parceling a province therefore writes the whole subtree through nested writeTypedList
 * calls. It also serves as a wheel item by name and as a list item keyed by area id.
 */
package com.qualeno.order.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.order.widget.wheelview.WheelItem;

import java.util.List;

public class ProvinceEntity implements Parcelable, IDifference, WheelItem {

    public List<CityEntity> cities;
    public String areaId;
    public String areaName;

    @Override
    public String getUniqueId() {
        // The key is "province_" plus areaId, so a null id gives "province_null".
        return "province_" + this.areaId;
    }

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
        dest.writeTypedList(this.cities);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
    }

    public ProvinceEntity() {
    }

    protected ProvinceEntity(Parcel in) {
        // Cities must be read first because writeToParcel writes them before the id and name.
        this.cities = in.createTypedArrayList(CityEntity.CREATOR);
        this.areaId = in.readString();
        this.areaName = in.readString();
    }

    public static final Parcelable.Creator<ProvinceEntity> CREATOR = new Parcelable.Creator<ProvinceEntity>() {
        @Override
        public ProvinceEntity createFromParcel(Parcel source) {
            return new ProvinceEntity(source);
        }

        @Override
        public ProvinceEntity[] newArray(int size) {
            return new ProvinceEntity[size];
        }
    };
}
