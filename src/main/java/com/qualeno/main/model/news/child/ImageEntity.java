/*
 * Parcelable pair of image addresses, one horizontal and one vertical.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {
    /**
     * Either may be null. Callers decide which orientation to use.
     */
    public String horizontal_image_uri;
    public String vertical_image_uri;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Horizontal first, vertical second. The Parcel constructor reads them back in this order,
        // and a null address stays null.
        dest.writeString(this.horizontal_image_uri);
        dest.writeString(this.vertical_image_uri);
    }

    public ImageEntity() {
    }

    protected ImageEntity(Parcel in) {
        this.horizontal_image_uri = in.readString();
        this.vertical_image_uri = in.readString();
    }

    public static final Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
