/*
 * Holds a topic resource: its link, id, title, view count, display time and the list of articles
 * it groups. writeToParcel and the Parcel constructor move the fields in one fixed order: id,
 * title, uri, pageviews, display_time, articles. Each ArticleEntity is flattened and rebuilt
 * through ArticleEntity.CREATOR.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.newsmain.Sub.model.news.child.ArticleEntity;

import java.util.List;

public class ResourceTopicEntity implements BaseResourceEntity {

    public String uri;
    public String id;
    public String title;
    public int pageviews;
    public long display_time;
    public List<ArticleEntity> articles ;

    @Override
    public String getUrl() {
        return uri;
    }

    @Override
    public String getId() {
        return id;
    }


    public ResourceTopicEntity() {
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
        // Written as a typed list so the constructor can rebuild it with createTypedArrayList, and
        // a null list reads back as null. Any added field must come after this one in both methods
        // to keep the reads aligned.
        dest.writeTypedList(this.articles);
    }

    protected ResourceTopicEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
        this.pageviews = in.readInt();
        this.display_time = in.readLong();
        this.articles = in.createTypedArrayList(ArticleEntity.CREATOR);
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
