/*
 * Carries the result of placing an order, an order number and an order status string as sampled in
 * the field comment. It extends DataSource and parcels only these two strings, in the order
 * order_no then order_status.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brirevio.base.DataSource;

public class OrderResultEntity extends DataSource implements Parcelable {


    /**
     * order_no : ORDN88599865000522
     * order_status : SUCCESS
     */

    public String order_no;
    public String order_status;


    @Override
    public String getMsg() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public boolean isTokenDisable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes order_no and then order_status, and the Parcel constructor reads them in that order.
     * Since both are strings, a mismatched order would not fail but would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeString(this.order_status);
    }

    public OrderResultEntity() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; a null written for either one
     * comes back as null.
     */
    protected OrderResultEntity(Parcel in) {
        this.order_no = in.readString();
        this.order_status = in.readString();
    }

    public static final Parcelable.Creator<OrderResultEntity> CREATOR = new Parcelable.Creator<OrderResultEntity>() {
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
