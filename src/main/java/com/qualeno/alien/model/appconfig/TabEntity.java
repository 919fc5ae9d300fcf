/*
 * Parcelable tab description holding a label and two pairs of strings: normal and pressed, plus a
 * night_ pair. The getters pick which pair to return from the boolean resource statusBarTextColor,
 * while parceling copies all five raw fields in declaration order.
 */
package com.qualeno.alien.model.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.alien.R;
import com.qualeno.helper.utils.ResourceUtils;

public class TabEntity implements Parcelable {
    public String label;
    public String normal;
    public String pressed;
    public String night_Normal;
    public String night_Pressed;

    public String getNormal() {
        // True selects normal and false selects night_Normal; the resource is looked up on each
        // call rather than stored.
        return ResourceUtils.getBoolean(R.bool.statusBarTextColor) ? normal : night_Normal;
    }

    public String getPressed() {
        // Makes the same choice as getNormal, between pressed and night_Pressed.
        return ResourceUtils.getBoolean(R.bool.statusBarTextColor) ? pressed : night_Pressed;
    }

    public TabEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.normal);
        dest.writeString(this.pressed);
        dest.writeString(this.night_Normal);
        dest.writeString(this.night_Pressed);
    }

    protected TabEntity(Parcel in) {
        this.label = in.readString();
        this.normal = in.readString();
        this.pressed = in.readString();
        this.night_Normal = in.readString();
        this.night_Pressed = in.readString();
    }

    public static final Parcelable.Creator<TabEntity> CREATOR = new Parcelable.Creator<TabEntity>() {
        @Override
        public TabEntity createFromParcel(Parcel source) {
            return new TabEntity(source);
        }

        @Override
        public TabEntity[] newArray(int size) {
            return new TabEntity[size];
        }
    };
}
