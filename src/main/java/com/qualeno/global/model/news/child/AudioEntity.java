/*
 * Carries an audio item's title and parcels it as one string; CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioEntity implements Parcelable {
    public AudioEntity() {
    }

    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected AudioEntity(Parcel in) {
        // A null title is written and read back as null.
        this.title = in.readString();
    }

    public static final Creator<AudioEntity> CREATOR = new Creator<AudioEntity>() {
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
