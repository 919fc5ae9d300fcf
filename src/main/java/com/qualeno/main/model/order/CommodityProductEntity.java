/*
 * Extends ProductEntity with a stock count, a unit price, a purchase count, a product type and a
 * list of per-specification purchase lines, and carries all of it through a Parcel. The superclass
 * writes and reads its own fields first, and this class appends its own after them. Both
 * directions must keep the super call first and keep the same field order.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.purchased.ProductEntity;

import java.util.List;

public class CommodityProductEntity extends ProductEntity {

    /**
     * inventory : 10
     * one_price : 100
     * specfication_buy : [{"buy_num":1,"price":100,"product_id":"5","specification_id":1}]
     */

    public List<CommoditySpecsEntity> specfication_buys;
    public int inventory;
    public int one_price;
    /**
     * A freshly constructed instance starts with a purchase count of 1. A Parcel read overwrites
     * it with whatever value was written, including 0.
     */
    public int buy_num=1;
    public String product_type;

    public CommodityProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the list element by element, using each CommoditySpecsEntity's own writeToParcel.
        // The Parcel constructor rebuilds it with that class's CREATOR, and a null list comes back
        // as null.
        dest.writeTypedList(this.specfication_buys);
        dest.writeInt(this.inventory);
        dest.writeInt(this.one_price);
        dest.writeInt(this.buy_num);
        dest.writeString(this.product_type);
    }

    /**
     * super(in) has to run first so that the parent's values are consumed before this class's, in
     * the order writeToParcel produced them.
     */
    protected CommodityProductEntity(Parcel in) {
        super(in);
        this.specfication_buys = in.createTypedArrayList(CommoditySpecsEntity.CREATOR);
        this.inventory = in.readInt();
        this.one_price = in.readInt();
        this.buy_num = in.readInt();
        this.product_type = in.readString();
    }

    public static final Parcelable.Creator<CommodityProductEntity> CREATOR = new Parcelable.Creator<CommodityProductEntity>() {
        @Override
        public CommodityProductEntity createFromParcel(Parcel source) {
            return new CommodityProductEntity(source);
        }

        @Override
        public CommodityProductEntity[] newArray(int size) {
            return new CommodityProductEntity[size];
        }
    };
}
