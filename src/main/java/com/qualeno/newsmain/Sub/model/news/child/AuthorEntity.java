/*
 * Holds an author's id and display name and copies them through a Parcel, writing and reading the
 * two strings in the same order: id, then display_name.
 */
package com.qualeno.newsmain.Sub.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable{

    public String id;
    public String display_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.display_name);
    }

    public AuthorEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Since both values are strings, swapping
     * these lines would silently exchange id and display_name.
     */
    protected AuthorEntity(Parcel in) {
        this.id = in.readString();
        this.display_name = in.readString();
    }

    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel source) {
            return new AuthorEntity(source);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };
}
