/*
 * Holds a tag's name and key and parcels them as two strings, name first. NewsDetailEntity uses
 * this one type for its categories, tags and symbols lists.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class TagEntity implements Parcelable {
    public String name;
    public String key;

    public TagEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(key);
    }

    /**
     * Reads name then key, the order writeToParcel writes them. Both are strings, so a swap would
     * not raise any error.
     */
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
