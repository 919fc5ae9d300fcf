/*
 * Describes a product with an id, a price, a period, a title, an introduction and a list of
 * PhysicalProductEntity entries, and parcels them field by field. The ints use writeInt and
 * readInt, the strings use writeString and readString, and the nested list goes last with
 * writeTypedList and createTypedArrayList.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealProductEntity implements Parcelable {

    /**
     * id : 100855083
     * price : 1
     * period : 1
     * title : 121
     * introduction : <p>sdfasdfsadf</p>
     * physical_products : [{"id":"101113319","image_uri":"101113319","introduction":"xx","price":0,"title":"xx"}]
     */

    public String id;
    /**
     * price and period are plain ints; the sample in the field comment shows price 1 and period 1.
     */
    public int price;
    public int period;
    public String title;
    public String introduction;
    public List<PhysicalProductEntity> physical_products;


    public RealProductEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.price);
        dest.writeInt(this.period);
        dest.writeString(this.title);
        dest.writeString(this.introduction);
        // Each PhysicalProductEntity writes its own three strings here. The Parcel constructor
        // rebuilds the list with PhysicalProductEntity.CREATOR, so a null list comes back as null
        // and an empty list as an empty list.
        dest.writeTypedList(this.physical_products);
    }

    /**
     * Reads in the same order writeToParcel wrote: id, price, period, title, introduction, then
     * the product list.
     */
    protected RealProductEntity(Parcel in) {
        this.id = in.readString();
        this.price = in.readInt();
        this.period = in.readInt();
        this.title = in.readString();
        this.introduction = in.readString();
        this.physical_products = in.createTypedArrayList(PhysicalProductEntity.CREATOR);
    }

    public static final Parcelable.Creator<RealProductEntity> CREATOR = new Parcelable.Creator<RealProductEntity>() {
        @Override
        public RealProductEntity createFromParcel(Parcel source) {
            return new RealProductEntity(source);
        }

        @Override
        public RealProductEntity[] newArray(int size) {
            return new RealProductEntity[size];
        }
    };
}
