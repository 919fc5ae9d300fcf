/*
 * Parcelable author stub for related articles, with a display name, id and avatar address as three
 * strings.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedAuthorEntity implements Parcelable {
    public String display_name;
    public String id;
    public String avatar;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as display_name, id, avatar, and the Parcel constructor must read in the same
        // order. All three are strings, so a swap would raise no error but mix up the values.
        dest.writeString(this.display_name);
        dest.writeString(this.id);
        dest.writeString(this.avatar);
    }

    public RelatedAuthorEntity() {
    }

    protected RelatedAuthorEntity(Parcel in) {
        this.display_name = in.readString();
        this.id = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<RelatedAuthorEntity> CREATOR = new Parcelable.Creator<RelatedAuthorEntity>() {
        @Override
        public RelatedAuthorEntity createFromParcel(Parcel source) {
            return new RelatedAuthorEntity(source);
        }

        @Override
        public RelatedAuthorEntity[] newArray(int size) {
            return new RelatedAuthorEntity[size];
        }
    };
}
