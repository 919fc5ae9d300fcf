/*
 * Carries one parent comment: six string fields plus a nested author of this package's UserEntity,
 * serialized to and from a Parcel in matching order. Vote counts and the creation time are kept as
 * strings, so no number or date parsing happens here.
 */
package com.qualeno.messagecenter.sub.model.comment.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentEntity implements Parcelable {

    public String id;
    public String content;
    public String status;
    public String upVotes;
    public String downVotes;
    public String createdAt;
    public UserEntity user;

    public ParentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested user goes last, after the six strings. writeParcelable records it with its class,
     * and it may also be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeString(this.upVotes);
        dest.writeString(this.downVotes);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
    }

    protected ParentEntity(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.status = in.readString();
        this.upVotes = in.readString();
        this.downVotes = in.readString();
        this.createdAt = in.readString();
        // The class loader lets the nested object be found. UserEntity here resolves to the
        // comment.child class in this package, not the msg one, so a parcel written with the other
        // type would not read back.
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
    }

    public static final Creator<ParentEntity> CREATOR = new Creator<ParentEntity>() {
        @Override
        public ParentEntity createFromParcel(Parcel source) {
            return new ParentEntity(source);
        }

        @Override
        public ParentEntity[] newArray(int size) {
            return new ParentEntity[size];
        }
    };
}
