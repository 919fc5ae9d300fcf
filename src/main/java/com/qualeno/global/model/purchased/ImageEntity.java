/*
 * Holds up to three image URI strings and parcels them in a fixed order, which the protected
 * constructor, used by CREATOR, reads back in the same order.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity implements Parcelable {
    public String horizontal_image_uri;
    public String vertical_image_uri;
    public String carouselImage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.horizontal_image_uri);
        dest.writeString(this.vertical_image_uri);
        dest.writeString(this.carouselImage);
    }

    public ImageEntity() {
    }

    /**
     * A null written by writeString is read back as null, so an absent image stays absent after
     * the round trip.
     */
    protected ImageEntity(Parcel in) {
        this.horizontal_image_uri = in.readString();
        this.vertical_image_uri = in.readString();
        this.carouselImage = in.readString();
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
