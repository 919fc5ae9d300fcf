/*
 * Pairs a symbol and a proName with an isChecked selection flag, and moves all three through an
 * Android Parcel. The two strings go first and the flag last as a byte, and the Parcel constructor
 * reads them back in that order; CREATOR rebuilds entries from a Parcel.
 */
package com.qualeno.quotes.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SortEntity implements Parcelable {

    public String symbol;
    public String proName;
    public boolean isChecked;

    public SortEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.symbol);
        dest.writeString(this.proName);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected SortEntity(Parcel in) {
        this.symbol = in.readString();
        this.proName = in.readString();
        // Byte 0 restores false; any other value restores true.
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SortEntity> CREATOR = new Parcelable.Creator<SortEntity>() {
        @Override
        public SortEntity createFromParcel(Parcel source) {
            return new SortEntity(source);
        }

        @Override
        public SortEntity[] newArray(int size) {
            return new SortEntity[size];
        }
    };
}
