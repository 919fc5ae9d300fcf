/*
 * Carries a uri and a kind string between Android components as a Parcel; the protected
 * constructor must read the two strings in the same order that writeToParcel writes them.
 */
package com.qualeno.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventEntity implements Parcelable {

    public String uri;
    public String kind;

    public EventEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
        dest.writeString(this.kind);
    }

    protected EventEntity(Parcel in) {
        this.uri = in.readString();
        this.kind = in.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<EventEntity> CREATOR = new Creator<EventEntity>() {
        @Override
        public EventEntity createFromParcel(Parcel source) {
            return new EventEntity(source);
        }

        @Override
        public EventEntity[] newArray(int size) {
            return new EventEntity[size];
        }
    };
}
