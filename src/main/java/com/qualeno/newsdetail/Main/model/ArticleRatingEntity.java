/*
 * Carries an article's title, display_time, image_uri, uri and score between Android components
 * through a Parcel. writeToParcel and the Parcel constructor handle the fields in one fixed order,
 * which differs from the declaration order. Any added field must go in the same place in both.
 */
package com.qualeno.newsdetail.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleRatingEntity implements Parcelable {
    public static final Creator<ArticleRatingEntity> CREATOR = new Creator<ArticleRatingEntity>() {
        @Override
        public ArticleRatingEntity createFromParcel(Parcel in) {
            return new ArticleRatingEntity(in);
        }

        @Override
        public ArticleRatingEntity[] newArray(int size) {
            return new ArticleRatingEntity[size];
        }
    };
    public String image_uri;
    public long display_time;
    public String uri;
    public String title;
    public int score;

    public ArticleRatingEntity() {}

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(display_time);
        dest.writeString(image_uri);
        dest.writeString(uri);
        dest.writeInt(score);
    }

    protected ArticleRatingEntity(Parcel in) {
        title = in.readString();
        display_time = in.readLong();
        image_uri = in.readString();
        uri = in.readString();
        score = in.readInt();
    }
}
