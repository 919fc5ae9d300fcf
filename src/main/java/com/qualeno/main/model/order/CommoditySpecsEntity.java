/*
 * Represents one purchase line for a product specification as four ints: price, quantity, product
 * id and specification id. They are written to and read from a Parcel in that fixed order.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class CommoditySpecsEntity implements Parcelable {

    /**
     * buy_num : 1
     * price : 100
     * product_id : 5
     * specification_id : 1
     */

    public int price;
    public int buy_num;
    public int product_id;
    public int specification_id;


    public CommoditySpecsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes price, buy_num, product_id and specification_id, and the Parcel constructor reads
     * them in the same order. Reordering only one side would silently swap values; for example,
     * price 100 and buy_num 1 would come back as price 1 and buy_num 100.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price);
        dest.writeInt(this.buy_num);
        dest.writeInt(this.product_id);
        dest.writeInt(this.specification_id);
    }

    protected CommoditySpecsEntity(Parcel in) {
        this.price = in.readInt();
        this.buy_num = in.readInt();
        this.product_id = in.readInt();
        this.specification_id = in.readInt();
    }

    public static final Creator<CommoditySpecsEntity> CREATOR = new Creator<CommoditySpecsEntity>() {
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
