/*
 * Holds an author's id, display name, image and uri as public fields and makes the object
 * Parcelable so it can travel in an Android Parcel, including nested inside the collected
 * ArticleEntity. writeToParcel and the Parcel constructor must handle the four strings in the same
 * order, because a Parcel stores no field names.
 */
package com.qualeno.messagecenter.sub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {

    public String id;
    public String display_name;
    public String image;
    public String uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.display_name);
        dest.writeString(this.image);
        dest.writeString(this.uri);
    }

    public AuthorEntity() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, and a null string
     * round-trips as null.
     */
    protected AuthorEntity(Parcel in) {
        this.id = in.readString();
        this.display_name = in.readString();
        this.image = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<AuthorEntity> CREATOR = new Parcelable.Creator<AuthorEntity>() {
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
