/*
 * Holds a shipping address with the same fields as AddressEntity, except that id is a String. It
 * parcels id, user id, receiver, phone, address, city and the default flag in that order, and the
 * Parcel constructor reads them back the same way.
 */
package com.qualeno.order.model.address;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingEntity implements Parcelable {

    public String address;
    public String city;
    public String id;
    public boolean is_default;
    public String phone_number;
    public String receiver;
    public String user_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeString(this.receiver);
        dest.writeString(this.phone_number);
        dest.writeString(this.address);
        dest.writeString(this.city);
        // The default flag goes last as one byte, 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
    }

    public ShippingEntity() {
    }

    /**
     * The field order here differs from AddressEntity's, so a parcel of one type cannot be read as
     * the other even though the field names match.
     */
    protected ShippingEntity(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.receiver = in.readString();
        this.phone_number = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.is_default = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShippingEntity> CREATOR = new Parcelable.Creator<ShippingEntity>() {
        @Override
        public ShippingEntity createFromParcel(Parcel source) {
            return new ShippingEntity(source);
        }

        @Override
        public ShippingEntity[] newArray(int size) {
            return new ShippingEntity[size];
        }
    };
}
