/*
 * Holds the full detail of one order: number, status, price and currency, channel and type,
 * product id, creation time, express tracking fields, a ShippingEntity, and separate lists of
 * virtual and physical DetailProductEntity lines. It crosses Android Parcels by writing scalars
 * first, then the nested shipping object, then both lists, and the protected constructor reads
 * them back in that order.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.order.model.address.ShippingEntity;

import java.util.List;

public class OrderDetailEntity implements Parcelable {

    public String order_no;
    public String order_status;
    public int price;
    public String currency;
    public String channel;
    public String order_type;
    public String product_id;
    public long created_at;
    public String express_no;
    public String express_status;
    public ShippingEntity shipping_info;
    public List<DetailProductEntity> virtual_products;
    public List<DetailProductEntity> physical_products;

    public OrderDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        dest.writeString(this.order_status);
        dest.writeInt(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.channel);
        dest.writeString(this.order_type);
        dest.writeString(this.product_id);
        dest.writeLong(this.created_at);
        dest.writeString(this.express_no);
        dest.writeString(this.express_status);
        // writeParcelable records the nested object's class name so the object can be rebuilt; the
        // reader must supply a class loader that can find ShippingEntity, which is why the
        // constructor passes ShippingEntity's own loader.
        dest.writeParcelable(this.shipping_info, flags);
        dest.writeTypedList(this.virtual_products);
        dest.writeTypedList(this.physical_products);
    }

    protected OrderDetailEntity(Parcel in) {
        this.order_no = in.readString();
        this.order_status = in.readString();
        this.price = in.readInt();
        this.currency = in.readString();
        this.channel = in.readString();
        this.order_type = in.readString();
        this.product_id = in.readString();
        this.created_at = in.readLong();
        this.express_no = in.readString();
        this.express_status = in.readString();
        this.shipping_info = in.readParcelable(ShippingEntity.class.getClassLoader());
        // Both lists use the same CREATOR, so the two reads must keep the write order: virtual
        // first, physical second.
        this.virtual_products = in.createTypedArrayList(DetailProductEntity.CREATOR);
        this.physical_products = in.createTypedArrayList(DetailProductEntity.CREATOR);
    }

    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };
}
