/*
 * Holds one calendar entry and can be passed through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types, because a
 * Parcel stores no field names. In both, calendar_key comes last, after the two longs, which
 * differs from its place in the declarations. A new field must be added at the same position on
 * both sides.
 */
package com.qualeno.live.subview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class CalendarItemBean implements Parcelable {
    public String id;
    public int importance;
    public String previous;
    public String actual;
    public String forecast;
    public String flagURL;
    public String country;
    public String title;
    public String calendar_key;
    public long timestamp;
    public long timeMills;

    public String getUniqueId() {
        // Joining with "" turns a null id into the string "null" instead of returning null.
        return "" + id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.importance);
        dest.writeString(this.previous);
        dest.writeString(this.actual);
        dest.writeString(this.forecast);
        dest.writeString(this.flagURL);
        dest.writeString(this.country);
        dest.writeString(this.title);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.timeMills);
        dest.writeString(this.calendar_key);
    }

    public CalendarItemBean() {
    }

    protected CalendarItemBean(Parcel in) {
        this.id = in.readString();
        this.importance = in.readInt();
        this.previous = in.readString();
        this.actual = in.readString();
        this.forecast = in.readString();
        this.flagURL = in.readString();
        this.country = in.readString();
        this.title = in.readString();
        this.timestamp = in.readLong();
        this.timeMills = in.readLong();
        this.calendar_key = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; Android finds this static field
     * by its name CREATOR.
     */
    public static final Creator<CalendarItemBean> CREATOR = new Creator<CalendarItemBean>() {
        @Override
        public CalendarItemBean createFromParcel(Parcel source) {
            return new CalendarItemBean(source);
        }

        @Override
        public CalendarItemBean[] newArray(int size) {
            return new CalendarItemBean[size];
        }
    };
}
