/*
 * Holds a horizontal and a vertical image link and parcels them as two strings in that order.
 * RelatedTopicEntity embeds it with writeParcelable.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {
    public String horizontal_image_uri;
    public String vertical_image_uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.horizontal_image_uri);
        dest.writeString(this.vertical_image_uri);
    }

    public ImageEntity() {
    }

    /**
     * Reads horizontal before vertical, matching writeToParcel. Both fields are strings, so
     * swapping the order would swap the links without any error.
     */
    protected ImageEntity(Parcel in) {
        this.horizontal_image_uri = in.readString();
        this.vertical_image_uri = in.readString();
    }

    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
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
