/*
 * Holds one news item's detail, including author, body text with its embedded arguments, tag
 * lists, related items, pricing flags and an audio entry, and carries it between Android
 * components as a Parcelable. getRealContent rewrites content in place by substituting each
 * argument's placeholder. writeToParcel and the Parcel constructor must handle fields in the same
 * order and with the same types. dbModel reduces the item to a five-field JSON string.
 */
package com.qualeno.global.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.qualeno.global.model.news.render.ContentArgsRenderer;
import com.qualeno.global.model.news.child.AudioEntity;
import com.qualeno.global.model.news.child.AuthorEntity;
import com.qualeno.global.model.news.child.ContentArgsEntity;
import com.qualeno.global.model.news.child.RelatedArticleEntity;
import com.qualeno.global.model.news.child.RelatedTopicEntity;
import com.qualeno.global.model.news.child.TagEntity;
import com.qualeno.global.model.purchased.ProductEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailEntity implements Parcelable {
    public AuthorEntity author;
    public boolean comment_disabled;
    public List<ContentArgsEntity> content_args;
    public String content_short;
    public int comment_count;
    public long display_time;
    public String id;
    public String image_uri;
    public String source_name;
    public String source_uri;
    public String title;
    public String layout;
    public List<RelatedArticleEntity> related_articles;
    public List<TagEntity> categories;
    public List<TagEntity> tags;
    public List<TagEntity> symbols;
    public List<RelatedTopicEntity> related_topics;
    public boolean is_need_pay;
    public boolean is_priced;
    public ProductEntity product;
    public long updated_at;
    public String content;
    public AudioEntity audio;
    /**
     * Starts false on a new instance and travels as the last byte of the parcel.
     */
    public boolean finfo =false;
    public NewsDetailEntity() {
    }

    /**
     * Changes content instead of returning anything: for each argument in list order,
     * String.replace swaps every literal occurrence of its placeholder for the renderer's output.
     * For example, "a [p1] b [p1]" with one argument whose placeholder is "[p1]" and whose
     * rendering is "X" becomes "a X b X". A null content_args leaves content untouched. Later
     * placeholders are also matched inside text inserted by earlier ones.
     */
    public void getRealContent() {
        if (content_args != null) {
            for (ContentArgsEntity e : content_args) {
                content = content.replace(e.placeholder, ContentArgsRenderer.render(e));

            }
        }
    }

    /**
     * Reads in exactly the sequence writeToParcel writes, which differs from declaration order
     * (audio follows comment_disabled). Changing one side without the other shifts every later
     * read onto the wrong bytes.
     */
    protected NewsDetailEntity(Parcel in) {
        author = in.readParcelable(AuthorEntity.class.getClassLoader());
        comment_disabled = in.readByte() != 0;
        audio = in.readParcelable(AudioEntity.class.getClassLoader());
        content = in.readString();
        content_short = in.readString();
        comment_count = in.readInt();
        display_time = in.readLong();
        id = in.readString();
        image_uri = in.readString();
        source_name = in.readString();
        source_uri = in.readString();
        title = in.readString();
        layout = in.readString();
        updated_at = in.readLong();
        // Each list uses its element type's CREATOR, matching the writeTypedList calls. A list
        // written as null comes back as null, not empty.
        content_args = in.createTypedArrayList(ContentArgsEntity.CREATOR);
        related_articles = in.createTypedArrayList(RelatedArticleEntity.CREATOR);
        categories = in.createTypedArrayList(TagEntity.CREATOR);
        tags = in.createTypedArrayList(TagEntity.CREATOR);
        symbols = in.createTypedArrayList(TagEntity.CREATOR);
        related_topics = in.createTypedArrayList(RelatedTopicEntity.CREATOR);
        product = in.readParcelable(ProductEntity.class.getClassLoader());
        is_need_pay = in.readByte() != 0;
        is_priced = in.readByte() != 0;
        finfo = in.readByte() == 0 ? false : true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(author, flags);
        dest.writeByte(comment_disabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(audio, flags);
        dest.writeString(content);
        dest.writeString(content_short);
        dest.writeInt(comment_count);
        dest.writeLong(display_time);
        dest.writeString(id);
        dest.writeString(image_uri);
        dest.writeString(source_name);
        dest.writeString(source_uri);
        dest.writeString(title);
        dest.writeString(layout);
        dest.writeLong(updated_at);
        dest.writeTypedList(content_args);
        dest.writeTypedList(related_articles);
        dest.writeTypedList(categories);
        dest.writeTypedList(tags);
        dest.writeTypedList(symbols);
        dest.writeTypedList(related_topics);
        dest.writeParcelable(product, flags);
        dest.writeByte(is_need_pay ? (byte) 1 : (byte) 0);
        dest.writeByte(is_priced ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (finfo ? 1 : 0));
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel just
     * delegates to the Parcel constructor.
     */
    public static final Creator<NewsDetailEntity> CREATOR = new Parcelable
            .Creator<NewsDetailEntity>() {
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
     * Puts id, createdAt, imageUrl, author and title into a HashMap and serialises it with
     * fastjson. display_time becomes decimal text, so 1500 turns into "1500". Key order follows
     * HashMap iteration, not insertion. author must be non-null because its display_name is read
     * directly.
     */
    public String dbModel() {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("createdAt",display_time+"");
        map.put("imageUrl",image_uri);
        map.put("author",author.display_name);
        map.put("title",title);
        return JSON.toJSONString(map);
    }
}
