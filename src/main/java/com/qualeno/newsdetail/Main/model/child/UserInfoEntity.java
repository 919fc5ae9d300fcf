/*
 * Carries a comment author between components as a Parcelable. writeToParcel writes the four
 * strings, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.qualeno.newsdetail.Main.model.child;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user who wrote a comment or reply.
 */
public class UserInfoEntity implements Parcelable {
    public String uid;
    public String username;
    public String display_name;
    public String avatar;

    public UserInfoEntity() {
    }

    /**
     * The read order must stay uid, username, display_name, avatar to match writeToParcel;
     * changing one side alone shifts every field.
     */
    protected UserInfoEntity(Parcel in) {
        uid = in.readString();
        username = in.readString();
        display_name = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(username);
        dest.writeString(display_name);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            return new UserInfoEntity(in);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}
