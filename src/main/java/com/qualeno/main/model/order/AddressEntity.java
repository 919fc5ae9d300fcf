/*
 * Holds one delivery address (receiver, phone number, city, address text, default flag, owning
 * user id) and lets it move between Android components through a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel stores values by
 * position and not by name.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressEntity implements Parcelable {
    /**
     * id : 104
     * is_default : true
     */

    public int id=-1;
    public String address;
    public String city;
    public boolean is_default;
    public String phone_number;
    public String receiver;
    public String user_id;


    public AddressEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.address);
        dest.writeString(this.city);
        // The flag is written as a single byte, 1 for true and 0 for false; the Parcel constructor
        // reads back true for any non-zero byte.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone_number);
        dest.writeString(this.receiver);
        dest.writeString(this.user_id);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Because address and city are
     * both strings, swapping their reads would raise no error and would just exchange the two
     * values.
     */
    protected AddressEntity(Parcel in) {
        this.id = in.readInt();
        this.address = in.readString();
        this.city = in.readString();
        this.is_default = in.readByte() != 0;
        this.phone_number = in.readString();
        this.receiver = in.readString();
        this.user_id = in.readString();
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
