/*
 * Carries four author text fields through an Android Parcel: writeToParcel writes them in one
 * fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads them back in that same order.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {
    public String author_intro;
    public String author_short_intro;
    public String display_name;
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.author_intro);
        dest.writeString(this.author_short_intro);
        dest.writeString(this.display_name);
        dest.writeString(this.id);
    }

    public AuthorEntity() {
    }

    /**
     * Reads must follow the order written in writeToParcel; swapping two lines on either side
     * would put each string into a neighbouring field without any error, and a null string comes
     * back as null.
     */
    protected AuthorEntity(Parcel in) {
        this.author_intro = in.readString();
        this.author_short_intro = in.readString();
        this.display_name = in.readString();
        this.id = in.readString();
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
