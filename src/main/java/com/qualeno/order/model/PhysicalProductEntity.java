/*
 * Describes one physical item by id, image and introduction; RealProductEntity holds a list of
 * these, and each element is written and read as three strings in the same order.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhysicalProductEntity implements Parcelable {

    public String id;
    public String image_uri;
    public String introduction;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.introduction);
    }

    public PhysicalProductEntity() {
    }

    /**
     * All three fields are strings, so a misordered read raises no error and just puts the wrong
     * text in each field.
     */
    protected PhysicalProductEntity(Parcel in) {
        this.id = in.readString();
        this.image_uri = in.readString();
        this.introduction = in.readString();
    }

    public static final Creator<PhysicalProductEntity> CREATOR = new Creator<PhysicalProductEntity>() {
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
