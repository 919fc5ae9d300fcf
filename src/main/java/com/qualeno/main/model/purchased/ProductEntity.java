/*
 * Holds one product record from the server and lets it pass between Android components inside a
 * Parcel. writeToParcel and the Parcel constructor handle the same fields in the same order, and
 * CREATOR calls that constructor when the object is rebuilt.
 */
package com.qualeno.main.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductEntity implements Parcelable {
    public ProductEntity() {
    }

    public long end_time_timestamp;
    public String id;
    public boolean is_paid;
    public int p_id;
    public String month_cn;
    public int period;
    public String name;
    public long create_time;
    /**
     * Private, so other classes read it only through getPrice, which scales it.
     */
    private float price;
    public int month;
    public int status;
    public String discount_text;
    public long update_time;
    public int bought_count;

    /**
     * Returns the stored value times 100, so a stored 1.99f comes back as about 199.0f; the Parcel
     * carries the raw value.
     */
    public float getPrice() {
        return price * 100.0f;
    }

    public int spu_id;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // moving one line shifts every later read.
        dest.writeLong(this.end_time_timestamp);
        dest.writeString(this.id);
        dest.writeByte(this.is_paid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.period);
        dest.writeInt(this.spu_id);
        dest.writeFloat(this.price);
        dest.writeInt(this.bought_count);
        dest.writeString(this.name);
        dest.writeString(this.discount_text);
        dest.writeInt(this.p_id);
        dest.writeInt(this.month);
        dest.writeInt(this.status);
        dest.writeLong(this.create_time);
        dest.writeLong(this.update_time);
        dest.writeString(this.month_cn);
    }

    protected ProductEntity(Parcel in) {
        this.end_time_timestamp = in.readLong();
        this.id = in.readString();
        // The boolean travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        this.is_paid = in.readByte() != 0;
        this.period = in.readInt();
        this.spu_id = in.readInt();
        this.price = in.readFloat();
        this.bought_count = in.readInt();
        this.name = in.readString();
        this.discount_text = in.readString();
        this.p_id = in.readInt();
        this.month = in.readInt();
        this.status = in.readInt();
        this.create_time = in.readLong();
        this.update_time = in.readLong();
        this.month_cn = in.readString();
    }

    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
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
