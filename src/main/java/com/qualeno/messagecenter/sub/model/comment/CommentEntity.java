/*
 * Represents a comment with its text, vote counts and timestamp as strings, plus nested parent,
 * user, post and article objects, and flattens the comment to an Android Parcel and back. The
 * article type comes from the comment.child package, not the collection one. writeToParcel and the
 * protected constructor walk the same eleven fields in the same order, and CommentListEntity uses
 * CREATOR to rebuild lists of these.
 */
package com.qualeno.messagecenter.sub.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.messagecenter.sub.model.comment.child.ArticleEntity;
import com.qualeno.messagecenter.sub.model.comment.child.ParentEntity;
import com.qualeno.messagecenter.sub.model.comment.child.PostEntity;
import com.qualeno.messagecenter.sub.model.comment.child.UserEntity;

/**
 * 评论
 */
public class CommentEntity implements Parcelable {

    public String id;
    public ParentEntity parent;
    public String threadId;
    public String content;
    /**
     * The vote counts and createdAt are kept as strings, so any arithmetic or date handling has to
     * parse them first.
     */
    public String upVotes;
    public String downVotes;
    public String createdAt;
    public UserEntity user;
    public String shareUrl;
    public PostEntity post;
    public ArticleEntity article;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Each nested object is written with writeParcelable, which stores its class name first,
        // so a null parent, user, post or article comes back as null.
        dest.writeParcelable(this.parent, flags);
        dest.writeString(this.threadId);
        dest.writeString(this.content);
        dest.writeString(this.upVotes);
        dest.writeString(this.downVotes);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.shareUrl);
        dest.writeParcelable(this.post, flags);
        dest.writeParcelable(this.article, flags);
    }

    public CommentEntity() {
    }

    protected CommentEntity(Parcel in) {
        this.id = in.readString();
        // Each readParcelable gets the nested type's class loader so that the stored class name
        // can be resolved.
        this.parent = in.readParcelable(ParentEntity.class.getClassLoader());
        this.threadId = in.readString();
        this.content = in.readString();
        this.upVotes = in.readString();
        this.downVotes = in.readString();
        this.createdAt = in.readString();
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.shareUrl = in.readString();
        this.post = in.readParcelable(PostEntity.class.getClassLoader());
        this.article = in.readParcelable(ArticleEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentEntity> CREATOR = new Parcelable.Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
