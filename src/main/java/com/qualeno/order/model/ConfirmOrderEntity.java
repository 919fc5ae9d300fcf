/*
 * Carries the details of an item being confirmed for order, built through the nested Builder and
 * passed between components as a Parcelable. The no-argument constructor is private, so outside
 * this class instances come either from Builder.build or from CREATOR reading a Parcel. Fields are
 * package-private and exposed through getters; the type getter is named type() rather than
 * getType().
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmOrderEntity implements Parcelable {

    public int type() {
        return type;
    }

    /**
     * The fields from articleTitle through specsId have no Builder setter; in this class they are
     * filled only by the Parcel constructor.
     */
    String articleTitle;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    String articleId;
    String imageUrl;
    public String title;
    String description;
    String id;
    String status;
    int period;
    String summary;
    String realDesc;
    String specsId;
    String extra;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public int getPeriod() {
        return period;
    }

    public String getRealDesc() {
        return realDesc;
    }

    public String getSpecsId() {
        return specsId;
    }

    public String getExtra() {
        return extra;
    }

    int type;

    private ConfirmOrderEntity() {
    }

    /**
     * Fills a single entity that is created along with the builder, and each setter returns the
     * builder for chaining. build returns that same instance rather than a copy, so setters called
     * after build still change the entity already returned, and one Builder yields one object.
     */
    public static class Builder {

        ConfirmOrderEntity entity = new ConfirmOrderEntity();

        public Builder setId(String id) {
            entity.id = id;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            entity.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            entity.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            entity.description = description;
            return this;
        }

        public Builder setType(int type) {
            entity.type = type;
            return this;
        }

        public Builder setExtra(String extra) {
            entity.extra = extra;
            return this;
        }

        public ConfirmOrderEntity build() {
            return entity;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor must read the same types
        // in the same sequence (strings, type as int, more strings, period as int, then the rest),
        // or fields would shift into each other.
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.articleTitle);
        dest.writeString(this.articleId);
        dest.writeString(this.status);
        dest.writeString(this.summary);
        dest.writeInt(this.period);
        dest.writeString(this.realDesc);
        dest.writeString(this.specsId);
        dest.writeString(this.extra);
    }

    /**
     * Mirrors writeToParcel field for field; a field added to one method but not the other
     * misaligns every value read after it.
     */
    protected ConfirmOrderEntity(Parcel in) {
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.type = in.readInt();
        this.articleTitle = in.readString();
        this.articleId = in.readString();
        this.status = in.readString();
        this.summary = in.readString();
        this.period = in.readInt();
        this.realDesc = in.readString();
        this.specsId = in.readString();
        this.extra = in.readString();
    }

    public static final Creator<ConfirmOrderEntity> CREATOR = new Creator<ConfirmOrderEntity>() {
        @Override
        public ConfirmOrderEntity createFromParcel(Parcel source) {
            return new ConfirmOrderEntity(source);
        }

        @Override
        public ConfirmOrderEntity[] newArray(int size) {
            return new ConfirmOrderEntity[size];
        }
    };
}
