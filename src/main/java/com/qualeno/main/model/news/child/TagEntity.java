/*
 * Parcelable tag with a name and a key, both strings, written and read in that order.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class TagEntity implements Parcelable{
    public String name;
    public String key;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name, then key. The Parcel constructor reads in the same order, and swapping either side
        // would exchange the two values without any error.
        dest.writeString(this.name);
        dest.writeString(this.key);
    }

    public TagEntity() {
    }

    protected TagEntity(Parcel in) {
        this.name = in.readString();
        this.key = in.readString();
    }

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
