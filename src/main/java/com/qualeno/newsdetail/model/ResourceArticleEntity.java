/*
 * Represents one article resource in a news list; it can carry a bound ad and report a numeric
 * layout kind. Ad binding comes from SimpleIvankaAdBinder: bindIvankaAd stores the ad, then calls
 * notifyDataChange. getKind turns the kind string into one of four constants and caches the
 * result. The Parcelable methods write and read one fixed field sequence.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.SimpleIvankaAdBinder;
import com.qualeno.main.model.news.BaseResourceEntity;
import com.qualeno.main.model.news.child.AuthorEntity;

public class ResourceArticleEntity extends SimpleIvankaAdBinder implements Parcelable, BaseResourceEntity {
    /**
     * These are the kind codes returned by getKind; 0 means the kind string matched none of them.
     */
    public static final int BANNER_KIND = 50;
    public static final int IN_LINE_KIND = 100;
    public static final int VIDEO_KIND = 150;
    public static final int TOPIC_KIND = 200;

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
    public String kind;
    public String name;
    public String position;
    public long display_start_time;
    public long display_end_time;

    /**
     * Cache for getKind. A value of 0 means the kind is not resolved yet or was not recognised.
     */
    private int kindType = 0;

    private IvankaAdListEntity ivankaAdEntity;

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

    /**
     * Compares kind case-sensitively with TextUtils.equals, which also accepts null. For example,
     * kind "video" gives 150 and stores it, so later calls return 150 without comparing again,
     * even if kind changes afterwards. An unmatched or null kind leaves the cache at 0, so the
     * comparisons run again on each call.
     */
    public int getKind() {
        if(kindType != 0){
            return kindType;
        }
        if (TextUtils.equals(kind, "banner")) {
            kindType = BANNER_KIND;
        } else if (TextUtils.equals(kind, "inline")) {
            kindType = IN_LINE_KIND;
        } else if (TextUtils.equals(kind, "video")) {
            kindType = VIDEO_KIND;
        } else if(TextUtils.equals(kind, "topic")){
            kindType = TOPIC_KIND;
        }
        return kindType;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.pageviews);
        dest.writeString(this.image_uri);
        dest.writeLong(this.display_time);
        dest.writeString(this.source_name);
        // author is written with its class name, and the Parcel constructor reads it back with
        // AuthorEntity's class loader.
        dest.writeParcelable(this.author, flags);
    }

    public ResourceArticleEntity() {
    }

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

    public static final Parcelable.Creator<ResourceArticleEntity> CREATOR = new Parcelable.Creator<ResourceArticleEntity>() {
        @Override
        public ResourceArticleEntity createFromParcel(Parcel source) {
            return new ResourceArticleEntity(source);
        }

        @Override
        public ResourceArticleEntity[] newArray(int size) {
            return new ResourceArticleEntity[size];
        }
    };

    public IvankaAdListEntity getIvankaAdEntity() {
        return ivankaAdEntity;
    }

    /**
     * The ad is stored before notifyDataChange runs, so anything notified can already read it
     * through getIvankaAdEntity.
     */
    public void bindIvankaAd(IvankaAdListEntity ivankaAdEntity) {
        this.ivankaAdEntity = ivankaAdEntity;
        notifyDataChange();
    }
}
