/*
 * Holds a live room summary, including a nested SummaryEntity, and moves it between components as
 * a Parcelable. The write and read methods walk the same field sequence, so a new field has to be
 * added at the same position in both.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Live room summary; new_uri is parcelled too, so getUrl gives the same link after unparcelling.
 */
public class NewsRoomEntity implements Parcelable {
    public int id;
    public String title;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public int price;
    public String room_status;
    public String uri;
    public int pageviews;
    public int display_time;
    public SummaryEntity summary;
    public boolean is_custom_doc;
    public String customer_doc;
    public String new_uri;

    /**
     * Uses new_uri and falls back to uri when new_uri is null or an empty string, since
     * TextUtils.isEmpty covers both. For example, uri "a" with new_uri null returns "a".
     */
    public String getUrl() {
        if (TextUtils.isEmpty(new_uri)) {
            return uri;
        }else{
            return new_uri;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.room_type);
        dest.writeString(this.image_uri);
        // is_priced is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeString(this.room_status);
        dest.writeString(this.uri);
        dest.writeString(this.new_uri);
        dest.writeInt(this.pageviews);
        dest.writeInt(this.display_time);
        // The nested summary is written together with its class name, so the reader needs
        // SummaryEntity's class loader to rebuild it. A null summary is written as null and read
        // back as null.
        dest.writeParcelable(this.summary, flags);
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.customer_doc);
    }

    public NewsRoomEntity() {
    }

    protected NewsRoomEntity(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.room_type = in.readString();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.price = in.readInt();
        this.room_status = in.readString();
        this.uri = in.readString();
        this.new_uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readInt();
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        this.is_custom_doc = in.readByte() != 0;
        this.customer_doc = in.readString();
    }

    public static final Parcelable.Creator<NewsRoomEntity> CREATOR = new Parcelable.Creator<NewsRoomEntity>() {
        @Override
        public NewsRoomEntity createFromParcel(Parcel source) {
            return new NewsRoomEntity(source);
        }

        @Override
        public NewsRoomEntity[] newArray(int size) {
            return new NewsRoomEntity[size];
        }
    };
}
