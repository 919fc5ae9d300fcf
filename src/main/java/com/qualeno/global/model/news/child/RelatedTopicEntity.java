/*
 * Describes a linked topic with titles, an intro, a discount text, a nested image and a product.
 * writeToParcel mixes strings with two nested Parcelables, ImageEntity and ProductEntity. The
 * Parcel constructor reads them back at the same positions, each with its own class loader.
 * NewsDetailEntity keeps a list of these and parcels it with writeTypedList.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.purchased.ProductEntity;

public class RelatedTopicEntity implements Parcelable {
    public String id;
    public String latest_article_title;
    public ImageEntity image;
    public String title;
    public String uri;
    public String discount_copywriting;
    public ProductEntity product;
    public String author_short_intro;
    public String sub_title;

    public RelatedTopicEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.latest_article_title);
        // The nested image sits between string fields, so its position in the sequence must match
        // the read in the constructor.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeString(this.discount_copywriting);
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.author_short_intro);
        dest.writeString(this.sub_title);
    }

    protected RelatedTopicEntity(Parcel in) {
        this.id = in.readString();
        this.latest_article_title = in.readString();
        this.image = in.readParcelable(ImageEntity.class.getClassLoader());
        this.title = in.readString();
        this.uri = in.readString();
        this.discount_copywriting = in.readString();
        // ProductEntity's class loader is passed so readParcelable can resolve that type. A null
        // product comes back as null.
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
        this.author_short_intro = in.readString();
        this.sub_title = in.readString();
    }

    public static final Creator<RelatedTopicEntity> CREATOR = new Creator<RelatedTopicEntity>() {
        @Override
        public RelatedTopicEntity createFromParcel(Parcel source) {
            return new RelatedTopicEntity(source);
        }

        @Override
        public RelatedTopicEntity[] newArray(int size) {
            return new RelatedTopicEntity[size];
        }
    };
}
