/*
 * Adds a title and an introduction string to ProductEntity and makes the result parcelable. The
 * parent's fields are written and read first, followed by these two strings in that order.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.purchased.ProductEntity;

public class OrderProductEntity extends ProductEntity {

    /**
     * title : aa
     * introduction : aa
     */

    public String title;
    public String introduction;
    public boolean isSelected;

    public OrderProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass call comes first so that its values come before title and introduction in
        // the Parcel. The Parcel constructor calls super(in) first for the same reason; moving
        // either call would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.introduction);
    }

    protected OrderProductEntity(Parcel in) {
        super(in);
        this.title = in.readString();
        this.introduction = in.readString();
    }

    public static final Parcelable.Creator<OrderProductEntity> CREATOR = new Parcelable.Creator<OrderProductEntity>() {
        @Override
        public OrderProductEntity createFromParcel(Parcel source) {
            return new OrderProductEntity(source);
        }

        @Override
        public OrderProductEntity[] newArray(int size) {
            return new OrderProductEntity[size];
        }
    };
}
