/*
 * Holds a resource's title, uri, kind and its w and h integers, and writes them to a Parcel. The
 * Parcel constructor reads them in the same order: title, uri, w, h, kind. A new field must go at
 * the same position in both.
 */
package com.qualeno.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceEntity implements Parcelable {

    public String title;
    public String uri;
    public int w,h;
    public String kind;

    public ResourceEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeInt(this.w);
        dest.writeInt(this.h);
        dest.writeString(this.kind);
    }

    protected ResourceEntity(Parcel in) {
        this.title = in.readString();
        this.uri = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
        this.kind = in.readString();
    }

    /**
     * Android uses this to recreate instances and arrays from a Parcel.
     */
    public static final Creator<ResourceEntity> CREATOR = new Creator<ResourceEntity>() {
        @Override
        public ResourceEntity createFromParcel(Parcel source) {
            return new ResourceEntity(source);
        }

        @Override
        public ResourceEntity[] newArray(int size) {
            return new ResourceEntity[size];
        }
    };
}
