/*
 * Wraps a list of AddressEntity in the field Result and moves it through a Parcel as a typed list,
 * rebuilt element by element with AddressEntity.CREATOR.
 */
package com.qualeno.order.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressListEntity implements Parcelable {

    public List<AddressEntity> Result;

    public AddressListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as length -1, so createTypedArrayList reads it back as
        // null rather than as an empty list.
        dest.writeTypedList(this.Result);
    }

    protected AddressListEntity(Parcel in) {
        this.Result = in.createTypedArrayList(AddressEntity.CREATOR);
    }

    public static final Creator<AddressListEntity> CREATOR = new Creator<AddressListEntity>() {
        @Override
        public AddressListEntity createFromParcel(Parcel source) {
            return new AddressListEntity(source);
        }

        @Override
        public AddressListEntity[] newArray(int size) {
            return new AddressListEntity[size];
        }
    };
}
