/*
 * Wraps a page of MessageCommentEntity results as a ListResponse, exposes the list through
 * overridden getResults and setResults, and parcels the list as a whole.
 */
package com.qualeno.messagecenter.sub.model.msg.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.rpc.model.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentListEntity extends ListResponse<MessageCommentEntity> implements Parcelable {
    /**
     * Backing field for getResults and setResults. It stays null until it is set or until the
     * parcel constructor fills it.
     */
    public List<MessageCommentEntity> results;

    @Override
    public List<MessageCommentEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<MessageCommentEntity> results) {
        this.results = results;
    }


    public MessageCommentListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its class, so each MessageCommentEntity is written
        // through its own writeToParcel.
        dest.writeList(this.results);
    }

    /**
     * Starts from a new ArrayList that readList fills in stream order, so results is non-null
     * after unparceling. The loader passed in is used to find MessageCommentEntity.
     */
    protected MessageCommentListEntity(Parcel in) {
        this.results = new ArrayList<MessageCommentEntity>();
        in.readList(this.results, MessageCommentListEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageCommentListEntity> CREATOR = new Parcelable.Creator<MessageCommentListEntity>() {
        @Override
        public MessageCommentListEntity createFromParcel(Parcel source) {
            return new MessageCommentListEntity(source);
        }

        @Override
        public MessageCommentListEntity[] newArray(int size) {
            return new MessageCommentListEntity[size];
        }
    };
}
