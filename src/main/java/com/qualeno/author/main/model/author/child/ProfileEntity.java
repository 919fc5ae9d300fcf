/*
 * Carries three profile strings and parcels them in the order bio, company, jobTitle. The Parcel
 * constructor must keep that same order, or the fields swap without any error. Each string may be
 * null, because writeString and readString both accept null.
 */
package com.qualeno.author.main.model.author.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileEntity implements Parcelable {
    public String bio;
    public String company;
    public String jobTitle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bio);
        dest.writeString(this.company);
        dest.writeString(this.jobTitle);
    }

    public ProfileEntity() {
    }

    protected ProfileEntity(Parcel in) {
        this.bio = in.readString();
        this.company = in.readString();
        this.jobTitle = in.readString();
    }

    /**
     * Android finds this CREATOR by name when it rebuilds a ProfileEntity from a Parcel.
     */
    public static final Parcelable.Creator<ProfileEntity> CREATOR = new Parcelable.Creator<ProfileEntity>() {
        @Override
        public ProfileEntity createFromParcel(Parcel source) {
            return new ProfileEntity(source);
        }

        @Override
        public ProfileEntity[] newArray(int size) {
            return new ProfileEntity[size];
        }
    };
}
