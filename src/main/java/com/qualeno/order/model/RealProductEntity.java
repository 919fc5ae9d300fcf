/*
 * Describes a real-goods product with id, price, period, title, introduction and the
 * PhysicalProductEntity items it contains, and moves it across Android Parcels using matching
 * write and read sequences.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealProductEntity implements Parcelable {

    public String id;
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
        // The list is written last as a typed list; a null list is encoded so that
        // createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(this.physical_products);
    }

    protected RealProductEntity(Parcel in) {
        this.id = in.readString();
        this.price = in.readInt();
        this.period = in.readInt();
        this.title = in.readString();
        this.introduction = in.readString();
        // PhysicalProductEntity.CREATOR rebuilds each element, so it must match the element type
        // written above.
        this.physical_products = in.createTypedArrayList(PhysicalProductEntity.CREATOR);
    }

    public static final Creator<RealProductEntity> CREATOR = new Creator<RealProductEntity>() {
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
