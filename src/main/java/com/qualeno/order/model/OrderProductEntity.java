/*
 * Extends ProductEntity with a title, an introduction and a selection flag, and appends its own
 * two strings after the parent's data in a Parcel.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.purchased.ProductEntity;

public class OrderProductEntity extends ProductEntity {

    public String title;
    /**
     * isSelected is not written to the Parcel, so a copy read back has it set to false.
     */
    public boolean isSelected;
    public String introduction;

    public OrderProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, and the constructor calls super(in) before reading its own
        // fields, so both sides agree on the layout.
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
