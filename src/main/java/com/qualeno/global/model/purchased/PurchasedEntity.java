/*
 * Gathers one purchased entry: text fields and counts plus nested AuthorEntity, ImageEntity and
 * ProductEntity objects, all parcelable. writeToParcel stores each nested object with
 * writeParcelable, which records its class name before its fields. The protected constructor reads
 * them back with readParcelable, using each class's loader to find its CREATOR. The read order in
 * the constructor must match the write order exactly.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchasedEntity implements Parcelable {
    public int article_count;
    public AuthorEntity author;
    public String id;
    public ImageEntity image;
    public boolean is_priced;
    public long most_recent_content_time;
    public ProductEntity product;
    public String sub_title;
    public String summary;
    public String title;
    public String uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.article_count);
        // The flags are passed on so the nested object sees the same write flags; a null author is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.image, flags);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeLong(this.most_recent_content_time);
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.sub_title);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeString(this.uri);
    }

    public PurchasedEntity() {
    }

    protected PurchasedEntity(Parcel in) {
        this.article_count = in.readInt();
        // The loader given here resolves the class name stored by writeParcelable, so it must be
        // one that can load AuthorEntity.
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.id = in.readString();
        this.image = in.readParcelable(ImageEntity.class.getClassLoader());
        this.is_priced = in.readByte() != 0;
        this.most_recent_content_time = in.readLong();
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
        this.sub_title = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<PurchasedEntity> CREATOR = new Parcelable.Creator<PurchasedEntity>() {
        @Override
        public PurchasedEntity createFromParcel(Parcel source) {
            return new PurchasedEntity(source);
        }

        @Override
        public PurchasedEntity[] newArray(int size) {
            return new PurchasedEntity[size];
        }
    };
}
