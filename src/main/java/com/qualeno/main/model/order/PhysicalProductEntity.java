/*
 * Holds three strings for one physical product, id, image_uri and introduction, and writes and
 * reads them to a Parcel in that order. RealProductEntity stores these as list elements and
 * rebuilds them through this class's CREATOR.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysicalProductEntity implements Parcelable {

    /**
     * id : 101088208
     * image_uri : 101088208
     * introduction : <p>xaxa</p>
     * price : 111
     * title : xx
     */

    public String id;
    public String image_uri;
    public String introduction;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, image_uri and introduction; the Parcel constructor must read them back in exactly
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.introduction);
    }

    public PhysicalProductEntity() {
    }

    protected PhysicalProductEntity(Parcel in) {
        this.id = in.readString();
        this.image_uri = in.readString();
        this.introduction = in.readString();
    }

    public static final Parcelable.Creator<PhysicalProductEntity> CREATOR = new Parcelable.Creator<PhysicalProductEntity>() {
        @Override
        public PhysicalProductEntity createFromParcel(Parcel source) {
            return new PhysicalProductEntity(source);
        }

        @Override
        public PhysicalProductEntity[] newArray(int size) {
            return new PhysicalProductEntity[size];
        }
    };
}
