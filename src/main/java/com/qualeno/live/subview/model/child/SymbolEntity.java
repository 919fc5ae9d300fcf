/*
 * Holds a symbol's key and display name and carries them between Android components as a
 * Parcelable.
 */
package com.qualeno.live.subview.model.child;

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
        // Key is written before name, and the Parcel constructor reads them in that same order;
        // swapping either side swaps the two values.
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    public SymbolEntity() {
    }

    protected SymbolEntity(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SymbolEntity> CREATOR = new Parcelable.Creator<SymbolEntity>() {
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
