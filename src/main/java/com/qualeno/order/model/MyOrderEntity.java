/*
 * Represents one row of the user's order list: product, price with currency, period, end
 * timestamp, links and the order number. It implements IDifference by offering order_no as its
 * unique id, and writes its eleven fields to an Android Parcel in a fixed order that the protected
 * constructor reads back.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;

public class MyOrderEntity implements Parcelable , IDifference {


    public String commodity_type;
    public long end_time_time_stamp;
    public int price;
    public String currency;
    public String product_name;
    public int period;
    public String uri;
    public String image_uri;
    public String tag;
    public String order_no;
    public String order_type;

    /**
     * Two entries with the same order_no report the same id, and a null order_no gives a null id.
     */
    @Override
    public String getUniqueId() {
        return order_no;
    }

    public MyOrderEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commodity_type);
        dest.writeLong(this.end_time_time_stamp);
        dest.writeInt(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.product_name);
        dest.writeInt(this.period);
        dest.writeString(this.uri);
        dest.writeString(this.image_uri);
        dest.writeString(this.tag);
        dest.writeString(this.order_no);
        dest.writeString(this.order_type);
    }

    /**
     * Reads in the same sequence that writeToParcel writes; end_time_time_stamp is a long while
     * price and period are ints, so moving any of them shifts every field after it.
     */
    protected MyOrderEntity(Parcel in) {
        this.commodity_type = in.readString();
        this.end_time_time_stamp = in.readLong();
        this.price = in.readInt();
        this.currency = in.readString();
        this.product_name = in.readString();
        this.period = in.readInt();
        this.uri = in.readString();
        this.image_uri = in.readString();
        this.tag = in.readString();
        this.order_no = in.readString();
        this.order_type = in.readString();
    }

    public static final Creator<MyOrderEntity> CREATOR = new Creator<MyOrderEntity>() {
        @Override
        public MyOrderEntity createFromParcel(Parcel source) {
            return new MyOrderEntity(source);
        }

        @Override
        public MyOrderEntity[] newArray(int size) {
            return new MyOrderEntity[size];
        }
    };
}
