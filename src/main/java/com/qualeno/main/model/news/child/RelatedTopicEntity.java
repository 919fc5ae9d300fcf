/*
 * Parcelable topic summary: strings for id, titles, uri, discount text and intro, plus an
 * ImageEntity and a ProductEntity. Both nested objects travel inside the same Parcel through
 * writeParcelable and readParcelable.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.purchased.ProductEntity;

public class RelatedTopicEntity implements Parcelable{
    public String id;
    public String latest_article_title;
    public ImageEntity image;
    public String title;
    public String uri;
    public String discount_copywriting;
    public ProductEntity product;
    public String author_short_intro;
    public String sub_title;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.latest_article_title);
        // Nested objects are written along with their class name, so image and product may each be
        // null and come back null. ProductEntity must be Parcelable for this call to compile.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeString(this.discount_copywriting);
        dest.writeParcelable(this.product, flags);
        dest.writeString(this.author_short_intro);
        dest.writeString(this.sub_title);
    }

    public RelatedTopicEntity() {
    }

    protected RelatedTopicEntity(Parcel in) {
        this.id = in.readString();
        this.latest_article_title = in.readString();
        // Each nested read passes the class loader of its own type so the right class is found.
        // The read order must stay the same as the write order in writeToParcel.
        this.image = in.readParcelable(ImageEntity.class.getClassLoader());
        this.title = in.readString();
        this.uri = in.readString();
        this.discount_copywriting = in.readString();
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
        this.author_short_intro = in.readString();
        this.sub_title = in.readString();
    }

    public static final Parcelable.Creator<RelatedTopicEntity> CREATOR = new Parcelable.Creator<RelatedTopicEntity>() {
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
