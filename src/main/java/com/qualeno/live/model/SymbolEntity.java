/*
 * A key and name pair that LiveEntity parcels as a typed list through CREATOR. writeToParcel
 * writes key before name and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.qualeno.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SymbolEntity implements Parcelable {

    public String key;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    public SymbolEntity() {
    }

    /**
     * A null key or name survives the round trip, because readString returns what writeString
     * stored.
     */
    protected SymbolEntity(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    public static final Creator<SymbolEntity> CREATOR = new Creator<SymbolEntity>() {
        @Override
        public SymbolEntity createFromParcel(Parcel source) {
            return new SymbolEntity(source);
        }

        @Override
        public SymbolEntity[] newArray(int size) {
            return new SymbolEntity[size];
        }
    };
}
