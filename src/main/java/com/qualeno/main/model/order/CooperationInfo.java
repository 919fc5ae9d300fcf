/*
 * Holds a product's id, title, introduction, paid flag and image, together with a list of
 * OrderProductEntity items in the JSON shape sampled in the field comment. It extends DataSource
 * but implements its own Parcel methods. Only the fields declared here are written; writeToParcel
 * makes no superclass call.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brirevio.base.DataSource;

import java.util.List;

public class CooperationInfo extends DataSource implements Parcelable {


    /**
     * product_id : 100853286
     * title : aa
     * introduction : aa
     * is_paid : false
     * image_uri :
     * items : [{"product_id":100853286,"id":"205","title":"aa","image_uri":"","introduction":"aa","price":1,"buy_num":1,"period":12}]
     */

    public String product_id;
    public String title;
    public String introduction;
    /**
     * Carried in a Parcel as one byte, 1 or 0, and read back as true for any non-zero byte.
     */
    public boolean is_paid;
    public String image_uri;
    /**
     * The elements are OrderProductEntity, so each item brings its ProductEntity fields along with
     * its title and introduction when parceled.
     */
    public List<OrderProductEntity> items;


    @Override
    public String getMsg() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public boolean isTokenDisable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeString(this.title);
        dest.writeString(this.introduction);
        dest.writeByte(this.is_paid ? (byte) 1 : (byte) 0);
        dest.writeString(this.image_uri);
        // Each item is written with its own writeToParcel. The Parcel constructor rebuilds the
        // list with OrderProductEntity.CREATOR as its last read, matching this last write, and a
        // null list comes back as null.
        dest.writeTypedList(this.items);
    }

    public CooperationInfo() {
    }

    protected CooperationInfo(Parcel in) {
        this.product_id = in.readString();
        this.title = in.readString();
        this.introduction = in.readString();
        this.is_paid = in.readByte() != 0;
        this.image_uri = in.readString();
        this.items = in.createTypedArrayList(OrderProductEntity.CREATOR);
    }

    public static final Parcelable.Creator<CooperationInfo> CREATOR = new Parcelable.Creator<CooperationInfo>() {
        @Override
        public CooperationInfo createFromParcel(Parcel source) {
            return new CooperationInfo(source);
        }

        @Override
        public CooperationInfo[] newArray(int size) {
            return new CooperationInfo[size];
        }
    };
}
