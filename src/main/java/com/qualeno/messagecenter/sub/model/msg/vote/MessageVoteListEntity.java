/*
 * Holds a page of vote messages as a list response that can itself be parcelled. Only results
 * crosses the Parcel: it is written as a typed list and rebuilt with MessageVoteEntity.CREATOR,
 * and this class writes nothing else.
 */
package com.qualeno.messagecenter.sub.model.msg.vote;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class MessageVoteListEntity extends ListResponse<MessageVoteEntity> implements Parcelable {
    public List<MessageVoteEntity> results;

    @Override
    public List<MessageVoteEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<MessageVoteEntity> results) {
        this.results = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.results);
    }

    public MessageVoteListEntity() {
    }

    protected MessageVoteListEntity(Parcel in) {
        // Reads back the same shape writeTypedList wrote; the element CREATOR rebuilds each entry
        // into a new ArrayList.
        this.results = in.createTypedArrayList(MessageVoteEntity.CREATOR);
    }

    public static final Creator<MessageVoteListEntity> CREATOR = new Creator<MessageVoteListEntity>() {
        @Override
        public MessageVoteListEntity createFromParcel(Parcel in) {
            return new MessageVoteListEntity(in);
        }

        @Override
        public MessageVoteListEntity[] newArray(int size) {
            return new MessageVoteListEntity[size];
        }
    };
}
