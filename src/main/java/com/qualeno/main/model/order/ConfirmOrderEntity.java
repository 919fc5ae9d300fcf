/*
 * Describes one item shown when confirming an order: ids, title, image, descriptive texts, a type
 * code, a status, a period, a specification id and an extra string. The no-arg constructor is
 * private, so code outside this class gets instances only from the nested Builder or from a Parcel
 * through CREATOR. The Builder creates one entity up front, and each setter writes straight into
 * it and returns the Builder so calls can be chained. Parceling uses its own field order, which
 * differs from the declaration order but is the same in writing and reading.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmOrderEntity implements Parcelable {
    String id;
    String imageUrl;
    /**
     * title is the only public field; all the others are package-private and reached from outside
     * the package through the getters.
     */
    public String title;
    String description;
    String articleTitle;
    String articleId;
    int type;
    String status;
    String summary;
    int period;
    String realDesc;
    String specsId;
    String extra;

    /**
     * The accessor for type is named type() rather than getType(), so callers must look for it
     * under that name.
     */
    public int type() {
        return type;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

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

    /**
     * The Builder owns a single entity, created in its constructor. Every setter mutates that
     * instance directly instead of a staged copy.
     */
    public static class Builder {
        ConfirmOrderEntity entity;

        public Builder() {
            entity = new ConfirmOrderEntity();
        }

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

        public Builder setArticleTitle(String articleTitle) {
            entity.articleTitle = articleTitle;
            return this;
        }

        public Builder setArticleId(String articleId) {
            entity.articleId = articleId;
            return this;
        }

        public Builder setType(int type) {
            entity.type = type;
            return this;
        }

        public Builder setStatus(String status) {
            entity.status = status;
            return this;
        }

        public Builder setSummary(String summary) {
            entity.summary = summary;
            return this;
        }

        public Builder setPeriod(int period) {
            entity.period = period;
            return this;
        }

        public Builder setRealDesc(String realDesc) {
            entity.realDesc = realDesc;
            return this;
        }

        public Builder setSpecsId(String specsId) {
            entity.specsId = specsId;
            return this;
        }

        public Builder setExtra(String extra) {
            entity.extra = extra;
            return this;
        }

        /**
         * Returns the same instance on every call, with no copying and no checks. A setter called
         * after build() therefore changes an entity that has already been handed out, and fields
         * that were never set stay null, or 0 for the ints.
         */
        public ConfirmOrderEntity build() {
            return entity;
        }
    }

    /**
     * Private so that outside code cannot construct an entity directly and must go through Builder
     * or CREATOR.
     */
    private ConfirmOrderEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is imageUrl, title, description, id, type, articleTitle, articleId,
     * status, summary, period, realDesc, specsId, extra, which is not the declaration order. The
     * Parcel constructor mirrors it exactly, so the two must always change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
     * Reads the thirteen values in the order writeToParcel wrote them. A read of the wrong type at
     * any position, such as readInt where a string was written, throws off every value that
     * follows it.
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

    public static final Parcelable.Creator<ConfirmOrderEntity> CREATOR = new Parcelable.Creator<ConfirmOrderEntity>() {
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
