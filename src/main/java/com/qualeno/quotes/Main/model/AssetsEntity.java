/*
 * Holds one asset record as public string fields plus a verified flag, and lets it cross Android
 * component boundaries as a Parcel. writeToParcel and the Parcel constructor walk the fields in
 * the same order, seven strings then one byte, and CREATOR hands the Parcel constructor to the
 * platform when it rebuilds objects.
 */
package com.qualeno.quotes.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetsEntity implements Parcelable {

    public String userId;
    public String status;
    public String createdAt;
    public String deletedAt;
    public String orderNum;
    public String symbol;
    public String type;
    public boolean isVerified;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.status);
        dest.writeString(this.createdAt);
        dest.writeString(this.deletedAt);
        dest.writeString(this.orderNum);
        dest.writeString(this.symbol);
        dest.writeString(this.type);
        // The flag is written as byte 1 for true and 0 for false.
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
    }

    public AssetsEntity() {
    }

    /**
     * Reads must match writeToParcel field for field; swapping two readString calls would silently
     * put, for example, the symbol into status.
     */
    protected AssetsEntity(Parcel in) {
        this.userId = in.readString();
        this.status = in.readString();
        this.createdAt = in.readString();
        this.deletedAt = in.readString();
        this.orderNum = in.readString();
        this.symbol = in.readString();
        this.type = in.readString();
        // Any nonzero byte reads back as true.
        this.isVerified = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AssetsEntity> CREATOR = new Parcelable.Creator<AssetsEntity>() {
        @Override
        public AssetsEntity createFromParcel(Parcel source) {
            return new AssetsEntity(source);
        }

        @Override
        public AssetsEntity[] newArray(int size) {
            return new AssetsEntity[size];
        }
    };
}
