/*
 * Parcelable user record of five public strings. writeToParcel and the Parcel constructor move id,
 * username, screenName, url and avatar in that exact order, so adding or moving a field means
 * changing both in step.
 */
package com.qualeno.alien.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {
    public String id;
    public String username;
    public String screenName;
    public String url;
    public String avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive a
        // round trip unchanged.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.screenName);
        dest.writeString(this.url);
        dest.writeString(this.avatar);
    }

    public UserEntity() {
    }

    protected UserEntity(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.screenName = in.readString();
        this.url = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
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
