/*
 * Parcelable update-check record with public string fields and one force flag. Fields are written
 * and read in one fixed order: version, version_code, upgrade_url, upgrade_description,
 * force_upgrade, version_min_code. Both sides must keep that order identical, or every later field
 * is misread.
 */
package com.qualeno.alien.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateEntity implements Parcelable {
    public String version;
    public String version_code;
    public String upgrade_url;
    public String upgrade_description;
    public boolean force_upgrade;
    public String version_min_code;

    public UpdateEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.version_code);
        dest.writeString(this.upgrade_url);
        dest.writeString(this.upgrade_description);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.force_upgrade ? (byte) 1 : (byte) 0);
        dest.writeString(this.version_min_code);
    }

    protected UpdateEntity(Parcel in) {
        this.version = in.readString();
        this.version_code = in.readString();
        this.upgrade_url = in.readString();
        this.upgrade_description = in.readString();
        this.force_upgrade = in.readByte() != 0;
        this.version_min_code = in.readString();
    }

    public static final Parcelable.Creator<UpdateEntity> CREATOR = new Parcelable.Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel source) {
            return new UpdateEntity(source);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };
}
