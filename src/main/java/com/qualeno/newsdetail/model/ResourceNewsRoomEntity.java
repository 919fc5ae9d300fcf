/*
 * Represents a live room in a resource list and derives a numeric status from the room_status
 * text. getLiveRoomStatus recomputes the code on every call and stores it in status; writeToParcel
 * sends that value and the Parcel constructor restores it. isStreamLive builds on the same code.
 * Fields are written and read in one matching order.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.main.model.news.BaseResourceEntity;

public class ResourceNewsRoomEntity implements BaseResourceEntity {
    /**
     * These are the status codes produced by getLiveRoomStatus.
     */
    public static final int PENDING = 1;
    public static final int STARTED = 2;
    public static final int STARTEDVOD = 3;
    public static final int PAUSED = 4;
    public static final int TERMINATED = 5;
    public static final int TERMINATEDVOD = 6;

    public String id;
    public String title;
    public String room_type;
    public String image_uri;
    public boolean is_priced;
    public int price;
    public boolean is_favourite;
    public String room_status;
    public String uri;
    public int pageviews;
    public long display_time;
    public SummaryEntity summary;
    public long start_time;
    public long end_time;
    public boolean is_custom_doc;
    public String customer_doc;
    /**
     * The last code computed by getLiveRoomStatus. It stays 0 until that method first runs and is
     * replaced on every call.
     */
    private int status = 0;
    /**
     * Matches room_status exactly and case-sensitively: "pending" gives 1, "started" 2,
     * "terminated" 5, "paused" 4 and "terminated-vod" 6. Anything else, including null, an empty
     * string or "Started", falls through to STARTEDVOD (3). An unknown status therefore counts as
     * live in isStreamLive.
     */
    public int getLiveRoomStatus() {
        status = TextUtils.equals(room_status, "pending") ? PENDING :
                TextUtils.equals(room_status, "started") ? STARTED :
                        TextUtils.equals(room_status, "terminated") ? TERMINATED :
                                TextUtils.equals(room_status, "paused") ? PAUSED :
                                        TextUtils.equals(room_status, "terminated-vod") ? TERMINATEDVOD : STARTEDVOD;
        return status;
    }

    /**
     * True for STARTED or STARTEDVOD. It calls getLiveRoomStatus up to twice, and each call
     * recomputes the code from room_status.
     */
    public boolean isStreamLive() {
        return getLiveRoomStatus() == STARTED || getLiveRoomStatus() == STARTEDVOD;
    }

    @Override
    public String getUrl() {
        return uri;
    }

    @Override
    public String getId() {
        return id;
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
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.room_status);
        dest.writeString(this.uri);
        dest.writeInt(this.pageviews);
        dest.writeLong(this.display_time);
        dest.writeParcelable(this.summary, flags);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.customer_doc);
        // Sends the cached code as it stands, which is still 0 if getLiveRoomStatus has not run
        // yet.
        dest.writeInt(this.status);
    }

    public ResourceNewsRoomEntity() {
    }

    protected ResourceNewsRoomEntity(Parcel in) {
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
        this.is_custom_doc = in.readByte() != 0;
        this.customer_doc = in.readString();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<ResourceNewsRoomEntity> CREATOR = new Parcelable.Creator<ResourceNewsRoomEntity>() {
        @Override
        public ResourceNewsRoomEntity createFromParcel(Parcel source) {
            return new ResourceNewsRoomEntity(source);
        }

        @Override
        public ResourceNewsRoomEntity[] newArray(int size) {
            return new ResourceNewsRoomEntity[size];
        }
    };
}
