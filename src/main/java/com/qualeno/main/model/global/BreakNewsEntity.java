/*
 * Holds one breaking-news item, made of its id, title, content, uri and an updated_at long, and
 * moves it through a Parcel.
 */
package com.qualeno.main.model.global;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakNewsEntity implements Parcelable {
    public String id;
    public String title;
    public String content;
    public String uri;
    public long updated_at;

    public BreakNewsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five values back in exactly this order. Reordering
        // one side alone would shift every later field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.uri);
        dest.writeLong(this.updated_at);
    }

    protected BreakNewsEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.uri = in.readString();
        this.updated_at = in.readLong();
    }

    /**
     * Android uses this to recreate items and arrays from a Parcel.
     */
    public static final Creator<BreakNewsEntity> CREATOR = new Creator<BreakNewsEntity>() {
        @Override
        public BreakNewsEntity createFromParcel(Parcel source) {
            return new BreakNewsEntity(source);
        }

        @Override
        public BreakNewsEntity[] newArray(int size) {
            return new BreakNewsEntity[size];
        }
    };
}
