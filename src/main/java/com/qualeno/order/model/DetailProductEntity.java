/*
 * Holds one product line of an order detail: id, title, price, period, image and link, expiry
 * time, quantity, commodity identifiers and spec title. OrderDetailEntity keeps two lists of it,
 * and it is copied across Android Parcels field by field.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailProductEntity implements Parcelable {

    public String id;
    public String title;
    public int price;
    public int period;
    public String image_uri;
    public String uri;
    public long expire_time;
    public int buy_num;
    public String commodity_id;
    public String commodity_type;
    public String spec_title;

    public DetailProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is string, string, int, int, string, string, long, int, then three strings;
        // the Parcel constructor reads the same types in the same order, and a mismatch such as
        // reading expire_time as an int would misplace every later field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.price);
        dest.writeInt(this.period);
        dest.writeString(this.image_uri);
        dest.writeString(this.uri);
        dest.writeLong(this.expire_time);
        dest.writeInt(this.buy_num);
        dest.writeString(this.commodity_id);
        dest.writeString(this.commodity_type);
        dest.writeString(this.spec_title);
    }

    protected DetailProductEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.price = in.readInt();
        this.period = in.readInt();
        this.image_uri = in.readString();
        this.uri = in.readString();
        this.expire_time = in.readLong();
        this.buy_num = in.readInt();
        this.commodity_id = in.readString();
        this.commodity_type = in.readString();
        this.spec_title = in.readString();
    }

    public static final Creator<DetailProductEntity> CREATOR = new Creator<DetailProductEntity>() {
        @Override
        public DetailProductEntity createFromParcel(Parcel source) {
            return new DetailProductEntity(source);
        }

        @Override
        public DetailProductEntity[] newArray(int size) {
            return new DetailProductEntity[size];
        }
    };
}
