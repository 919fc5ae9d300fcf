/*
 * Carries the order number and status returned for an order, and passes them through an Android
 * Parcel as two strings.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResultEntity implements Parcelable {

    public String order_no;
    public String order_status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeString(this.order_status);
    }

    public OrderResultEntity() {
    }

    /**
     * Reads order_no, then order_status, the same order writeToParcel uses; because both are
     * strings, swapping one side would silently swap the two values.
     */
    protected OrderResultEntity(Parcel in) {
        this.order_no = in.readString();
        this.order_status = in.readString();
    }

    public static final Creator<OrderResultEntity> CREATOR = new Creator<OrderResultEntity>() {
        @Override
        public OrderResultEntity createFromParcel(Parcel source) {
            return new OrderResultEntity(source);
        }

        @Override
        public OrderResultEntity[] newArray(int size) {
            return new OrderResultEntity[size];
        }
    };
}
