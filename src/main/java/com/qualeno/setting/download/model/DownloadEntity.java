/*
 * Parcelable news item with public fields for the article's metadata and a private content body
 * reached through its getter and setter. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR calls that constructor when Android rebuilds an instance.
 * getUrl builds an app route from the id.
 */
package com.qualeno.setting.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.setting.download.model.child.AuthorEntity;

public class DownloadEntity implements Parcelable {
    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //序列化对象
        dest.writeParcelable(this.author, flags);
        dest.writeInt(this.comment_count);
        //序列化属性
        dest.writeString(this.content_short);
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.source_name);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel source) {
            return new DownloadEntity(source);
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };
    /**
     * Appended unchanged to the route prefix in getUrl.
     */
    public String id;

    /**
     * The article's route (the one NewsDetailActivity is mapped to), with the id appended as is.
     */
    public String getUrl() {
        return ClipboardUtil.concat("newsapp://finance-news.example/articles/", id);
    }
    public String title;
    public String content_short;
    public String image_uri;
    public int comment_count;
    public long display_time;
    public String source_name;
    public AuthorEntity author;
    /**
     * Kept private, unlike the other fields, and reached only through getContent and setContent;
     * it is still parcelled last.
     */
    private String content;

    public DownloadEntity() {
    }

    /**
     * Reads author, comment_count, content_short, display_time, id, image_uri, source_name, title
     * and content, in the same order writeToParcel wrote them.
     */
    protected DownloadEntity(Parcel in) {
        //反序列化对象
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.comment_count = in.readInt();
        //反序列化属性
        this.content_short = in.readString();
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_uri = in.readString();
        this.source_name = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
