/*
 * Holds four int values for one specification choice and copies them through a Parcel, writing
 * them in a fixed order and reading them back in that same order through CREATOR.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class CommoditySpecsEntity implements Parcelable {
    public int price;
    public int buy_num;
    public int product_id;
    public int specification_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price);
        dest.writeInt(this.buy_num);
        dest.writeInt(this.product_id);
        dest.writeInt(this.specification_id);
    }

    public CommoditySpecsEntity() {
    }

    /**
     * Each readInt takes the next int in write order, so moving one line here or in writeToParcel
     * swaps values between fields without any error.
     */
    protected CommoditySpecsEntity(Parcel in) {
        this.price = in.readInt();
        this.buy_num = in.readInt();
        this.product_id = in.readInt();
        this.specification_id = in.readInt();
    }

    public static final Parcelable.Creator<CommoditySpecsEntity> CREATOR = new Parcelable.Creator<CommoditySpecsEntity>() {
        @Override
        public CommoditySpecsEntity createFromParcel(Parcel source) {
            return new CommoditySpecsEntity(source);
        }

        @Override
        public CommoditySpecsEntity[] newArray(int size) {
            return new CommoditySpecsEntity[size];
        }
    };
}
