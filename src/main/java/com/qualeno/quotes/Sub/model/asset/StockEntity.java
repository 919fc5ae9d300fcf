/*
 * Holds one stock record in public fields and carries it between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types. CREATOR is what the platform calls to rebuild single instances and arrays
 * from a Parcel.
 */
package com.qualeno.quotes.Sub.model.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class StockEntity implements Parcelable {

    public String userId;
    public String symbol;
    public String status;
    public String createdAt;
    public String deletedAt;
    public long orderNum;
    public String type;

    public boolean isVerified;

    public StockEntity(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.symbol);
        dest.writeString(this.status);
        dest.writeString(this.createdAt);
        dest.writeString(this.deletedAt);
        dest.writeLong(this.orderNum);
        dest.writeString(this.type);
        // Parcel has no boolean writer used here, so the flag is stored as one byte, 1 or 0; the
        // reader treats any nonzero byte as true.
        dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a field added to one
     * method must be added at the same position in the other, or every later value lands in the
     * wrong field.
     */
    protected StockEntity(Parcel in) {
        this.userId = in.readString();
        this.symbol = in.readString();
        this.status = in.readString();
        this.createdAt = in.readString();
        this.deletedAt = in.readString();
        this.orderNum = in.readLong();
        this.type = in.readString();
        this.isVerified = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StockEntity> CREATOR = new Parcelable.Creator<
            StockEntity>() {
        @Override
        public StockEntity createFromParcel(Parcel source) {
            return new StockEntity(source);
        }

        @Override
        public StockEntity[] newArray(int size) {
            return new StockEntity[size];
        }
    };
}
