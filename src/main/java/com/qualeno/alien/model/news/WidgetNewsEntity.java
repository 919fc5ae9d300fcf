/*
 * Parcelable news item with a display time and four strings. The long display_time goes first,
 * then id, image_uri, title and uri. The Parcel constructor must read them with matching types in
 * the same order, since a Parcel stores no field names.
 */
package com.qualeno.alien.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetNewsEntity implements Parcelable {
    public long display_time;
    public String id;
    public String image_uri;
    public String title;
    public String uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reading this slot with a string reader, or moving it, would shift every field after it.
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    public WidgetNewsEntity() {
    }

    protected WidgetNewsEntity(Parcel in) {
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_uri = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<WidgetNewsEntity> CREATOR = new Parcelable.Creator<WidgetNewsEntity>() {
        @Override
        public WidgetNewsEntity createFromParcel(Parcel source) {
            return new WidgetNewsEntity(source);
        }

        @Override
        public WidgetNewsEntity[] newArray(int size) {
            return new WidgetNewsEntity[size];
        }
    };
}
