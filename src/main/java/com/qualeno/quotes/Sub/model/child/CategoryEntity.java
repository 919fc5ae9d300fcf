/*
 * Holds four string fields for a category and carries them across Android Parcel boundaries.
 * writeToParcel writes id, username, screenName and url in that order, and the Parcel constructor
 * reads them back in the same order, which CREATOR relies on to rebuild instances and arrays.
 */
package com.qualeno.quotes.Sub.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryEntity implements Parcelable {

    public String id;
    public String username;
    public String screenName;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.screenName);
        dest.writeString(this.url);
    }

    public CategoryEntity() {
    }

    /**
     * Parcel strings carry no field names, so reordering these reads without matching
     * writeToParcel silently swaps values between fields.
     */
    protected CategoryEntity(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.screenName = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<CategoryEntity> CREATOR = new Parcelable.Creator<
            CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
