/*
 * Represents a titled group of content items that the expandable list shows as a parent row, with
 * its items as children, and copies itself through a Parcel. The list reads the children from
 * getChildItemList, and every group starts expanded.
 */
package com.qualeno.topic.main.model.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class ContentGroupEntity implements Parcelable, ParentListItem {
    public String id;
    public String room_id;
    public String title;
    public String time;
    public boolean isFirst;
    public List<ContentEntity> content;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public List<?> getChildItemList() {
        // Creates the list lazily so callers never get null. The returned list is the field
        // itself, so changes made through it change the group.
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    public ContentGroupEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.room_id);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        // A null content list round-trips as null, but getChildItemList replaces it with an empty
        // list on first access.
        dest.writeTypedList(this.content);
    }

    protected ContentGroupEntity(Parcel in) {
        this.id = in.readString();
        this.room_id = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.isFirst = in.readByte() != 0;
        this.content = in.createTypedArrayList(ContentEntity.CREATOR);
    }

    public static final Creator<ContentGroupEntity> CREATOR = new Creator<ContentGroupEntity>() {
        @Override
        public ContentGroupEntity createFromParcel(Parcel source) {
            return new ContentGroupEntity(source);
        }

        @Override
        public ContentGroupEntity[] newArray(int size) {
            return new ContentGroupEntity[size];
        }
    };
}
