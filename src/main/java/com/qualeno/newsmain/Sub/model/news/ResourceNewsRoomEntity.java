/*
 * Holds one room resource and carries it between Android components through a Parcel.
 * getLiveRoomStatus maps the raw room_status text to one of the integer constants and caches the
 * result in status, and isStreamLive builds on that mapping. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, because the Parcel
 * stores no field names. The nested summary travels as its own Parcelable.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.newsmain.Sub.model.news.child.SummaryEntity;

public class ResourceNewsRoomEntity implements BaseResourceEntity {

    public int price;
    public boolean is_priced;
    public boolean is_favourite;
    public String title;
    public String room_type;
    public String room_status;
    public String image_uri;
    public String uri;
    public String id;
    public int pageviews;
    public long display_time;
    public SummaryEntity summary;
    public long start_time;
    public long end_time;
    public boolean is_custom_doc;
    public String customer_doc;

    //        liveStatus =” PENDING”,        //尚未开始
    //        liveStatus =” STARTED”,        //进行中
    //        liveStatus =” TERMINATED”,     //已结束
    //        liveStatus =” PAUSED”,         //暂停中
    //        liveStatus =” TERMINATED-VOD”  //视频回放
    public static final int PENDING = 1;
    public static final int STARTED = 2;
    public static final int STARTEDVOD = 3;
    public static final int PAUSED = 4;
    public static final int TERMINATED = 5;
    public static final int TERMINATEDVOD = 6;
    /**
     * Last value computed by getLiveRoomStatus, and 0 until that method is first called.
     * writeToParcel stores this cached value, so a copy rebuilt from a Parcel keeps it rather than
     * recomputing it.
     */
    private int status = 0;


    /**
     * Compares room_status exactly and case-sensitively against five lowercase strings. Anything
     * else, including null or "Started", falls to the last branch and yields STARTEDVOD. For
     * example, "paused" gives 4 and "vod" gives 3.
     */
    public int getLiveRoomStatus() {
        if (TextUtils.equals(room_status, "pending")) {
            status = PENDING;
        } else if (TextUtils.equals(room_status, "started")) {
            status = STARTED;
        } else if (TextUtils.equals(room_status, "terminated")) {
            status = TERMINATED;
        } else if (TextUtils.equals(room_status, "paused")) {
            status = PAUSED;
        } else if (TextUtils.equals(room_status, "terminated-vod")) {
            status = TERMINATEDVOD;
        } else {
            status = STARTEDVOD;
        }
        return status;
    }

    /**
     * True for STARTED and STARTEDVOD, so through the fallback it is also true for any
     * unrecognized or null room_status. Each comparison reruns the mapping and rewrites status.
     */
    public boolean isStreamLive() {
        if (getLiveRoomStatus() == STARTED || getLiveRoomStatus() == STARTEDVOD) {
            return true;
        }
        return false;
    }


    @Override
    public String getUrl() {
        return uri;
    }

    @Override
    public String getId() {
        return id;
    }


    public ResourceNewsRoomEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(room_type);
        dest.writeString(image_uri);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeString(room_status);
        dest.writeString(uri);
        dest.writeInt(pageviews);
        dest.writeLong(display_time);
        dest.writeParcelable(summary, flags);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeByte(is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(customer_doc);
        dest.writeInt(status);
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
