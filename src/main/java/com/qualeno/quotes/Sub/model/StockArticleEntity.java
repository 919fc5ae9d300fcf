/*
 * Carries an article reference (title, publish time and id) between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor use the same order (title,
 * publish_at, id), and CREATOR builds instances through that constructor.
 */
package com.qualeno.quotes.Sub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockArticleEntity implements Parcelable {

    public String title;
    public long publish_at;
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // publish_at is written as a long between the two strings; the reads must keep this order.
        dest.writeString(this.title);
        dest.writeLong(this.publish_at);
        dest.writeString(this.id);
    }

    public StockArticleEntity() {
    }

    protected StockArticleEntity(Parcel in) {
        this.title = in.readString();
        this.publish_at = in.readLong();
        this.id = in.readString();
    }

    public static final Creator<StockArticleEntity> CREATOR = new Creator<StockArticleEntity>() {
        @Override
        public StockArticleEntity createFromParcel(Parcel source) {
            return new StockArticleEntity(source);
        }

        @Override
        public StockArticleEntity[] newArray(int size) {
            return new StockArticleEntity[size];
        }
    };
}
