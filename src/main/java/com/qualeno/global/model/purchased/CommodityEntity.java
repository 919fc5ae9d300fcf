/*
 * Holds item data such as price, stock, text fields and a list of SpecsEntity entries, and copies
 * it through a Parcel so it can be passed between Android components. getInventory derives a stock
 * total from the nested specs and stores it in the inventory field. writeToParcel and the
 * protected constructor, reached through CREATOR, use one shared field order that differs from the
 * declaration order. The nested specs travel as a typed list and are rebuilt with
 * SpecsEntity.CREATOR.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommodityEntity implements Parcelable {
    public boolean allow_associate;
    public long created_at;
    public int id;
    public String image_uri;
    public int inventory;
    public List<SpecsEntity> specs;
    public int price;
    public int sales;
    public boolean unlimited_stock;
    public String introduction_text;
    public String introduction;
    public String price_range;
    public String purchase_notes;
    public String name;
    public String place;
    public String start_time;
    public String status;
    public String type;
    public String uri;
    public String sub_title;


    /**
     * Sums the inventory of every spec and stores the total back into the inventory field before
     * returning it; for example, specs holding 3 and 5 give 8. When specs is null or empty it
     * returns 0 without touching the field, so a value set earlier stays in inventory while
     * callers of this method see 0.
     */
    public int getInventory() {
        if (specs == null||specs.isEmpty()) {
            return 0;
        }
        inventory=0;
        for (SpecsEntity specsEntity : specs) {
            inventory +=specsEntity.inventory;
        }
        return inventory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.allow_associate ? (byte) 1 : (byte) 0);
        dest.writeLong(this.created_at);
        dest.writeInt(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.introduction);
        dest.writeString(this.introduction_text);
        dest.writeInt(this.inventory);
        dest.writeString(this.name);
        dest.writeString(this.place);
        dest.writeInt(this.price);
        dest.writeString(this.price_range);
        dest.writeString(this.purchase_notes);
        dest.writeInt(this.sales);
        // A null list is written as a marker that createTypedArrayList reads back as null;
        // otherwise each element is written by SpecsEntity.writeToParcel.
        dest.writeTypedList(this.specs);
        dest.writeString(this.start_time);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.uri);
        dest.writeString(this.sub_title);
        dest.writeByte(this.unlimited_stock ? (byte) 1 : (byte) 0);
    }

    public CommodityEntity() {
    }

    /**
     * Mirrors writeToParcel line for line; a new field has to be added at the same position in
     * both methods, or every later value is misread.
     */
    protected CommodityEntity(Parcel in) {
        this.allow_associate = in.readByte() != 0;
        this.created_at = in.readLong();
        this.id = in.readInt();
        this.image_uri = in.readString();
        this.introduction = in.readString();
        this.introduction_text = in.readString();
        this.inventory = in.readInt();
        this.name = in.readString();
        this.place = in.readString();
        this.price = in.readInt();
        this.price_range = in.readString();
        this.purchase_notes = in.readString();
        this.sales = in.readInt();
        this.specs = in.createTypedArrayList(SpecsEntity.CREATOR);
        this.start_time = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.uri = in.readString();
        this.sub_title = in.readString();
        this.unlimited_stock = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CommodityEntity> CREATOR = new Parcelable.Creator<CommodityEntity>() {
        @Override
        public CommodityEntity createFromParcel(Parcel source) {
            return new CommodityEntity(source);
        }

        @Override
        public CommodityEntity[] newArray(int size) {
            return new CommodityEntity[size];
        }
    };
}
