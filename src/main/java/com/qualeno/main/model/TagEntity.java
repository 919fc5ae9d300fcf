/*
 * Wraps a single display_name string and passes it through a Parcel as one writeString and
 * readString pair.
 */
package com.qualeno.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagEntity implements Parcelable {

    public String display_name;

    public TagEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.display_name);
    }

    protected TagEntity(Parcel in) {
        this.display_name = in.readString();
    }

    /**
     * NewsDetailEntity rebuilds its categories, tags and symbols lists with this creator.
     */
    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel source) {
            return new TagEntity(source);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };
}
