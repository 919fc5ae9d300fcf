/*
 * Models a live room through its descriptive fields, a nested SummaryEntity and a room_status
 * string. getLiveRoomStatus maps that string to the int constants, and isStreamLive builds on the
 * mapping. The whole object, including the cached status int, is flattened to an Android Parcel
 * and read back in the same order.
 */
package com.qualeno.messagecenter.sub.model.collection.newsroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 直播间
 */
public class NewsRoomEntity implements Parcelable {

    public static final int PENDING = 1; //直播还未开始
    public static final int STARTED = 2; //直播已经开始
    public static final int STARTEDVOD = 3; //回放
    public static final int PAUSED = 4; //直播暂停
    public static final int TERMINATED = 5;//直播结束
    public static final int TERMINATEDVOD = 6;//直播间状态已结束


    public String id;
    public String title;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public int price;
    public boolean is_favourite;
    public String room_status;
    public long display_time;
    public String uri;
    public long start_time;
    public long end_time;
    public int pageviews;
    /**
     * Holds the last value computed by getLiveRoomStatus. It stays 0 until that method is first
     * called, and it is also carried through the Parcel.
     */
    private int status = 0;
    public SummaryEntity summary;


    /**
     * Recomputes status on every call from room_status using exact, case-sensitive matches against
     * the literals below. Any other value, including null, falls through to STARTEDVOD. For
     * example, "paused" yields 4, while "ended" or null yields 3.
     */
    public int getLiveRoomStatus() {
        if (TextUtils.equals(room_status, "pending")) {
            status = PENDING;
        } else if (TextUtils.equals(room_status, "started")) {
            status = STARTED;
        } else if (TextUtils.equals(room_status, "TERMINATED")) {
            status = TERMINATED;
        } else if (TextUtils.equals(room_status, "paused")) {
            status = PAUSED;
        } else {
            status = STARTEDVOD;
        }
        return status;
    }


    /**
     * Returns true only when room_status is exactly "started", because the check goes through
     * getLiveRoomStatus.
     */
    public boolean isStreamLive() {
        return getLiveRoomStatus() == NewsRoomEntity.STARTED;
    }

    public NewsRoomEntity() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.room_type);
        dest.writeString(this.image_uri);
        // Booleans are written as a byte of 1 or 0, and the constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.room_status);
        dest.writeString(this.uri);
        dest.writeInt(this.pageviews);
        // This order differs from the field declarations, and the Parcel constructor reads in this
        // same order, so the two methods must change together.
        dest.writeLong(this.display_time);
        dest.writeParcelable(this.summary, flags);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeInt(this.status);
    }

    protected NewsRoomEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.room_type = in.readString();
        this.image_uri = in.readString();
        this.is_priced = in.readByte() != 0;
        this.price = in.readInt();
        this.is_favourite = in.readByte() != 0;
        this.room_status = in.readString();
        this.uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readLong();
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.status = in.readInt();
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
