/*
 * Base channel data: a display name plus sticky and selected flags, parcelled as one string and
 * two bytes.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseChannelEntity implements Parcelable {

    public String display_name;
    public boolean is_sticky;
    public boolean is_selected;//侧滑栏选择的频道

    public BaseChannelEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.display_name);
        // Each flag goes out as byte 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.is_sticky ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    }

    protected BaseChannelEntity(Parcel in) {
        this.display_name = in.readString();
        this.is_sticky = in.readByte() != 0;
        this.is_selected = in.readByte() != 0;
    }

    /**
     * Rebuilds base channel instances; subclasses such as ChannelItemEntity declare their own
     * creator.
     */
    public static final Creator<BaseChannelEntity> CREATOR = new Creator<BaseChannelEntity>() {
        @Override
        public BaseChannelEntity createFromParcel(Parcel source) {
            return new BaseChannelEntity(source);
        }

        @Override
        public BaseChannelEntity[] newArray(int size) {
            return new BaseChannelEntity[size];
        }
    };
}
