/*
 * Article resource in the feed: id, title, summary, link, comment and page-view counts, image,
 * display time, source and author, passed between components as a Parcelable. getUrl and getId
 * expose the link and id through the shared resource contract.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.newsmain.Sub.model.news.child.AuthorEntity;

public class ResourceArticleEntity implements Parcelable,BaseResourceEntity {

    public String id;
    public String title;
    public String content_short;
    public String uri;
    public int comment_count;
    public int pageviews;
    public String image_uri;
    public long display_time;
    public String source_name;
    public AuthorEntity author;

    /**
     * Raw Creator whose overrides forward to helper methods that call the parcel constructor or
     * allocate the array.
     */
    public static final Creator<ResourceArticleEntity> CREATOR = new Creator() {
        public ResourceArticleEntity readArticle(Parcel in) {
            return new ResourceArticleEntity(in);
        }

        public ResourceArticleEntity[] newArticleArray(int size) {
            return new ResourceArticleEntity[size];
        }

        @Override
        public ResourceArticleEntity createFromParcel(Parcel source) {
            return readArticle(source);
        }

        @Override
        public ResourceArticleEntity[] newArray(int size) {
            return newArticleArray(size);
        }
    };

    public ResourceArticleEntity() {
    }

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
        // The field order here must match the Parcel constructor below exactly; the author is
        // written as a nested parcelable.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.pageviews);
        dest.writeString(this.image_uri);
        dest.writeLong(this.display_time);
        dest.writeString(this.source_name);
        dest.writeParcelable(this.author, flags);
    }

    /**
     * Reads in write order. The author is read with AuthorEntity's class loader so the nested
     * object can be rebuilt.
     */
    protected ResourceArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content_short = in.readString();
        this.uri = in.readString();
        this.comment_count = in.readInt();
        this.pageviews = in.readInt();
        this.image_uri = in.readString();
        this.display_time = in.readLong();
        this.source_name = in.readString();
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
    }



}
