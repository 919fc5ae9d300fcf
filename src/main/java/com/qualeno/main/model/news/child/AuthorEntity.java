/*
 * Parcelable author record with counts, profile text and a follow flag. Its eight fields are
 * written to a Parcel and read back in the same order.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorEntity implements Parcelable {
    public int article_count;
    public String avatar;
    public String bio;
    public String display_name;
    public int followers_count;
    public String id;
    public boolean is_followed;
    public String uri;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.article_count);
        dest.writeString(this.avatar);
        dest.writeString(this.bio);
        dest.writeString(this.display_name);
        dest.writeInt(this.followers_count);
        dest.writeString(this.id);
        // The flag is sent as one byte, 1 or 0. The reader turns any nonzero byte back into true.
        dest.writeByte(this.is_followed ? (byte) 1 : (byte) 0);
        dest.writeString(this.uri);
    }

    public AuthorEntity() {
    }

    protected AuthorEntity(Parcel in) {
        // Reads must follow the write order exactly. Ints and strings are mixed, so a swapped line
        // shifts every later field.
        this.article_count = in.readInt();
        this.avatar = in.readString();
        this.bio = in.readString();
        this.display_name = in.readString();
        this.followers_count = in.readInt();
        this.id = in.readString();
        this.is_followed = in.readByte() != 0;
        this.uri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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
