/*
 * Describes a cooperation product with its title, introduction, paid flag, image and list of
 * OrderProductEntity items, and moves it through Android Parcels using matching write and read
 * orders.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CooperationInfo implements Parcelable {

    public String product_id;
    public String title;
    public String introduction;
    public boolean is_paid;
    public String image_uri;
    public List<OrderProductEntity> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeString(this.title);
        dest.writeString(this.introduction);
        // The flag is written as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.is_paid ? (byte) 1 : (byte) 0);
        dest.writeString(this.image_uri);
        dest.writeTypedList(this.items);
    }

    public CooperationInfo() {
    }

    protected CooperationInfo(Parcel in) {
        this.product_id = in.readString();
        this.title = in.readString();
        this.introduction = in.readString();
        this.is_paid = in.readByte() != 0;
        this.image_uri = in.readString();
        // OrderProductEntity.CREATOR rebuilds each element as that subclass, reading the parent
        // fields first.
        this.items = in.createTypedArrayList(OrderProductEntity.CREATOR);
    }

    public static final Creator<CooperationInfo> CREATOR = new Creator<CooperationInfo>() {
        @Override
        public CooperationInfo createFromParcel(Parcel source) {
            return new CooperationInfo(source);
        }

        @Override
        public CooperationInfo[] newArray(int size) {
            return new CooperationInfo[size];
        }
    };
}
