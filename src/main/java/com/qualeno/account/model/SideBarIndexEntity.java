/*
 * Pairs a start position with a sort string so the pair can be passed through an Android Parcel.
 */
package com.qualeno.account.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SideBarIndexEntity implements Parcelable {
    public int startPosition;
    public String sort;

    public SideBarIndexEntity() {
    }

    @Override
    public int describeContents() {
        // Zero reports that no special contents, such as file descriptors, are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.startPosition);
        dest.writeString(this.sort);
    }

    /**
     * Reads in the same order writeToParcel writes, the int first and then the string; changing
     * the order on one side only would mix up the fields.
     */
    protected SideBarIndexEntity(Parcel in) {
        this.startPosition = in.readInt();
        this.sort = in.readString();
    }

    public static final Parcelable.Creator<SideBarIndexEntity> CREATOR = new Parcelable.Creator<SideBarIndexEntity>() {
        @Override
        public SideBarIndexEntity createFromParcel(Parcel source) {
            return new SideBarIndexEntity(source);
        }

        @Override
        public SideBarIndexEntity[] newArray(int size) {
            return new SideBarIndexEntity[size];
        }
    };
}
