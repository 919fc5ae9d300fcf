/*
 * Bundles the country list and its side-bar letter index so both can be cached as one Parcelable
 * and handed to the dialog together. The two lists must be written and read in the same order.
 */
package com.qualeno.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.account.model.SideBarIndexEntity;

import java.util.List;

public class CountryRegionCacheEntity implements Parcelable {

    public List<CountryPhoneCodeEntity>phoneCodeEntities;
    public List <SideBarIndexEntity>sideBarIndexEntities;

    public CountryRegionCacheEntity() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker and createTypedArrayList turns it back
        // into null, so unset lists survive the round trip.
        dest.writeTypedList(this.phoneCodeEntities);
        dest.writeTypedList(this.sideBarIndexEntities);
    }

    protected CountryRegionCacheEntity(Parcel in) {
        this.phoneCodeEntities = in.createTypedArrayList(CountryPhoneCodeEntity.CREATOR);
        this.sideBarIndexEntities = in.createTypedArrayList(SideBarIndexEntity.CREATOR);
    }

    public static final Parcelable.Creator<CountryRegionCacheEntity> CREATOR = new Parcelable.Creator<CountryRegionCacheEntity>() {
        @Override
        public CountryRegionCacheEntity createFromParcel(Parcel source) {
            return new CountryRegionCacheEntity(source);
        }

        @Override
        public CountryRegionCacheEntity[] newArray(int size) {
            return new CountryRegionCacheEntity[size];
        }
    };
}
