/*
 * Holds one room listing as plain public fields, serves as the item type of
 * ResourceNewsRoomListEntity, and flattens it to a Parcel. getUrl chooses between two stored
 * links, and the nested summary travels as its own Parcelable. Unlike ResourceNewsRoomEntity, id
 * and display_time are int here and no status mapping is done.
 */
package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NewsRoomEntity implements Parcelable {

    public int id;
    public String title;
    public String room_type;
    public String image_uri;
    public String uri;
    public String new_uri;
    public String room_status ; //"pending"; started；terminated；
    public boolean is_priced;
    public int pageviews;
    public int price;
    /**
     * This is an int, so it is written with writeInt and read with readInt. Using the long calls
     * from the other entities here would misalign every field that follows in the Parcel.
     */
    public int display_time;
    public SummaryEntity summary;
    public boolean is_custom_doc;
    public String customer_doc;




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
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
        dest.writeString(this.room_status);
        dest.writeString(this.uri);
        dest.writeString(this.new_uri);
        dest.writeInt(this.pageviews);
        dest.writeInt(this.display_time);
        dest.writeParcelable(this.summary, flags);
        dest.writeByte(this.is_custom_doc ? (byte) 1 : (byte) 0);
        dest.writeString(this.customer_doc);
    }

    public NewsRoomEntity() {
    }

    /**
     * Returns new_uri unless it is null or empty, and falls back to uri otherwise. For example,
     * new_uri "" with uri "a" gives "a".
     */
    public String getUrl() {
        return TextUtils.isEmpty(new_uri) ? uri : new_uri;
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
        // Passing SummaryEntity's class loader lets readParcelable find that class's CREATOR. A
        // null summary written by writeParcelable comes back as null.
        this.summary = in.readParcelable(SummaryEntity.class.getClassLoader());
        this.is_custom_doc = in.readByte() != 0;
        this.customer_doc = in.readString();
    }

    public static final Creator<NewsRoomEntity> CREATOR = new Creator<NewsRoomEntity>() {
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
