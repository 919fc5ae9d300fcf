/*
 * Describes one tappable entry: its icon text, title, optional subtitle, target uri, a login
 * requirement, and the title of the group it belongs to. Parcelable support writes the fields to a
 * Parcel and rebuilds them in the same order. The group title is set through setParentTitle and
 * supplies the sticky header id.
 */
package com.qualeno.find.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemInfoEntity implements Parcelable {

    public String icon;
    public boolean is_open;
    public String title;
    public String sub_title;
    public String uri;
    public boolean require_login;
    /**
     * getParentHashCode calls hashCode on this, so it must be set before header ids are asked for.
     */
    private String parentTitle;

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }


    public int getParentHashCode() {
        return parentTitle.hashCode();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        // Booleans travel as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.is_open ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.uri);
        dest.writeByte(this.require_login ? (byte) 1 : (byte) 0);
    }

    public ItemInfoEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, or fields receive each other's values.
     */
    protected ItemInfoEntity(Parcel in) {
        this.icon = in.readString();
        this.is_open = in.readByte() != 0;
        this.title = in.readString();
        this.sub_title = in.readString();
        this.uri = in.readString();
        this.require_login = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ItemInfoEntity> CREATOR = new Parcelable.Creator<ItemInfoEntity>() {
        @Override
        public ItemInfoEntity createFromParcel(Parcel source) {
            return new ItemInfoEntity(source);
        }

        @Override
        public ItemInfoEntity[] newArray(int size) {
            return new ItemInfoEntity[size];
        }
    };
}
