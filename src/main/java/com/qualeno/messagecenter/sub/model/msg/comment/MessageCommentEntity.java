/*
 * Models one comment notification with its author, text, type, url and the thread it refers to,
 * and parcels these fields in a fixed order. getCommentType maps the type string to one of two int
 * constants and caches the answer. getUniqueId joins type and id into a key.
 */
package com.qualeno.messagecenter.sub.model.msg.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.messagecenter.sub.model.msg.child.ThreadEntity;
import com.qualeno.messagecenter.sub.model.msg.child.UserEntity;

public class MessageCommentEntity implements Parcelable {

    /**
     * These are the two values getCommentType can return. commentType uses 0 to mean not yet
     * computed, so neither constant may be 0.
     */
    public  static  final  int CUSTOMCOMMENT = 20;
    public  static  final  int FANASTICCOMMENT = 21;


    public String commentId;
    public String threadId;
    public UserEntity user;
    public String content;//评论内容
    public String type;//信息类型
    public String url;//评论地址
    public String createdAt;
    public String id;
    public ThreadEntity object;
    /**
     * Cache for getCommentType. It is not written to the parcel, so a rebuilt copy starts at 0 and
     * recomputes from type on its first call.
     */
    private int commentType =0;

    public MessageCommentEntity() {
    }

    protected MessageCommentEntity(Parcel in) {
        this.commentId = in.readString();
        this.threadId = in.readString();
        this.user = in.readParcelable(UserEntity.class.getClassLoader());
        this.content = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.createdAt = in.readString();
        this.id = in.readString();
        this.object = in.readParcelable(ThreadEntity.class.getClassLoader());
    }

    /**
     * Once a non-zero value is cached, later changes to type do not change the result. Only the
     * exact string FANCY_COMMENT gives FANASTICCOMMENT (21). Any other value, including null,
     * gives CUSTOMCOMMENT (20).
     */
    public  int  getCommentType(){
        if(commentType!=0){
            return commentType;
        }
        if(TextUtils.equals(type,"FANCY_COMMENT")){
            this.commentType =  FANASTICCOMMENT;
        }else{
            this.commentType =  CUSTOMCOMMENT;
        }
        return  commentType;
    }

    /**
     * A null or empty type becomes an empty prefix. For example, type FANCY_COMMENT with id 42
     * gives FANCY_COMMENT42, and a null type with id 42 gives 42. A null id is appended as the
     * text null.
     */
    public String getUniqueId(){
        String unquridtype = !TextUtils.isEmpty(type) ? type : "";
        return unquridtype+ id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.threadId);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.createdAt);
        dest.writeString(this.id);
        dest.writeParcelable(this.object, flags);
    }

    public static final Parcelable.Creator<MessageCommentEntity> CREATOR = new Parcelable.Creator<MessageCommentEntity>() {
        @Override
        public MessageCommentEntity createFromParcel(Parcel source) {
            return new MessageCommentEntity(source);
        }

        @Override
        public MessageCommentEntity[] newArray(int size) {
            return new MessageCommentEntity[size];
        }
    };
}
