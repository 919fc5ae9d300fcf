/*
 * A titled group of ItemInfoEntity entries that can be written to a Parcel and rebuilt from it.
 */
package com.qualeno.find.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradeInfoEntity implements Parcelable {

    public String title;
    public List<ItemInfoEntity> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, then the title. The Parcel constructor reads them in that
        // same order, and ItemInfoEntity.CREATOR rebuilds each list element.
        dest.writeTypedList(this.items);
        dest.writeString(this.title);
    }

    public TradeInfoEntity() {
    }

    protected TradeInfoEntity(Parcel in) {
        this.items = in.createTypedArrayList(ItemInfoEntity.CREATOR);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<TradeInfoEntity> CREATOR = new Parcelable.Creator<TradeInfoEntity>() {
        @Override
        public TradeInfoEntity createFromParcel(Parcel source) {
            return new TradeInfoEntity(source);
        }

        @Override
        public TradeInfoEntity[] newArray(int size) {
            return new TradeInfoEntity[size];
        }
    };

}
