/*
 * Describes a comment author by id, name and avatar and serializes the three strings to and from a
 * Parcel. ParentEntity nests it. It has different fields from the msg package's UserEntity, so the
 * two are not interchangeable in a parcel.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity implements Parcelable {

    public String id;
    public String name;
    public String avatar;

    public UserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    /**
     * Reads id, name and avatar in the order writeToParcel wrote them.
     */
    protected UserEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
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
