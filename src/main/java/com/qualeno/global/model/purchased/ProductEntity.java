/*
 * Holds item details such as price, period, a paid flag and an end timestamp, and copies them
 * through a Parcel. writeToParcel emits a long, a string, a byte for the boolean, four ints and
 * two strings in that order. The protected constructor, reached through CREATOR, must read the
 * same types in the same order.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductEntity implements Parcelable {
    public long end_time_timestamp;
    public String id;
    public boolean is_paid;
    public int period;
    public int spu_id;
    public int price;
    public int bought_count;
    public String name;
    public String discount_text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.end_time_timestamp);
        dest.writeString(this.id);
        // is_paid travels as one byte; the constructor treats any non-zero byte as true.
        dest.writeByte(this.is_paid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.period);
        dest.writeInt(this.spu_id);
        dest.writeInt(this.price);
        dest.writeInt(this.bought_count);
        dest.writeString(this.name);
        dest.writeString(this.discount_text);
    }

    public ProductEntity() {
    }

    /**
     * Reading a type other than the one written at the same position, such as readInt where a long
     * was written, shifts every value that follows.
     */
    protected ProductEntity(Parcel in) {
        this.end_time_timestamp = in.readLong();
        this.id = in.readString();
        this.is_paid = in.readByte() != 0;
        this.period = in.readInt();
        this.spu_id = in.readInt();
        this.price = in.readInt();
        this.bought_count = in.readInt();
        this.name = in.readString();
        this.discount_text = in.readString();
    }

    public static final Parcelable.Creator<ProductEntity> CREATOR = new Parcelable.Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
