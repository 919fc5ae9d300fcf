/*
 * Holds a live room's guests, hosts, notice, tag, and pending and started documents. It is nested
 * inside the Parcels of NewsRoomEntity and ResourceNewsRoomEntity. The write and read methods
 * share one field order, so a change to either must be mirrored in the other.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryEntity implements Parcelable {
    public String guests;
    public String hosts;
    public String notice;
    public String tag;
    public boolean is_custom_doc;
    public String pending_doc;
    public String started_doc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guests);
        dest.writeString(this.hosts);
        dest.writeString(this.notice);
        dest.writeString(this.tag);
        // is_custom_doc is one byte, 1 for true, and is read back as true when non-zero.
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.pending_doc);
        dest.writeString(this.started_doc);
    }

    public SummaryEntity() {
    }

    protected SummaryEntity(Parcel in) {
        this.guests = in.readString();
        this.hosts = in.readString();
        this.notice = in.readString();
        this.tag = in.readString();
        this.is_custom_doc = in.readByte() != 0;
        this.pending_doc = in.readString();
        this.started_doc = in.readString();
    }

    public static final Parcelable.Creator<SummaryEntity> CREATOR = new Parcelable.Creator<SummaryEntity>() {
        @Override
        public SummaryEntity createFromParcel(Parcel source) {
            return new SummaryEntity(source);
        }

        @Override
        public SummaryEntity[] newArray(int size) {
            return new SummaryEntity[size];
        }
    };
}
