/*
 * Public fields filled from the author answer and carried between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel
 * holds values without names. Adding a field means adding it to both at the same position.
 */
package com.qualeno.author.main.model.author;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An author (columnist) as the author page shows it.
 */
public class AuthorEntity implements Parcelable {
    public String id;
    public String display_name;
    public String image;
    public String introduction;
    public int fans_count;
    public String uri;
    public boolean is_followed;
    public boolean push_enabled;

    public AuthorEntity() {
    }

    protected AuthorEntity(Parcel in) {
        id = in.readString();
        display_name = in.readString();
        image = in.readString();
        introduction = in.readString();
        fans_count = in.readInt();
        uri = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        is_followed = in.readByte() != 0;
        push_enabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(display_name);
        dest.writeString(image);
        dest.writeString(introduction);
        dest.writeInt(fans_count);
        dest.writeString(uri);
        dest.writeByte((byte) (is_followed ? 1 : 0));
        dest.writeByte((byte) (push_enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
        @Override
        public AuthorEntity createFromParcel(Parcel in) {
            return new AuthorEntity(in);
        }

        @Override
        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };
}
