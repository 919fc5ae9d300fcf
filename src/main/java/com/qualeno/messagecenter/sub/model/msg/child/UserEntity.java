/*
 * Describes a user in the message package with display name, id, screen name, avatar, username and
 * url, all strings, and moves them through a Parcel in a fixed order. ThreadEntity and
 * MessageCommentEntity nest it.
 */
package com.qualeno.messagecenter.sub.model.msg.child;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {

    public String displayName;
    public String id;
    public String screenName;
    public String avatar;
    public String username;
    public String url;

    public UserEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in the order displayName, id, screenName, avatar, username, url. The
     * constructor below reads them in that order, and any null field round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.id);
        dest.writeString(this.screenName);
        dest.writeString(this.avatar);
        dest.writeString(this.username);
        dest.writeString(this.url);
    }

    protected UserEntity(Parcel in) {
        this.displayName = in.readString();
        this.id = in.readString();
        this.screenName = in.readString();
        this.avatar = in.readString();
        this.username = in.readString();
        this.url = in.readString();
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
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
