/*
 * Holds four string fields for a user and passes them through an Android Parcel. writeToParcel
 * writes id, username, screenName and url in that order, and the Parcel constructor reads them
 * back in that same order; CREATOR uses that constructor to rebuild instances and sizes arrays for
 * the platform.
 */
package com.qualeno.quotes.Sub.model.child;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {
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

    public UserEntity() {
    }

    /**
     * The reads must mirror writeToParcel one for one, since values are matched by position only.
     */
    protected UserEntity(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.screenName = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<
            UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
