/*
 * Parcelable holder for an audio item's title, sent as a single string.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioEntity implements Parcelable {
    public String title;


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field sent. A null title is written and read back as null.
        dest.writeString(this.title);
    }

    public AudioEntity() {
    }

    protected AudioEntity(Parcel in) {
        this.title = in.readString();
    }

    public static final Parcelable.Creator<AudioEntity> CREATOR = new Parcelable.Creator<AudioEntity>() {
        @Override
        public AudioEntity createFromParcel(Parcel source) {
            return new AudioEntity(source);
        }

        @Override
        public AudioEntity[] newArray(int size) {
            return new AudioEntity[size];
        }
    };
}
