/*
 * Holds one stock search hit as id, symbol, title and type, and carries it through an Android
 * Parcel. The Parcel order is id, title, type, symbol, which differs from the field declaration
 * order; writeToParcel and the Parcel constructor keep that same order, so a change must be made
 * in both.
 */
package com.qualeno.quotes.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchStockEntity implements Parcelable {

   public String id;
   public String symbol;
   public String title;
   public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.symbol);
    }

    public SearchStockEntity() {
    }

    /**
     * Reads back in the write order, so symbol is the fourth string, not the second.
     */
    protected SearchStockEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.symbol = in.readString();
    }

    public static final Parcelable.Creator<SearchStockEntity> CREATOR = new Parcelable.Creator<SearchStockEntity>() {
        @Override
        public SearchStockEntity createFromParcel(Parcel source) {
            return new SearchStockEntity(source);
        }

        @Override
        public SearchStockEntity[] newArray(int size) {
            return new SearchStockEntity[size];
        }
    };
}
