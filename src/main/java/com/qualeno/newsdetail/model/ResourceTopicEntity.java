/*
 * Represents a topic resource that has its own link and a list of ArticleEntity items, and carries
 * both through a Parcel. The article list is written last and rebuilt last with
 * ArticleEntity.CREATOR, so its position must stay the same on both sides.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.news.BaseResourceEntity;

import java.util.List;

public class ResourceTopicEntity implements BaseResourceEntity {

    public String id;
    public String title;
    public String uri;
    public int pageviews;
    public long display_time;
    public List<ArticleEntity> articles;

    @Override
    public String getUrl() {
        return uri;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeInt(this.pageviews);
        dest.writeLong(this.display_time);
        // Each article goes through ArticleEntity.writeToParcel, so only the fields that method
        // writes survive. A null list comes back as null.
        dest.writeTypedList(this.articles);
    }

    public ResourceTopicEntity() {

    }

    protected ResourceTopicEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readLong();
        articles = in.createTypedArrayList(ArticleEntity.CREATOR);
    }

    public static final Parcelable.Creator<ResourceTopicEntity> CREATOR = new Parcelable.Creator<ResourceTopicEntity>() {
        @Override
        public ResourceTopicEntity createFromParcel(Parcel source) {
            return new ResourceTopicEntity(source);
        }

        @Override
        public ResourceTopicEntity[] newArray(int size) {
            return new ResourceTopicEntity[size];
        }
    };


}
