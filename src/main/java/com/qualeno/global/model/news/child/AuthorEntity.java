/*
 * Describes an author with counts, profile text and a follow flag, and parcels all eight fields.
 * writeToParcel and the Parcel constructor both use ints, strings and one byte for is_followed,
 * and they must stay aligned field for field. NewsDetailEntity.dbModel reads display_name from it.
 */
package com.qualeno.global.model.news.child;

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

    public AuthorEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.article_count);
        dest.writeString(this.avatar);
        dest.writeString(this.bio);
        dest.writeString(this.display_name);
        dest.writeInt(this.followers_count);
        dest.writeString(this.id);
        // is_followed becomes byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.is_followed ? (byte) 1 : (byte) 0);
        dest.writeString(this.uri);
    }

    /**
     * Must read in the write order above. Swapping two string reads would silently exchange their
     * values instead of failing.
     */
    protected AuthorEntity(Parcel in) {
        this.article_count = in.readInt();
        this.avatar = in.readString();
        this.bio = in.readString();
        this.display_name = in.readString();
        this.followers_count = in.readInt();
        this.id = in.readString();
        this.is_followed = in.readByte() != 0;
        this.uri = in.readString();
    }

    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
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
