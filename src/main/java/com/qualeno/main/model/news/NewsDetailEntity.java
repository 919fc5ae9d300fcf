/*
 * Models a full news article: author, body, media, related items, tags and paywall flags.
 * getRealContent rewrites the body by swapping each content argument's placeholder for HTML from
 * HtmlTagFactory. dbModel flattens a few fields into a JSON string with fastjson. writeToParcel
 * and the Parcel constructor share one fixed order that differs from the order the fields are
 * declared in, so any new field must be added at the same place in both.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.qualeno.main.model.TagEntity;
import com.qualeno.main.model.factory.HtmlTagFactory;
import com.qualeno.main.model.news.child.AudioEntity;
import com.qualeno.main.model.news.child.AuthorEntity;
import com.qualeno.main.model.news.child.ContentArgsEntity;
import com.qualeno.main.model.news.child.RelatedArticleEntity;
import com.qualeno.main.model.news.child.RelatedTopicEntity;
import com.qualeno.main.model.purchased.ProductEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailEntity implements Parcelable{
    public AuthorEntity author;
    public boolean comment_disabled;
    public AudioEntity audio;
    public String content;

    public long display_time;
    public String id;
    public String image_uri;
    public String source_name;
    public String source_uri;
    public String title;
    public String layout;
    public long updated_at;
    public List<ContentArgsEntity> content_args;
    public List<RelatedArticleEntity> related_articles;
    public List<TagEntity> categories;
    public List<TagEntity> tags;
    public List<TagEntity> symbols;
    public List<RelatedTopicEntity> related_topics;
    public ProductEntity product;//会员文章的费用信息
    public boolean is_need_pay;//是否需要付费
    public boolean is_priced;//会员文章已付费
    public String content_short;
    public int comment_count;
    public boolean finfo = false;

    /**
     * Rewrites content in place and returns nothing; with null content_args it leaves content
     * untouched. Otherwise content and every placeholder must be non-null, because String.replace
     * throws NullPointerException on a null receiver or target.
     */
    public void getRealContent() {
        if (content_args==null) {
            return;
        }
        for (ContentArgsEntity contentArgsEntity : content_args) {
            // Each replace swaps every occurrence of the placeholder and works on the result of
            // the step before. An image argument 300 wide becomes the wrapped div from
            // ImageFormat, while an argument of unknown type is replaced by its own placeholder
            // and so stays as it was.
            content = content.replace(contentArgsEntity.placeholder, HtmlTagFactory.getHtmlTag(contentArgsEntity));
        }
    }

    public NewsDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the object, which is why the reads pass a
        // class loader. A null author, audio or product is written as null and read back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeByte(this.comment_disabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.audio, flags);
        dest.writeString(this.content);
        // content_short and comment_count sit here rather than in declaration order, and the
        // constructor reads them at the same position.
        dest.writeString(this.content_short);
        dest.writeInt(this.comment_count);
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_uri);
        dest.writeString(this.source_name);
        dest.writeString(this.source_uri);
        dest.writeString(this.title);
        dest.writeString(this.layout);
        dest.writeLong(this.updated_at);
        // Null lists are marked absent and come back null. The three TagEntity lists in a row are
        // told apart only by their position.
        dest.writeTypedList(this.content_args);
        dest.writeTypedList(this.related_articles);
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.symbols);
        dest.writeTypedList(this.related_topics);
        dest.writeParcelable(this.product, flags);
        // Booleans travel as bytes, 1 for true and 0 for false.
        dest.writeByte(this.is_need_pay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finfo ? (byte) 1 : (byte) 0);
    }

    protected NewsDetailEntity(Parcel in) {
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.comment_disabled = in.readByte() != 0;
        this.audio = in.readParcelable(AudioEntity.class.getClassLoader());
        this.content = in.readString();
        this.content_short = in.readString();
        this.comment_count = in.readInt();
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_uri = in.readString();
        this.source_name = in.readString();
        this.source_uri = in.readString();
        this.title = in.readString();
        this.layout = in.readString();
        this.updated_at = in.readLong();
        this.content_args = in.createTypedArrayList(ContentArgsEntity.CREATOR);
        this.related_articles = in.createTypedArrayList(RelatedArticleEntity.CREATOR);
        this.categories = in.createTypedArrayList(TagEntity.CREATOR);
        this.tags = in.createTypedArrayList(TagEntity.CREATOR);
        this.symbols = in.createTypedArrayList(TagEntity.CREATOR);
        this.related_topics = in.createTypedArrayList(RelatedTopicEntity.CREATOR);
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
        this.is_need_pay = in.readByte() != 0;
        this.is_priced = in.readByte() != 0;
        this.finfo = in.readByte() != 0;
    }

    public static final Creator<NewsDetailEntity> CREATOR = new Creator<NewsDetailEntity>() {
        @Override
        public NewsDetailEntity createFromParcel(Parcel source) {
            return new NewsDetailEntity(source);
        }

        @Override
        public NewsDetailEntity[] newArray(int size) {
            return new NewsDetailEntity[size];
        }
    };

    /**
     * Builds a JSON object with the keys id, createdAt, imageUrl, author and title. author must be
     * non-null, because its display_name is read directly.
     */
    public String dbModel() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // display_time becomes its decimal string, so 1500 is stored as "1500".
        map.put("createdAt", display_time + "");
        map.put("imageUrl",image_uri);
        map.put("author",author.display_name);
        map.put("title", title);
        return JSON.toJSONString(map);

    }
}
