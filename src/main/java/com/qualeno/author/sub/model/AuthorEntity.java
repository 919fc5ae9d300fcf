/*
 * Carries an author's id, name and avatar between components as a Parcelable. The Parcel
 * constructor reads the three strings in the order writeToParcel writes them, so the two must
 * change together.
 */
package com.qualeno.author.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The author of an article list page.
 */
public class AuthorEntity implements Parcelable {
    public String id;
    public String display_name;
    public String avatar;

    public AuthorEntity() {
    }

    protected AuthorEntity(Parcel in) {
        id = in.readString();
        display_name = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(display_name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and typed arrays.
     */
    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel in) {
            return new AuthorEntity(in);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };
}
