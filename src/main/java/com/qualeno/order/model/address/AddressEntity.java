/*
 * Holds a plain address record that a list adapter can tell apart by its key and that moves
 * between screens through a Parcel. Fields are written and read back in one fixed order, so the
 * Parcel constructor must mirror writeToParcel exactly.
 */
package com.qualeno.order.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class AddressEntity implements Parcelable, IDifference {
    /**
     * -1 means no server id yet. An address built on the edit screen for a new entry keeps -1,
     * because the id is copied over only when editing.
     */
    public int id = -1;
    public String address;
    public String city;
    public boolean is_default;
    public String phone_number;
    public String receiver;
    public String user_id;

    public AddressEntity() {
    }

    @Override
    public String getUniqueId() {
        // The key is the prefix plus id, so two unsaved entries both give "AddressEntity_-1" and
        // count as the same item.
        return "AddressEntity_" + id;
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
        // The boolean goes as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone_number);
        dest.writeString(this.receiver);
        dest.writeString(this.user_id);
    }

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
